package org.valrivik.platform.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.platform.android.utils.Preparator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a list of items in an AdapterView, each in a row of the given layout that its
 * {@link Preparator} fills, view by view: text for a CharSequence, an image loaded with its
 * options for an {@link ImageWithOptions}, the callback of a {@link Customizer}. A view whose
 * content is null is hidden.
 */
public class LazyAdapter<T> extends BaseAdapter {

    /**
     * Content that hands the view itself to a callback.
     */
    public static class Customizer {
        public final Object value;
        public final Callback<View> callback;

        public Customizer(Object value, Callback<View> callback) {
            this.value = value;
            this.callback = callback;
        }
    }

    /**
     * Content of an ImageView: the image's address and how to show it while it loads or fails.
     */
    public static class ImageWithOptions {
        public final String url;
        public final DisplayImageOptions options;

        public ImageWithOptions(String url, DisplayImageOptions options) {
            this.url = url;
            this.options = options;
        }
    }

    public static DisplayImageOptions.Builder displayImageOptionsBuilder() {
        return new DisplayImageOptions.Builder();
    }

    private final List<T> items;
    private final int layout;
    private final Preparator<T> preparator;

    public LazyAdapter(Context context, List<T> items, int layout, Preparator<T> preparator) {
        this.items = items;
        this.layout = layout;
        this.preparator = preparator;
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        T item = items.get(position);
        Map<String, Object> map = new HashMap<>();
        for (int id : preparator.resources()) {
            Object content = preparator.content(id, item);
            map.put(row.getResources().getResourceEntryName(id), content);
            View view = row.findViewById(id);
            view.setVisibility(content == null ? View.GONE : View.VISIBLE);
            if (content instanceof CharSequence) {
                ((TextView) view).setText((CharSequence) content);
            } else if (content instanceof ImageWithOptions) {
                ImageWithOptions image = (ImageWithOptions) content;
                ImageLoader.getInstance().displayImage(image.url, (ImageView) view, image.options);
            } else if (content instanceof Customizer) {
                ((Customizer) content).callback.callback(view);
            }
        }
        preparator.finalize(map, item);
        return row;
    }
}
