// Stand-in for the ad library's native ad template view (not rebuilt): an empty frame; ads never fill, so it stays empty.
package com.solodroid.ads.sdk.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(Object styles) {
    }

    /**
     * Ignores ads; the library's view displays them.
     */
    public void setNativeAd(Object nativeAd) {
    }
}
