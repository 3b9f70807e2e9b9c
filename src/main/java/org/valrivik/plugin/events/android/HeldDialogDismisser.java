/*
 * A runnable that, when run, passes its Holder to EventPoolTabFragment.dismissHeldDialog. The
 * Holder reference itself is passed, not its contents at construction time.
 */
package org.valrivik.plugin.events.android;

import org.valrivik.platform.shared.utils.Holder;

final class HeldDialogDismisser implements Runnable {
    private final Holder holder;

    private HeldDialogDismisser(Holder holder) {
        this.holder = holder;
    }

    public static Runnable of(Holder holder) {
        return new HeldDialogDismisser(holder);
    }

    @Override // java.lang.Runnable
    public void run() {
        EventPoolTabFragment.dismissHeldDialog(this.holder);
    }
}
