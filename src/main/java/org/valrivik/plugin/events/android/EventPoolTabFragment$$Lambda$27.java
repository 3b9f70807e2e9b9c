package org.valrivik.plugin.events.android;

import android.view.View;
import android.widget.EditText;

/**
 * Like the neighbouring EditText click handler, but routed to another fragment method. Each click
 * passes the same captured field and the clicked view.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$27 implements View.OnClickListener {
    private final EventPoolTabFragment arg$1;
    private final EditText arg$2;

    private EventPoolTabFragment$$Lambda$27(EventPoolTabFragment fragment, EditText editText) {
        this.arg$1 = fragment;
        this.arg$2 = editText;
    }

    private static View.OnClickListener get$Lambda(EventPoolTabFragment fragment, EditText editText) {
        return new EventPoolTabFragment$$Lambda$27(fragment, editText);
    }

    public static View.OnClickListener lambdaFactory$(EventPoolTabFragment fragment, EditText editText) {
        return new EventPoolTabFragment$$Lambda$27(fragment, editText);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$null$58(this.arg$2, view);
    }
}
