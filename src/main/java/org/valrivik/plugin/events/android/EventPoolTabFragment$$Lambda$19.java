package org.valrivik.plugin.events.android;

import android.content.DialogInterface;

/**
 * Dialog button handler with no captured state. One instance is shared, and the pressed button
 * index is passed through unchanged.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$19 implements DialogInterface.OnClickListener {
    private static final EventPoolTabFragment$$Lambda$19 instance = new EventPoolTabFragment$$Lambda$19();

    private EventPoolTabFragment$$Lambda$19() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        EventPoolTabFragment._lambda$showTree$68(dialogInterface, i);
    }
}
