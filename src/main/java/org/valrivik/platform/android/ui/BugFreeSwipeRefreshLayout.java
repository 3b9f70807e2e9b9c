package org.valrivik.platform.android.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.annimon.stream.function.Function;

/**
 * SwipeRefreshLayout whose spinner shows even when asked before the first layout, which keeps its
 * spinner when its content is replaced, and whose pull gesture can be turned off.
 */
public class BugFreeSwipeRefreshLayout extends SwipeRefreshLayout {

    private final View spinner;
    private Function<BugFreeSwipeRefreshLayout, Boolean> allowSwipe = l -> true;

    public BugFreeSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public BugFreeSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = getChildAt(0); // the superclass adds its spinner as first child
    }

    /**
     * While this gives false, pulling does nothing; the spinner still shows when asked.
     */
    public void setAllowSwipe(Function<BugFreeSwipeRefreshLayout, Boolean> allowSwipe) {
        this.allowSwipe = allowSwipe;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A change asked before the first layout is lost by the superclass, so it is posted.
        post(() -> super.setRefreshing(refreshing));
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        addView(spinner);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowSwipe.apply(this) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowSwipe.apply(this) && super.onTouchEvent(ev);
    }
}
