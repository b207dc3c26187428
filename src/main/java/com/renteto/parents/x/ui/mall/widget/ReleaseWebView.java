/*
 * A WebView subclass that adds no behaviour: each of its three constructors passes its arguments
 * straight to the matching WebView constructor, so it can be created from code or from a layout.
 */
package com.renteto.parents.x.ui.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The mall's web view.
 */
public class ReleaseWebView extends WebView {

    public ReleaseWebView(Context context) {
        super(context);
    }

    public ReleaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReleaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
