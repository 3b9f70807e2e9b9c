/*
 * Checks storage on Robolectric. GlobalContext gives one storage object per variant and reuses it,
 * and string lists round trip and clear with null. A storage keyed by the variant in its arguments
 * finds the same data after those arguments gain other keys and pass through a Parcel. Banner
 * state is kept between separate instances in the same application.
 */
package org.valrivik.platform.android.core;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    public static class ListStorage extends ValriVikStorage {
    }

    public static class Banners extends ValriVikBannerState {
        @Override
        protected void provideBanners(Map<String, Integer> providedBanners) {
            // A count of 1: the test below expects the banner hidden on the first start and shown
            // from the second start on.
            providedBanners.put("tip", 1);
        }
    }

    @Test
    public void eachVariantHasItsOwnStorageAndListsRoundTrip() {
        ListStorage plain = GlobalContext.createOrGetStorage(ScreenFragment.start(ScreenFragment.class, null, null), ListStorage.class);
        ListStorage v = GlobalContext.createOrGetStorage(ScreenFragment.start(ScreenFragment.class, "v", null), ListStorage.class);
        // Asking again for variant "v" must give the identical object, not merely an equal one.
        assertSame(v, GlobalContext.createOrGetStorage(ScreenFragment.start(ScreenFragment.class, "v", null), ListStorage.class));
        assertNotSame(plain, v);

        v.putStringList("k", Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), v.getStringList("k", null));
        // The plain storage does not see the key stored under variant "v", so it returns the given
        // default.
        assertEquals(Collections.emptyList(), plain.getStringList("k", Collections.emptyList()));
        v.putStringList("k", null);
        // After null was stored there is nothing to read, so the result is null.
        assertEquals(null, v.getStringList("k", null));
    }

    @Test
    public void theSameVariantFindsItsDataWhateverFormItsArgumentsTake() {
        Bundle args = new Bundle();
        args.putString(ValriVikStorage.ARG_VARIANT_KEY, "p");
        ListStorage first = new ListStorage();
        first.init(RuntimeEnvironment.getApplication(), args);
        first.putStringList("k", Collections.singletonList("a"));

        // The extra key must not change which data the storage finds, so lookup must depend on the
        // variant key alone.
        args.putString("other", "x");
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what was just written.
        parcel.setDataPosition(0);
        ListStorage again = new ListStorage();
        again.init(RuntimeEnvironment.getApplication(), Bundle.CREATOR.createFromParcel(parcel));
        assertEquals(Collections.singletonList("a"), again.getStringList("k", null));
    }

    @Test
    public void bannerCountsDownToShownAndStaysHidden() {
        Banners firstStart = new Banners();
        firstStart.init(RuntimeEnvironment.getApplication(), new Bundle());
        assertTrue(firstStart.getBannersToDisplay().isEmpty());

        Banners secondStart = new Banners();
        secondStart.init(RuntimeEnvironment.getApplication(), new Bundle());
        assertEquals(Collections.singleton("tip"), secondStart.getBannersToDisplay());
        secondStart.hideBanner("tip");
        assertTrue(secondStart.getBannersToDisplay().isEmpty());

        Banners thirdStart = new Banners();
        thirdStart.init(RuntimeEnvironment.getApplication(), new Bundle());
        assertTrue(thirdStart.getBannersToDisplay().isEmpty());
    }
}
