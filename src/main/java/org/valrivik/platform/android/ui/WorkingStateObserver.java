/*
 * Told when work starts or stops, with true while working.
 */
package org.valrivik.platform.android.ui;

public interface WorkingStateObserver {
    void workingStateChanged(boolean isWorking);
}
