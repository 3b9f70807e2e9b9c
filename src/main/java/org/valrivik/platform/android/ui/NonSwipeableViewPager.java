package org.valrivik.platform.android.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.annimon.stream.function.Function;

/**
 * ViewPager whose swiping between pages can be turned off, for instance while a page handles
 * horizontal gestures itself.
 */
public class NonSwipeableViewPager extends ViewPager {

    private Function<NonSwipeableViewPager, Boolean> allowSwipe = p -> true;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While this gives false, swiping does not change the page; setCurrentItem still does.
     */
    public void setAllowSwipe(Function<NonSwipeableViewPager, Boolean> allowSwipe) {
        this.allowSwipe = allowSwipe;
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
