/*
 * Adds nothing to AppBarLayout.Behavior. The (Context, AttributeSet) constructor is the one
 * CoordinatorLayout calls when a behaviour is named in layout XML.
 */
package com.app.materialwallpaper.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar's scroll behaviour, set on MainActivity's AppBarLayout.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior() {
        super();
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
