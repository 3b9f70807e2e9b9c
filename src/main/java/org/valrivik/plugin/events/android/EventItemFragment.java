/*
 * Shows one event item as a vertical staggered grid and lets the user favorite it and manage a
 * reminder for it. onResume and pull-to-refresh call updateDisplay, which subscribes to the
 * worker's call for this item. Each reply is stored in serverResponse, showItems rebuilds the
 * adapter rows from it, and the options menu is invalidated so onCreateOptionsMenu can rebuild the
 * favorite and calendar entries. Toggling the favorite updates storage and may set or clear a
 * reminder through setReminderForEvent, which reports its result in a snackbar. All subscriptions
 * share one CompositeSubscription, which is cleared on pause and at the start of every
 * updateDisplay.
 */
package org.valrivik.plugin.events.android;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.valrivik.platform.android.cache.FromCacheBecauseError;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.ui.Baker;
import org.valrivik.platform.android.ui.BugFreeSwipeRefreshLayout;
import org.valrivik.platform.android.ui.CellDefiner;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.platform.android.utils.DialogUtils;
import org.valrivik.platform.android.utils.DisplayUtils;
import org.valrivik.platform.android.utils.IOUtils;
import org.valrivik.platform.android.utils.LifeCycler;
import org.valrivik.platform.android.utils.ThemeUtils;
import org.valrivik.plugin.events.R;
import org.valrivik.plugin.events.thrift.EventChild2;
import org.valrivik.plugin.events.thrift.EventChildConfig2;
import org.valrivik.plugin.events.thrift.EventItem2;
import org.valrivik.plugin.events.thrift.EventItemDetails2;
import org.valrivik.plugin.events.thrift.EventItemLink2;
import org.valrivik.plugin.events.thrift.EventItemReminderSettingsReply2;
import org.valrivik.plugin.events.thrift.EventItemReminderSettingsRequest2;
import org.valrivik.plugin.events.thrift.EventItemReply2;
import org.valrivik.plugin.events.thrift.EventItemRequest2;
import org.valrivik.plugin.events.thrift.EventThumbnailConfig2;
import org.valrivik.plugin.events.thrift.EventThumbnailStyle;
import org.valrivik.plugin.events.thrift.EventsStatusCode;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class EventItemFragment extends ValriVikFragment {

    /**
     * Argument key for the item id read in onCreate; when it is absent the id is null and the
     * request sends an empty string instead.
     */
    public static final String ARG_ITEM_ID_KEY = "ARG_ITEM_ID_KEY";

    /**
     * Bundle key under which the layout manager's scroll state is saved and later restored in
     * onCreateView.
     */
    private static final String STATE_RECYCLERVIEW_KEY = "STATE_RECYCLERVIEW_KEY";

    /**
     * Adapter view types; each row is a Pair of one of these types and its payload, while child
     * pools use type 0, which the card cell definer renders.
     */
    private static final int ITEM_TYPE_HEAD = 1;
    private static final int ITEM_TYPE_DETAIL_HEADER = 3;
    private static final int ITEM_TYPE_DETAIL_CLICK = 4;
    private static final int ITEM_TYPE_DETAIL_NOCLICK = 5;
    private static final int ITEM_TYPE_PICTURE = 6;
    private static final int ITEM_TYPE_BODY = 7;

    private EventItemWorker worker = null;
    private EventsStorage storage = null;
    private Picasso picasso;
    /**
     * Last reply received, null until the first onNext; showItems and onCreateOptionsMenu do
     * nothing while it or its eventItem is null.
     */
    EventItemReply2 serverResponse;
    RecyclerView recyclerView = null;
    /**
     * Renders child pool cards; showItems recomputes its card attributes from the column count on
     * every refresh.
     */
    private CardCellDefiner<Pair<Integer, Object>> cardCellDefiner;

    /**
     * Holds the item call, its working-state subscription and reminder calls alike, so clearing it
     * in onPause or updateDisplay also drops observers of a pending reminder call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private BugFreeSwipeRefreshLayout pullRefreshLayout = null;

    /**
     * Creates the WebViews used for body rows with the fragment's context; its second lambda
     * blanks a WebView by loading about:blank, and destroy() is called from onDestroy.
     */
    private LifeCycler<WebView> webViewCycler = new LifeCycler<>(() -> new WebView(getContext()), wv -> {
        wv.loadUrl("about:blank");
    });

    private DisplayMetrics displayMetrics;
    private String itemId;
    private String themeAccentColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the argument is missing; see updateDisplay.
        itemId = getArguments().getString(ARG_ITEM_ID_KEY, null);
        worker = ValriVikFragment.createOrGetWorker(this, EventItemWorker.class);
        storage = GlobalContext.createOrGetStorage((ValriVikActivity) getActivity(), EventsStorage.class);
        picasso = Picasso.with(getContext());
        displayMetrics = getContext().getResources().getDisplayMetrics();
        // Kept as a hex string because it is spliced as text into the HTML body template.
        themeAccentColor = ThemeUtils.colorToHex(ThemeUtils.getThemeAccentColor(getContext()));
        // Without this, onCreateOptionsMenu would not be called and the favorite and calendar
        // actions would never appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        recyclerView = new RecyclerView(getContext());
        pullRefreshLayout = new BugFreeSwipeRefreshLayout(getContext());
        pullRefreshLayout.addView(recyclerView);
        // A pull forces a refresh that invalidates the cached reply before subscribing.
        pullRefreshLayout.setOnRefreshListener(() -> updateDisplay(true));

        // Child card click: an overrideLink is opened as a URL, otherwise the pool id is passed to
        // EventPoolActivity; the second lambda gives the card definer the EventChild2 to bind.
        cardCellDefiner = new CardCellDefiner<>(i -> {
            EventChild2 c = (EventChild2) i.second;
            Timber.v("clicked id=" + c.id + " title=" + c.title);
            trackEvent("ShowEventChild", itemId + "-" + c.id + "-" + c.title);
            if (c.overrideLink != null) {
                safeCallOnParent(ValriVikActivity.class, a -> a.openUrl(c.overrideLink));
            } else {
                Bundle args = new Bundle();
                args.putString("ARG_POOL_ID_KEY", c.id);
                safeCallOnParent(ValriVikActivity.class, a -> a.startActivity(EventPoolActivity.class, args));
            }
        }, i -> (EventChild2) i.second, picasso);

        RecyclerAdapter<Pair<Integer, Object>> adapter = new RecyclerAdapter<>(cardCellDefiner);

        // The binder is called once per listed view id; the second lambda makes the head span
        // every column.
        adapter.setCellDefinerForType(ITEM_TYPE_HEAD, new CellDefiner<>(Baker.of(R.layout.events_2_item_head),
                new int[]{R.id.events_2_item_head_title, R.id.events_2_item_head_subtitle, R.id.events_2_item_head_thumbnail, R.id.events_2_item_head_thumbnail_container},
                (id, holder, view) -> {
                    EventItem2 i = (EventItem2) holder.second;
                    if (id == R.id.events_2_item_head_title) {
                        ((TextView) view).setText(i.title);
                    } else if (id == R.id.events_2_item_head_subtitle) {
                        ((TextView) view).setText(i.subtitle);
                    } else if (id == R.id.events_2_item_head_thumbnail) {
                        // The thumbnail is sized and loaded only when a thumbnail and config exist
                        // and the style is not NONE, the same test that shows its container below.
                        if (i.thumbnail != null && i.thumbnailConfig != null && i.thumbnailConfig.thumbnailStyle != EventThumbnailStyle.NONE) {
                            // Example: with a requested width of 324 px and a max dimension that
                            // converts to 300 px, both sides are set to 300 px.
                            final int thumbSize = computeThumbnailSize(i.thumbnailConfig);
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.height = thumbSize;
                            layoutParams.width = thumbSize;
                            view.setLayoutParams(layoutParams);
                            // Circle styles pass the full thumbnail size to the transformation and
                            // every other style passes 0.
                            Transformation thumbTrans = CardCellDefiner.createCircleTransformation(
                                    i.thumbnailConfig.thumbnailStyle == EventThumbnailStyle.CIRCLE_TOP
                                            || i.thumbnailConfig.thumbnailStyle == EventThumbnailStyle.CIRCLE_LEFT
                                            ? thumbSize : 0);
                            picasso.load(i.thumbnail)
                                    .placeholder(R.drawable.sdk_transparent)
                                    .error(R.drawable.sdk_transparent)
                                    .centerCrop()
                                    .resize(thumbSize, thumbSize)
                                    .transform(thumbTrans)
                                    .into((ImageView) view);
                        }
                    } else if (id == R.id.events_2_item_head_thumbnail_container) {
                        // Hidden by the inverse of the thumbnail condition above, so an empty
                        // container takes no space.
                        view.setVisibility(i.thumbnail == null
                                || i.thumbnailConfig == null
                                || i.thumbnailConfig.thumbnailStyle == EventThumbnailStyle.NONE
                                ? View.GONE : View.VISIBLE);
                    }
                },
                (holder, view) -> {
                    setFullSpan(view);
                }));

        adapter.setCellDefinerForType(ITEM_TYPE_DETAIL_HEADER, new CellDefiner<>(Baker.of(R.layout.events_2_item_detail_header),
                (holder, view) -> {
                    setFullSpan(view);
                    TextView textView = (TextView) view;
                    textView.setText(((EventItemDetails2) holder.second).sectionTitle);
                }));

        adapter.setCellDefinerForType(ITEM_TYPE_DETAIL_CLICK, new CellDefiner<>(Baker.of(R.layout.events_2_item_detail_click),
                (holder, view) -> {
                    setFullSpan(view);
                    EventItemLink2 l = (EventItemLink2) holder.second;

                    TextView textView = (TextView) view;
                    textView.setText(l.text);
                    // The listener is set again on each bind, so a recycled view always opens the
                    // link of the row it now shows.
                    view.setOnClickListener(v -> {
                        trackEvent("ShowLink", itemId + "-" + l.text);
                        safeCallOnParent(ValriVikActivity.class, a -> a.openUrl(l.url));
                    });
                }));

        adapter.setCellDefinerForType(ITEM_TYPE_DETAIL_NOCLICK, new CellDefiner<>(Baker.of(R.layout.events_2_item_detail_noclick),
                (holder, view) -> {
                    setFullSpan(view);
                    TextView textView = (TextView) view;
                    // Links without a URL reach this type and show only their text, with no click
                    // handling.
                    textView.setText(((EventItemLink2) holder.second).text);
                }));

        adapter.setCellDefinerForType(ITEM_TYPE_PICTURE, new CellDefiner<>(Baker.of(R.layout.sdk_big_image),
                (holder, view) -> {
                    setFullSpan(view);
                    picasso.load(((EventItem2) holder.second).picture).into((ImageView) view);
                }));

        // The view factory takes its WebView from the cycler and sets full-span params at creation
        // time, because a new view has no staggered params yet for setFullSpan to change.
        adapter.setCellDefinerForType(ITEM_TYPE_BODY, new CellDefiner<>(parent -> {
            View wv = webViewCycler.create();
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            wv.setLayoutParams(params);
            return wv;
        },
                (holder, view) -> {
                    WebView wView = (WebView) view;
                    wView.getSettings().setJavaScriptEnabled(true);
                    wView.getSettings().setDomStorageEnabled(true);

                    // Every navigation inside the body goes to the activity's openUrl; returning
                    // true stops the WebView from loading it itself.
                    wView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            safeCallOnParent(ValriVikActivity.class, a -> a.openUrl(url));
                            return true;
                        }
                    });
                    // The body is wrapped in the asset template, and the base URL gives relative
                    // URLs in the HTML something to resolve against.
                    wView.loadDataWithBaseURL("http://app.example", getEventItemBody(((EventItem2) holder.second).htmlBody), "text/html", "UTF-8", null);
                }));

        // The row's view type is the Integer stored as the pair's first element.
        adapter.setViewTypeMapper(o -> o.first);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts with one column; showItems swaps in a new manager when the wanted column count
        // differs.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        // Restores the scroll position saved by onSaveInstanceState after the manager has been
        // set.
        if (savedInstanceState != null) {
            Parcelable state = savedInstanceState.getParcelable(STATE_RECYCLERVIEW_KEY);
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
        return pullRefreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webViewCycler.destroy();
    }

    /**
     * Returns "" when the body is null or the asset cannot be read. The accent color is replaced
     * first, so a $THEME_ACCENT_COLOR$ placeholder inside the body text is left as it is.
     */
    private String getEventItemBody(String body) {
        if (body == null)
            return "";
        try {
            String template = IOUtils.fromStream(getContext().getAssets().open("event_item_body.html"), Charset.forName("UTF-8"));
            return template.replace("$THEME_ACCENT_COLOR$", themeAccentColor).replace("$EVENT_ITEM_BODY$", body);
        } catch (IOException e) {
            Timber.e(e, "Failed to read asset: event_item_body.html");
            return "";
        }
    }

    /**
     * Only changes views whose params are already staggered-grid params; with other or null params
     * it does nothing.
     */
    private void setFullSpan(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Rebuilds every row from serverResponse in a fixed order: head, picture, detail sections
     * (header, then links), HTML body, then child pools.
     */
    final void showItems() {
        if (serverResponse == null || serverResponse.eventItem == null)
            return;

        final int wishedValue = computeNumberOfColumns();
        // Changing the span count needs a new layout manager, so the old scroll state is saved and
        // restored onto it.
        if (getNumberOfDisplayedColumns() != wishedValue) {
            Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(wishedValue, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }

        // Card sizing depends on the column count just chosen, so it is computed before the rows
        // are bound.
        cardCellDefiner.computeAndSetCardAttributes(serverResponse != null && serverResponse.eventItem != null ? serverResponse.eventItem.childrenConfig : null, displayMetrics, wishedValue);
        List<Pair<Integer, Object>> adapterItems = new ArrayList<>();

        EventItem2 item = serverResponse.eventItem;

        // The head row is added when any one of title, subtitle or thumbnail is set.
        if (item.title != null || item.subtitle != null || item.thumbnail != null)
            adapterItems.add(new Pair<>(ITEM_TYPE_HEAD, item));

        if (item.picture != null) {
            adapterItems.add(new Pair<>(ITEM_TYPE_PICTURE, item));
        }

        for (EventItemDetails2 detail : item.details) {
            if (detail.sectionTitle != null)
                adapterItems.add(new Pair<>(ITEM_TYPE_DETAIL_HEADER, detail));
            // A link with a null URL becomes a non-clickable row and any other link a clickable
            // one.
            adapterItems.addAll(Stream.of(detail.links)
                    .map(i -> new Pair<>(i.url == null ? ITEM_TYPE_DETAIL_NOCLICK : ITEM_TYPE_DETAIL_CLICK, (Object) i))
                    .collect(Collectors.toList()));
        }

        if (item.htmlBody != null) {
            adapterItems.add(new Pair<>(ITEM_TYPE_BODY, item));
        }

        // children use view type 0, rendered by the card cell definer
        adapterItems.addAll(Stream.of(item.childrenPools)
                .map(i -> new Pair<>(0, (Object) i))
                .collect(Collectors.toList()));

        // Relies on the adapter set in onCreateView, so this must run only after the view exists.
        RecyclerAdapter<Pair<Integer, Object>> adapter = (RecyclerAdapter) recyclerView.getAdapter();
        adapter.setItems(adapterItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * Column count is the screen width in dp divided by the children's minWidth, truncated and at
     * least 1. Example: a 360 dp screen with minWidth 150 gives 2, and minWidth 500 gives 1.
     * Without a minWidth there is one column.
     */
    private int computeNumberOfColumns() {
        float cols = 1;
        if (serverResponse != null && serverResponse.eventItem != null) {
            EventChildConfig2 style = serverResponse.eventItem.childrenConfig;
            if (style.minWidth != null) {
                cols = DisplayUtils.px2dp(displayMetrics.density, displayMetrics.widthPixels) / style.minWidth;
                if (cols < 1)
                    cols = 1;
            }
        }
        return (int) cols;
    }


    /**
     * Reports the span count of the current staggered manager, or 1 when there is no view or no
     * such manager.
     */
    private int getNumberOfDisplayedColumns() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
                return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
        }
        return 1;
    }

    /**
     * Thumbnail edge in pixels: the requested fraction of the screen width, capped by maxDimension
     * converted from dp.
     */
    private int computeThumbnailSize(EventThumbnailConfig2 config) {
        int requestedSize = (int) (config.widthPercentage * displayMetrics.widthPixels);
        return Math.min(requestedSize, DisplayUtils.dp2px(displayMetrics.density, config.maxDimension));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needs recyclerView, so it assumes onCreateView has run.
        outState.putParcelable(STATE_RECYCLERVIEW_KEY, recyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner and drops every subscription so no reply updates the view while
        // paused.
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume without forcing, so a cached reply may be reused.
        updateDisplay(false);
    }

    /**
     * Built from the last reply; onNext calls invalidateOptionsMenu so the menu is rebuilt once
     * data arrives.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (serverResponse == null || serverResponse.eventItem == null)
            return;

        final EventItem2 eventItem = serverResponse.eventItem;

        // A null Boolean counts as false, so the star is shown only when the reply explicitly
        // allows it.
        if (eventItem.allowMarkFavorite != null && eventItem.allowMarkFavorite) {
            MenuItem item = menu.add("dummy");
            // The star state is read when the menu is built and captured by the click handler,
            // which writes !starred and invalidates the menu so the next build shows the new
            // state.
            final boolean starred = storage.getFavoriteItems().contains(itemId);
            if (starred) {
                item.setIcon(R.drawable.sdk_star);
                item.setTitle(R.string.events_remove_from_favorites);
            } else {
                item.setTitle(R.string.events_mark_as_favorite);
                item.setIcon(R.drawable.sdk_star_outline);
            }
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setOnMenuItemClickListener(dummy -> {
                trackEvent(starred ? "UnmarkFavorite" : "MarkFavorite", itemId + "-" + eventItem.title + "-" + eventItem.barTitle);
                storage.addRemoveFavoriteItem(itemId, !starred);
                safeCallOnParent(ValriVikActivity.class, a -> a.invalidateOptionsMenu());
                // Adding a favorite may set a reminder and removing one may offer to clear it,
                // depending on the item's reminder fields.
                addRemoveReminder(eventItem, !starred);
                return true;
            });
        }

        // This entry only records a tracking event when tapped.
        if (eventItem.allowExportAsIcs != null && eventItem.allowExportAsIcs) {
            MenuItem item = menu.add("import to calendar");
            item.setTitle(R.string.events_import_to_calendar);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            item.setOnMenuItemClickListener(dummy -> {
                trackEvent("ExportAsICS", itemId + "-" + eventItem.title + "-" + eventItem.barTitle);
                return true;
            });
        }
    }

    @Override
    protected String provideScreenName() {
        return "/events/item";
    }

    /**
     * Clears earlier subscriptions first so a reply from a previous call cannot update the view
     * after this one starts.
     */
    final void updateDisplay(boolean forceRefresh) {
        subscriptions.clear();

        // A null item id is sent as an empty string.
        EventItemRequest2 req = new EventItemRequest2.Builder()
                .id(itemId == null ? "" : itemId)
                .userTickets(storage.getTickets())
                .build();

        final ObservableThriftCall<EventItemReply2> observable = worker.createOrGetObservableCall(req);

        Observer<EventItemReply2> observer = new Observer<EventItemReply2>() {
            @Override
            public void onNext(EventItemReply2 resp) {
                Timber.v("resp: " + resp);
                serverResponse = resp;
                showItems();
                safeCallOnParent(ValriVikActivity.class, a -> {
                    a.invalidateOptionsMenu();
                    a.getSupportActionBar().setTitle(resp.eventItem.barTitle);
                });
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to fetch event item");
                // The cached reply is invalidated on any error so the next attempt fetches again.
                observable.invalidateCache();
                // An error that carries a cached reply shows the cache snackbar and then displays
                // that reply through onNext; any other error offers a retry that reloads without
                // forcing.
                if (e instanceof FromCacheBecauseError) {
                    safeCallOnParent(ValriVikActivity.class, ValriVikActivity::showUsedCacheSnackBar);
                    onNext((EventItemReply2) ((FromCacheBecauseError) e).getCached());
                } else {
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRetrySnackBar(() -> {
                        updateDisplay(false);
                    }));
                }
            }

            @Override
            public void onCompleted() {

            }
        };
        // The refresh spinner follows the call's working state.
        subscriptions.add(observable.subscribeToWorkingStateChange(pullRefreshLayout::setRefreshing));
        // Invalidation comes before subscribeToData so that this subscription gets the forced
        // refresh.
        if (forceRefresh) observable.invalidateCache();
        subscriptions.add(observable.subscribeToData(observer));
    }

    /**
     * Adding sets a reminder only when reminderLimitInSeconds is present: with no saved default
     * the snackbar offers a picker, otherwise the default is applied at once as an automated call.
     * Removing only offers, through a snackbar action, to clear a reminder when
     * scheduledReminderInSeconds is present; nothing is cleared unless it is tapped.
     */
    private void addRemoveReminder(EventItem2 eventItem, boolean add) {
        if (add) {
            if (eventItem.reminderLimitInSeconds != null) {
                Long defaultReminder = storage.getDefaultReminder();
                if (defaultReminder == null) {
                    Snackbar.make(recyclerView, getString(R.string.events_2_added_to_favs), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.events_2_add_reminder), (v) -> showReminderPopup(eventItem.id, null))
                            .show();
                } else {
                    setReminderForEvent(eventItem.id, defaultReminder, true);
                }
            }
        } else {
            if (eventItem.scheduledReminderInSeconds != null) {
                Snackbar.make(recyclerView, getString(R.string.events_2_removed_from_favs), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.events_2_remove_reminder), (v) -> setReminderForEvent(eventItem.id, null, false))
                        .show();
            }
        }
    }

    /**
     * Lists every reminder choice except omit. List.remove(Object) drops the first equal entry, so
     * a null omit drops the "none" choice, and a set value drops itself when it is offered again
     * through "Change".
     */
    final void showReminderPopup(final String eventId, final Long omit) {
        trackEvent("ShowReminderOptions", eventId);
        final List<Long> keys = getReminderPossibleValues();
        keys.remove(omit);
        List<String> values = Stream.of(keys)
                .map(this::getStringForReminder)
                .collect(Collectors.toList());
        DialogUtils.SingleChoiceHandler<Long> handler = s -> {
            // The tracked value is the choice in whole minutes, for example 1800 seconds gives
            // "-30".
            trackEvent(s == null ? "RemoveReminder" : "AddReminder", eventId + (s == null ? "" : "-" + (s / 60)));
            // The choice, including null, becomes the default that addRemoveReminder uses for
            // later favorites.
            storage.setDefaultReminder(s);
            setReminderForEvent(eventId, s, false);
        };
        // -1L is passed as the current choice; it equals none of the keys, which are null or
        // positive.
        DialogUtils.showSingleChoiceDialogNS(getContext(), getString(R.string.events_2_reminder_popup_title), -1L, handler, keys, values);
    }

    /**
     * A null duration clears the event's reminder, and any other value sets it to that many
     * seconds before the event. automatedCall only controls whether the success snackbar offers a
     * change.
     */
    final void setReminderForEvent(final String eventId, final Long notifyBeforeInSeconds, final boolean automatedCall) {
        EventItemReminderSettingsRequest2 req = new EventItemReminderSettingsRequest2.Builder()
                .durationInSeconds(notifyBeforeInSeconds)
                .eventItemId(eventId)
                .userTickets(storage.getTickets())
                .build();

        final ObservableThriftCall<EventItemReminderSettingsReply2> observable = worker.createReminderObservableCall(req);

        Observer<EventItemReminderSettingsReply2> observer = new Observer<EventItemReminderSettingsReply2>() {
            @Override
            public void onNext(EventItemReminderSettingsReply2 resp) {
                Timber.v("resp: " + resp);
                // An invalid push token gets a dedicated snackbar instead of the success message.
                if (resp.status == EventsStatusCode.INVALID_PUSH_TOKEN) {
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorNoPushTokenSnackBar());
                } else {
                    String s = notifyBeforeInSeconds == null ?
                            getString(R.string.events_2_reminder_removed)
                            : getString(R.string.events_2_reminder_set, getStringForReminder(notifyBeforeInSeconds));
                    Snackbar snackbar = Snackbar.make(recyclerView, s, Snackbar.LENGTH_LONG);
                    // Only an automatically applied default offers "Change", which opens the
                    // picker without the value just set.
                    if (automatedCall && notifyBeforeInSeconds != null) {
                        snackbar.setAction(getString(R.string.sdk_change), (v) -> showReminderPopup(eventId, notifyBeforeInSeconds));
                    }
                    snackbar.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure text depends on whether the reminder was being set or cleared; retry
                // repeats the same request as a manual call.
                String snackText = getString(notifyBeforeInSeconds == null ? R.string.events_2_fail_remove_reminder : R.string.events_2_fail_set_reminder);
                Snackbar.make(recyclerView, snackText, Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.sdk_retry), (v) -> setReminderForEvent(eventId, notifyBeforeInSeconds, false))
                        .show();
            }

            @Override
            public void onCompleted() {

            }
        };
        subscriptions.add(observable.subscribeToData(observer));
    }

    /**
     * Picks a unit by repeated integer division, with each threshold inclusive. Example: 7200
     * becomes 120 minutes, which is over 60, so it shows "2 hours". 3600 shows "60 minutes", and
     * 1209600 becomes 14 days, so it shows "2 weeks". 90 shows "1 minutes" because of truncation.
     */
    final String getStringForReminder(Long d) {
        if (d == null) return getString(R.string.events_reminder_none);
        if (d <= 60) return d + " " + getString(R.string.events_reminder_seconds);
        d = d / 60;
        if (d <= 60) return d + " " + getString(R.string.events_reminder_minutes);
        d = d / 60;
        if (d <= 24) return d + " " + getString(R.string.events_reminder_hours);
        d = d / 24;
        if (d <= 7) return d + " " + getString(R.string.events_reminder_days);
        d = d / 7;
        return d + " " + getString(R.string.events_reminder_weeks);
    }

    /**
     * Reminder choices in seconds, with null first to mean no reminder. A new mutable list is
     * built on every call, because showReminderPopup removes an entry from it.
     */
    private List<Long> getReminderPossibleValues() {
        List<Long> ret = new ArrayList<>();
        ret.add(null);
        ret.add(5 * 60l);
        ret.add(10 * 60l);
        ret.add(15 * 60l);
        ret.add(30 * 60l);
        ret.add(60 * 60l);
        ret.add(2 * 60 * 60l);
        ret.add(3 * 60 * 60l);
        ret.add(6 * 60 * 60l);
        ret.add(12 * 60 * 60l);
        ret.add(24 * 60 * 60l);
        ret.add(48 * 60 * 60l);
        ret.add(72 * 60 * 60l);
        ret.add(168 * 60 * 60l);
        ret.add(2 * 168 * 60 * 60l);
        ret.add(4 * 168 * 60 * 60l);
        return ret;
    }

}
