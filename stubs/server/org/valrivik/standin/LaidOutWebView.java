package org.valrivik.standin;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * THE DEVICE'S PART: Robolectric's WebView has no engine and never takes the place a layout gives
 * it, so the rows after it would be drawn over the top of a list. This one takes its place, as a
 * device's does (it still draws nothing).
 */
@Implements(WebView.class)
public class LaidOutWebView extends ShadowWebView {

    @RealObject
    private WebView real;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewReflector.class, real).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewReflector {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
