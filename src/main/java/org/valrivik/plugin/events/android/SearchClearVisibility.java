/*
 * Consumer bound to one ImageView: each searching flag it receives goes, with that view, to the
 * fragment's static showClearWhileSearching.
 */
package org.valrivik.plugin.events.android;

import android.widget.ImageView;

import com.annimon.stream.function.Consumer;

final class SearchClearVisibility implements Consumer {
    private final ImageView imageView;

    private SearchClearVisibility(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Consumer of(ImageView imageView) {
        return new SearchClearVisibility(imageView);
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object searching) {
        // The cast requires a Boolean; any other type throws ClassCastException.
        EventPoolTabFragment.showClearWhileSearching(this.imageView, (Boolean) searching);
    }
}
