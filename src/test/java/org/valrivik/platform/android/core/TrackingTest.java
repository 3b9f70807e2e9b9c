/*
 * Checks that tracking hits logged under the "GATracker" tag prefix the screen name with the
 * variant. The screen view logged at start comes first, then the tapped event, named v-/test-Tap
 * with label x.
 */
package org.valrivik.platform.android.core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Test
    public void screenViewsAndEventsCarryTheVariant() {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, "v", null);
        ScreenFragment f = (ScreenFragment) a.getSupportFragmentManager().getFragments().get(0);
        f.trackEvent("Tap", "x");

        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GATracker");
        assertEquals("screen v-/test", hits.get(0).msg);
        assertEquals("event UserAction v-/test-Tap x null", hits.get(1).msg);
    }
}
