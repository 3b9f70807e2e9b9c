/*
 * Puts one BooleanSettingHolder into a RecyclerView on a started screen and checks its row. The
 * title shows, and the subtitle is hidden when none is set. A click on the whole row, not on the
 * switch itself, checks the switch and calls the listener.
 */
package org.valrivik.platform.android.ui;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.valrivik.platform.android.R;
import org.valrivik.platform.android.core.GenericActivity;
import org.valrivik.platform.android.core.ScreenFragment;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BooleanSettingHolderTest {

    @Test
    public void tapOnTheRowFlipsTheSwitchAndReachesTheListener() {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, null, null);
        List<Boolean> changes = new ArrayList<>();
        BooleanSettingHolder holder = new BooleanSettingHolder().setTitle("Notify").setChecked(false)
                .setOnCheckedChange((button, checked) -> changes.add(checked));
        // The identity function h -> h means the list items are the holders themselves.
        RecyclerAdapter<BooleanSettingHolder> adapter = new RecyclerAdapter<>(BooleanSettingHolder.getCellDefiner(h -> h));
        adapter.setItems(Collections.singletonList(holder));
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(adapter);
        a.setContentView(list);
        // Idling lets the list lay out, so its first child exists for the lookups below.
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.getChildAt(0);
        assertEquals("Notify", ((TextView) row.findViewById(R.id.sdk_2_settings_switch_title)).getText().toString());
        // No subtitle was set, so its view is GONE rather than shown empty.
        assertEquals(View.GONE, row.findViewById(R.id.sdk_2_settings_switch_subtitle).getVisibility());
        row.performClick();
        assertTrue(((CompoundButton) row.findViewById(R.id.sdk_2_settings_switch)).isChecked());
        // The listener ran exactly once, with the new state true.
        assertEquals(Collections.singletonList(true), changes);
    }
}
