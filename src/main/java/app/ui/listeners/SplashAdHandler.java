/*
 * Serves several callback roles through one holder field, which each method casts differently. The
 * holder is an ActivitySplash when an ad finishes showing, an Intent when a Task completes, and a
 * NativeAdHolder when f delivers a native ad. An instance must be created with the holder its
 * callback expects, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.ads.NativeAdHolder;
import app.adevents.AdEventListener;
import app.ads.common.NativeStyle;
import app.adapters.RecentSearchAdapter;
import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySplash;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import p5.f20;

public final class SplashAdHandler implements RecentSearchAdapter.OnRecentSearchClickListener, AdEventListener, OnCompleteListener, u4.b_2.c_2 {

    public final Object holder;

    public SplashAdHandler(Object holder) {
        this.holder = holder;
    }

    @Override
    public final void onShowAdComplete() {

        ActivitySplash activitySplash = (ActivitySplash) this.holder;

        // fetchConfig is deferred until the ad reports completion.
        activitySplash.fetchConfig();
    }

    @Override
    public final void onComplete(Task task) {

        // The task's outcome is ignored; the Intent is passed to z8.n0_2.a whether the task
        // succeeded or failed.
        z8.n0_2.a((Intent) holder);
    }

    @Override
    public final void f(f20 nativeAd) {
        NativeAdHolder holder = (NativeAdHolder) this.holder;

        int styleColorRes;
        NativeStyle styleMap;
        ColorDrawable backgroundDrawable;
        // Dark mode changes only the color resource; apart from that, both branches build the same
        // NativeStyle.
        if (holder.darkMode) {
            Activity splashInstance = holder.activity;
            styleColorRes = R.color.colorBackgroundDark;
            backgroundDrawable = new ColorDrawable(ContextCompat.getColor(splashInstance, R.color.colorBackgroundDark));
            styleMap = new NativeStyle();
        } else {
            Activity splashInstance = holder.activity;
            styleColorRes = R.color.colorBackgroundLight;
            backgroundDrawable = new ColorDrawable(ContextCompat.getColor(splashInstance, R.color.colorBackgroundLight));
            styleMap = new NativeStyle();
        }
        // The style is applied before setNativeAd, and both views stay hidden until the ad is in
        // place.
        styleMap.backgroundColor = backgroundDrawable;
        holder.templateView.setStyles(styleMap);
        holder.backgroundView.setBackgroundResource(styleColorRes);
        holder.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.templateView.setNativeAd(nativeAd);
        holder.templateView.setVisibility(View.VISIBLE);
        holder.adContainer.setVisibility(View.VISIBLE);
    }

}
