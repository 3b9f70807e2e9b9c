package org.valrivik.plugin.events.android;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Editor-action listener built around a click listener instead of the fragment. The static target
 * receives that listener plus the action id and the key event, which may be null; returning true
 * marks the action consumed.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$28 implements TextView.OnEditorActionListener {
    private final View.OnClickListener arg$1;

    private EventPoolTabFragment$$Lambda$28(View.OnClickListener searchOnClickListener) {
        this.arg$1 = searchOnClickListener;
    }

    private static TextView.OnEditorActionListener get$Lambda(View.OnClickListener searchOnClickListener) {
        return new EventPoolTabFragment$$Lambda$28(searchOnClickListener);
    }

    public static TextView.OnEditorActionListener lambdaFactory$(View.OnClickListener searchOnClickListener) {
        return new EventPoolTabFragment$$Lambda$28(searchOnClickListener);
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return EventPoolTabFragment._lambda$null$59(this.arg$1, textView, i, keyEvent);
    }
}
