/*
 * Turns a layout resource into a view factory; each call inflates a new view with the parent's
 * context and layout params, without attaching it to the parent.
 */
package org.valrivik.platform.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Baker {

    public interface Iface {
        View createView(ViewGroup parent);
    }

    public static Iface of(final int layout) {
        return parent -> LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

}
