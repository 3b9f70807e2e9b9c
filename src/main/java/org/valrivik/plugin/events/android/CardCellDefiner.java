package org.valrivik.plugin.events.android;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.LinkedList;
import java.util.List;

import org.valrivik.platform.android.ui.Baker;
import org.valrivik.platform.android.ui.CellDefiner;
import org.valrivik.platform.android.utils.DisplayUtils;
import org.valrivik.plugin.events.R;
import org.valrivik.plugin.events.thrift.EventChild2;
import org.valrivik.plugin.events.thrift.EventChildConfig2;
import org.valrivik.plugin.events.thrift.EventThumbnailStyle;

/**
 * Card Cell Definer
 * <br/><br/>
 * This class allows to display item exactly as cards for displaying
 * events to the user
 *
 */
public class CardCellDefiner<T> extends CellDefiner<T> {

    // disables the max view height, same as "wrap content"
    private int cardHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    // disables the max view width, same as "match parent"
    private int cardWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    // cards have by default a title with 2 lines max
    // and a subtitle with 1 line max
    private int cardTitleMaxLines = 2;
    private int cardSubtitleMaxLines = 1;

    // stores the height of the cell which will be as height for
    // thumbnails
    private Integer measuredSize = null;

    private final List<Runnable> todoTasks = new LinkedList<>();
    private EventThumbnailStyle thumbnailStyle = EventThumbnailStyle.RECTANGLE;
    /**
     * Starts as the identity transformation because the circle size is not known yet.
     * gotMeasuredHeight replaces it at most once, when the first height arrives.
     */
    private Transformation thumbnailTransformation = createCircleTransformation(0);

