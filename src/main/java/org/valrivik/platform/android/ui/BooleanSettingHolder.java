/*
 * Holds the title, subtitle, checked state and listener of one switch row, set through chained
 * setters, and binds them to a settings-switch layout. getCellDefiner pairs a layout factory with
 * a binder that maps each list item to its holder and fills in the row's text views and toggle.
 */
package org.valrivik.platform.android.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.annimon.stream.function.Function;

import org.valrivik.platform.android.R;

public class BooleanSettingHolder {

    private String title;

    public BooleanSettingHolder setTitle(String title) {
        this.title = title;
        return this;
    }

    private String getTitle() {
        return title;
    }

    private String subtitle;

    public BooleanSettingHolder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    private String getSubtitle() {
        return subtitle;
    }

    private boolean checked;

    public BooleanSettingHolder setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    private boolean getChecked() {
        return checked;
    }

    private CompoundButton.OnCheckedChangeListener onCheckedChange;

    public BooleanSettingHolder setOnCheckedChange(CompoundButton.OnCheckedChangeListener onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
        return this;
    }

    private CompoundButton.OnCheckedChangeListener getOnCheckedChange() {
        return onCheckedChange;
    }

    /**
     * The get function maps an item to its holder, and it is applied again each time the binder
     * runs, so the row shows the holder's current values.
     */
    public static <T> CellDefiner<T> getCellDefiner(Function<T, BooleanSettingHolder> get) {
        return new CellDefiner<>(
                Baker.of(R.layout.sdk_2_settings_switch),
                (item, view) -> {
                    BooleanSettingHolder holder = get.apply(item);
                    TextView title = view.findViewById(R.id.sdk_2_settings_switch_title);
                    TextView sub = view.findViewById(R.id.sdk_2_settings_switch_subtitle);
                    CompoundButton toggle = view.findViewById(R.id.sdk_2_settings_switch);
                    title.setText(holder.getTitle());
                    String subtitle = holder.getSubtitle();
                    // A null subtitle hides its view, while an empty string still leaves it
                    // visible.
                    sub.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
                    sub.setText(subtitle);
                    // detach the listener while restoring state so it doesn't fire for recycled views
                    toggle.setOnCheckedChangeListener(null);
                    toggle.setChecked(holder.getChecked());
                    // The listener is reattached through post, so it runs after this binding has
                    // returned rather than during it.
                    view.post(() -> toggle.setOnCheckedChangeListener(holder.getOnCheckedChange()));
                    // Tapping anywhere on the row flips the toggle, which then reports the change
                    // through the reattached listener.
                    view.setOnClickListener(v -> toggle.setChecked(!toggle.isChecked()));
                });
    }
}
