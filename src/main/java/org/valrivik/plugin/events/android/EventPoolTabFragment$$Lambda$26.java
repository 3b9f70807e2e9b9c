package org.valrivik.plugin.events.android;

import android.view.View;
import android.widget.EditText;

/**
 * Click handler bound to one EditText. On every click it passes the captured EditText reference,
 * not a snapshot of its contents, along with the clicked view.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$26 implements View.OnClickListener {
    private final EventPoolTabFragment arg$1;
    private final EditText arg$2;

    private EventPoolTabFragment$$Lambda$26(EventPoolTabFragment fragment, EditText editText) {
        this.arg$1 = fragment;
        this.arg$2 = editText;
    }

    private static View.OnClickListener get$Lambda(EventPoolTabFragment fragment, EditText editText) {
        return new EventPoolTabFragment$$Lambda$26(fragment, editText);
    }

    public static View.OnClickListener lambdaFactory$(EventPoolTabFragment fragment, EditText editText) {
        return new EventPoolTabFragment$$Lambda$26(fragment, editText);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$null$57(this.arg$2, view);
    }
}