    /**
     * Creates the card cell definer
     * <br/>
     * It uses a celldefiner which has the events_2_child layout,
     * and defines its ui elements, a viewBinder and
     * a main cell viewBinder
     *
     * @param onClickListener the click listener for this cell
     * @param adapter a function that extracts the eventChild2
     *                from the adapter's object
     */
    public CardCellDefiner(Consumer<T> onClickListener, Function<T,EventChild2> adapter, Picasso picasso) {
        super(Baker.of(R.layout.events_2_child));

        // defines UI elements that will be displayed, in binding order
        setUiElementIds(new int[]{
                R.id.events_2_child_title,
                R.id.events_2_child_subtitle,
                R.id.events_2_child_thumbnail,

                // below, special elements for helping to display the thumbnail properly
                R.id.events_2_child_title_dummy,
                R.id.events_2_child_subtitle_dummy,
                R.id.events_2_child_dummy
        });

        // adds a viewbinder with defines how each
        // element, selected just above, will be displayed in the ui
        setBinder((id, item, view) -> {
            EventChild2 eventChild2 = adapter.apply(item);

            if (id == R.id.events_2_child_title) {
                ((TextView) view).setText(eventChild2.title);
                ((TextView) view).setMaxLines(cardTitleMaxLines);
                // The title is hidden when the style asks for 0 lines or the item has no title. A
                // later style change takes effect on the next bind.
                view.setVisibility((cardTitleMaxLines != 0 && eventChild2.title != null) ? View.VISIBLE : View.GONE);
            } else if (id == R.id.events_2_child_subtitle) {
                ((TextView) view).setText(eventChild2.subtitle);
                ((TextView) view).setMaxLines(cardSubtitleMaxLines);
                view.setVisibility((cardSubtitleMaxLines != 0 && eventChild2.subtitle != null) ? View.VISIBLE : View.GONE);
            } else if (id == R.id.events_2_child_thumbnail) {
                // thumbnail loading, it must be squarish
                // done in load procedure which will require measured size
                // of the cell (this dynamic stuff is needed because
                // we want to allow measured dimensions of the parent
                // to chose for the size of the image view because we want
                // an image that has the same height as the cell)
                Runnable r = () -> {
                    // allocates the right size to image view
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Unboxing is safe here because this runnable only runs once measuredSize is
                    // non-null, either right away or from gotMeasuredHeight.
                    layoutParams.height = measuredSize;
                    layoutParams.width = measuredSize;
                    view.setLayoutParams(layoutParams);

                    // loads the image
                    picasso.load(eventChild2.thumbnail)
                            .placeholder(R.drawable.sdk_transparent)
                            .error(R.drawable.sdk_transparent)
                            .centerCrop()
                            .resize(measuredSize, measuredSize)
                            .transform(thumbnailTransformation)
                            .into((ImageView) view);
                };
                // The check and the enqueue happen under the same lock that gotMeasuredHeight uses
                // to set the size and drain the list. Without it, a task added between those two
                // steps would never run.
                synchronized (todoTasks) {
                    // now the real loading (which accesses measuredSize)
                    // should not be done before the cell getting measured,
                    // which happens once per cell,
                    // that's why this is done
                    if (measuredSize != null) {
                        r.run();
                    } else {
                        todoTasks.add(r);
                    }
                }

                // Visibility is set right away, even when the image load is still queued.
                view.setVisibility((thumbnailStyle != EventThumbnailStyle.NONE) ? View.VISIBLE : View.GONE);
            } else if (id == R.id.events_2_child_title_dummy) {
                ((TextView) view).setMinLines(cardTitleMaxLines);
                // The dummy is INVISIBLE, not GONE, so it still takes the height of
                // cardTitleMaxLines lines. The dummy cell then measures the same for every item,
                // whatever its real text length.
                view.setVisibility((cardTitleMaxLines != 0) ? View.INVISIBLE : View.GONE);
            } else if (id == R.id.events_2_child_subtitle_dummy) {
                ((TextView) view).setMinLines(cardSubtitleMaxLines);
                view.setVisibility((cardSubtitleMaxLines != 0) ? View.INVISIBLE : View.GONE);
            } else if (id == R.id.events_2_child_dummy) {
                // waits for a layout to be ready, then gets
                // its height, use that as thumbnail size
                view.getViewTreeObserver()
                        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
                            @Override
                            public boolean onPreDraw() {
                                // The listener removes itself, so each dummy view reports once.
                                // Returning true lets this frame draw.
                                view.getViewTreeObserver().removeOnPreDrawListener(this);
                                // Only the first report counts. Later heights are ignored for the
                                // life of this definer, even after computeAndSetCardAttributes
                                // changes the line counts.
                                gotMeasuredHeight(view.getMeasuredHeight());
                                return true;
                            }
                        });
            }
        });

        // setting cardView's width and height
        setMainCellViewBinder((e, cardView) -> {
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            layoutParams.height = cardHeight;
            layoutParams.width = cardWidth;
            cardView.setLayoutParams(layoutParams);
        });

        // by the way, add a clicklistener callback
        setOnClickListener(onClickListener);
    }

    /**
     * Changes the style of the card
     * <br/><br/>
     * This re-computes the sizes as if we'd have remade the views
     *
     * @param style the card style to apply
     * @param displayMetrics screen's metrics for computing max cards width
     * @param numberOfColumns the number of columns in the parent
     */
    public void computeAndSetCardAttributes(EventChildConfig2 style, DisplayMetrics displayMetrics, int numberOfColumns) {
        Integer theMaxWidth = null;
        Integer theMaxHeight = null;
        Integer theMaxLinesTitle = null;
        Integer theMaxLinesSubtitle = null;

        if (style != null) {
            theMaxWidth = style.maxWidth;
            theMaxLinesTitle = style.maxLinesTitle;
            theMaxLinesSubtitle = style.maxLinesSubtitle;
        }

        // computing card dimensions
        if (theMaxWidth != null
                && DisplayUtils.px2dp(displayMetrics.density, displayMetrics.widthPixels) / numberOfColumns < theMaxWidth) {
            // A maxWidth wider than one column is dropped so the card fills its column. For
            // example, a 360 dp wide screen with 2 columns gives 180 dp per column, so maxWidth
            // 200 becomes MATCH_PARENT, while 150 is kept.
            theMaxWidth = null;
        }

        this.cardWidth = (theMaxWidth == null) ?
                ViewGroup.LayoutParams.MATCH_PARENT
                : DisplayUtils.dp2px(displayMetrics.density, theMaxWidth);
        this.cardHeight = (theMaxHeight == null) ?
                ViewGroup.LayoutParams.WRAP_CONTENT
                : DisplayUtils.dp2px(displayMetrics.density, theMaxHeight);
        // Missing values fall back to the same defaults as the field initializers. A value of 0
        // hides the title or subtitle and its dummy.
        this.cardTitleMaxLines = (theMaxLinesTitle == null) ? 2 : theMaxLinesTitle;
        this.cardSubtitleMaxLines = (theMaxLinesSubtitle == null) ? 1 : theMaxLinesSubtitle;

        if (style != null) {
            // The thumbnail style keeps its previous value when no style is given.
            this.thumbnailStyle = style.thumbnailStyle;
        }
    }

    /**
     * Called to inform that the main loop thread
     * got the real size of the dummy cell
     * <br/>
     * Used for thumbnail size setting
     *
     * @param height cell's height
     */
    private void gotMeasuredHeight(int height) {
        synchronized (todoTasks) {
            if (measuredSize == null) {
                measuredSize = height;
                // The circle transformation is built only here, on the first measurement.
                // Switching to a circle style after that keeps the identity transformation.
                if (thumbnailStyle == EventThumbnailStyle.CIRCLE_LEFT
                        || thumbnailStyle == EventThumbnailStyle.CIRCLE_TOP) {
                    thumbnailTransformation = createCircleTransformation(measuredSize);
                }
                // Queued tasks run while holding the lock, on the thread that delivered onPreDraw.
                for (Runnable r : todoTasks) {
                    r.run();
                }
                todoTasks.clear();
            }
        }
    }

    /**
     * Creates a circle transformation of the given size
     *
     * @param internalSize the size to apply a circle transformation with or
     *                     {@code 0} to apply the identity transformation
     */
    public static Transformation createCircleTransformation(int internalSize) {
        if (internalSize == 0) {
            return new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    return source;
                }

                @Override
                public String key() {
                    return "identity";
                }
            };
        } else {
            return new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // The source was already center-cropped and resized to measuredSize, which
                    // equals internalSize, so the circle covers the whole image.
                    Bitmap output = Bitmap.createBitmap(internalSize, internalSize, source.getConfig());
                    Canvas canvas = new Canvas(output);

                    Paint paint = new Paint();
                    BitmapShader shader = new BitmapShader(source,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    paint.setShader(shader);
                    paint.setAntiAlias(true);

                    // For internalSize 120, the circle is centered at (60, 60) with radius 60. The
                    // corners stay transparent.
                    float r = internalSize / 2f;
                    canvas.drawCircle(r, r, r, paint);

                    // Picasso requires the source to be recycled when a transformation returns a
                    // different bitmap.
                    source.recycle();

                    return output;
                }

                @Override
                public String key() {
                    // The size is part of the key so Picasso's cache keeps circles of different
                    // sizes apart.
                    return "circle" + internalSize;
                }
            };
        }
    }
}
