package org.valrivik.plugin.events.android;

import android.widget.CompoundButton;

import java.util.Set;

import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Checked-change listener for a leaf filter toggle. The ancestors set is the snapshot built when
 * the listener was attached.
 */
final class EventPoolTabFragment$4$$Lambda$9 implements CompoundButton.OnCheckedChangeListener {
    private final EventPoolTabFragment$4 arg$1;
    private final Set arg$2;
    private final EventTag2 arg$3;

    private EventPoolTabFragment$4$$Lambda$9(EventPoolTabFragment$4 preparator, Set ancestors, EventTag2 item) {
        this.arg$1 = preparator;
        this.arg$2 = ancestors;
        this.arg$3 = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.arg$1._lambda$null$69(this.arg$2, this.arg$3, button, isChecked);
    }

    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(EventPoolTabFragment$4 arg$1, Set arg$2,
            EventTag2 arg$3) {
        return new EventPoolTabFragment$4$$Lambda$9(arg$1, arg$2, arg$3);
    }
}
