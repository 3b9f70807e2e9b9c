package com.jrummyapps.android.tinting;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;

/**
 * Stand-in for the MenuTint helper, which no registry serves: tints the icon of each menu item.
 */
public class MenuTint {

    public static void colorIcons(Activity activity, Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
