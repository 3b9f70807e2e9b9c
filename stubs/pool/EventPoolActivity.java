package org.valrivik.plugin.events.android;

import org.valrivik.platform.android.core.ValriVikActivity;

/**
 * PLACEHOLDER, not the app's class: the event item screen opens its child pools with
 * EventPoolActivity, whose real source (src/main/java/.../EventPoolActivity.java) cannot compile
 * before the event pool issue writes EventPoolTabFragment. Delete this file and its source line in
 * pom.xml when that issue brings the real one into the build. (It sits outside its package's
 * folder so that the pom's exclude of the real EventPool* files leaves it in.)
 */
public class EventPoolActivity extends ValriVikActivity {
}
