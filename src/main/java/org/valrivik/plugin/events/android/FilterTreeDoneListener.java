/*
 * A stateless dialog click listener kept as one shared instance. of always returns that instance.
 * Each click forwards the dialog and the button index to the static
 * EventPoolTabFragment.dismissTree.
 */
package org.valrivik.plugin.events.android;

import android.content.DialogInterface;

final class FilterTreeDoneListener implements DialogInterface.OnClickListener {
    private static final FilterTreeDoneListener instance = new FilterTreeDoneListener();

    private FilterTreeDoneListener() {
    }

    public static DialogInterface.OnClickListener of() {
        return instance;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        EventPoolTabFragment.dismissTree(dialogInterface, which);
    }
}
