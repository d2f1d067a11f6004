/*
 * Receives a loaded native ad through f and shows it in the views held by a NativeAdController. It
 * picks a background colour from the controller's darkTheme flag, styles the template, sets crop
 * scaling on the media view, attaches the ad and then makes the views visible. It reads the
 * activity and all views from the owner and keeps no other state.
 */
package listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.Werwolf.wallpaper.Walls.and.Papers.R;

import app.ads.NativeAdController;

import p5.f20;

public final class AdMobNativeAdLoadedListener implements u4.b_2.c_2 {
    /**
     * Must have its activity and views set before f runs, since f dereferences each of them.
     */
    public final NativeAdController owner;

    public AdMobNativeAdLoadedListener(NativeAdController nativeAdController) {
        this.owner = nativeAdController;
    }

    /**
     * Binds with the theme's background colour and reveals the views only once the ad is set.
     */
    @Override
    public final void f(f20 nativeAd) {
        ColorDrawable colorDrawable;
        p9.NativeAdStyle builder;
        int resId;
        // One resource id feeds both the drawable and the background view, so the two colours
        // always match.
        if (owner.darkTheme) {
            resId = R.color.colorBackgroundDark;
            colorDrawable = new ColorDrawable(ContextCompat.getColor(owner.activity, R.color.colorBackgroundDark));
            builder = new p9.NativeAdStyle();
        }else {
            resId = R.color.colorBackgroundLight;
            colorDrawable = new ColorDrawable(ContextCompat.getColor(owner.activity, R.color.colorBackgroundLight));
            builder = new p9.NativeAdStyle();
        }
        builder.mainBackground = colorDrawable;
        // Styles go on before setNativeAd, so the ad is drawn with them.
        owner.templateView.setStyles(builder);
        owner.backgroundView.setBackgroundResource(resId);
        // CENTER_CROP fills the media view and crops whatever overflows.
        owner.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        owner.templateView.setNativeAd(nativeAd);
        // Both views become visible only after binding, so an empty template is never shown.
        owner.templateView.setVisibility(View.VISIBLE);
        owner.adContainer.setVisibility(View.VISIBLE);
    }
}
