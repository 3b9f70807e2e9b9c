package org.valrivik.plugin.events.android;

import android.widget.ImageView;

import com.annimon.stream.function.Consumer;

/**
 * Boolean consumer tied to one ImageView. A null argument passes the cast and reaches the static
 * target as null.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$29 implements Consumer {
    private final ImageView arg$1;

    private EventPoolTabFragment$$Lambda$29(ImageView imageView) {
        this.arg$1 = imageView;
    }

    private static Consumer get$Lambda(ImageView imageView) {
        return new EventPoolTabFragment$$Lambda$29(imageView);
    }

    public static Consumer lambdaFactory$(ImageView imageView) {
        return new EventPoolTabFragment$$Lambda$29(imageView);
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        EventPoolTabFragment._lambda$null$60(this.arg$1, (Boolean) obj);
    }
}
