/*
 * Decides whether the wallpaper list should fetch another page when it is scrolled to the end, for
 * the category screen (kind 0) or the search screen (any other kind). It also puts a loaded native
 * ad into an ad manager's secondary template and runs a store cleanup for an uploader as a guarded
 * section. Each callback casts target to its own type, so an instance must be registered only for
 * the callback that matches the target it holds. When no further page is requested, setLoaded is
 * called on the adapter.
 */
package app.ui.listeners;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.activities.ActivitySearch;

import adsdk.SdkNativeAd;
import app.adapters.WallpaperAdapter;
import app.ads.NativeAdManager;
import androidx.core.content.ContextCompat;
import nativead.NativeAd;
import sync.Guard;
import templates.TemplateStyle;
import transport.Uploader;

public final class PageLoadHandler
        implements WallpaperAdapter.OnLoadMoreListener,
        Guard.CriticalSection,
        NativeAd.OnNativeAdLoadedListener {

    // Selects which target type the page loading works on.
    public final int kind;
    public final Object target;

    public PageLoadHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadMore(int currentPage) {
        switch (kind) {
            case 0: {
                ActivityCategoryDetails activity = (ActivityCategoryDetails) target;
                // With a native ad interval of 0, totalCount is compared with getItemCount() directly.
                if (activity.adConfig.getNativeAdInterval() == 0) {
                    if (activity.totalCount > activity.adapter.getItemCount() && currentPage != 0) {
                        activity.loadWallpapers(currentPage + 1);
                    } else {
                        activity.adapter.setLoaded();
                    }
                } else {
                    Log.d("page", "currentPage: " + currentPage);
                    // With native ads on, currentPage is first subtracted from getItemCount(). Example:
                    // totalCount 40, getItemCount() 42, currentPage 3 gives 40 > 39, so page 4 is
                    // requested. Compared directly, 40 > 42 would stop loading.
                    if (activity.totalCount > (activity.adapter.getItemCount() - currentPage) && currentPage != 0) {
                        activity.loadWallpapers(currentPage + 1);
                    } else {
                        activity.adapter.setLoaded();
                    }
                }
                break;
            }
            default: {
                // Applies the same rule as case 0 to the search screen. Here a specific ad type
                // string also selects the direct comparison, just as a zero interval does.
                ActivitySearch activity = (ActivitySearch) target;
                // getAdType() must not return null here, because equals is called on its result.
                if (activity.myAd.getNativeAdInterval() == 0 || activity.myAd.getAdType().equals("unity")) {
                    if (activity.totalCount > activity.wallpaperAdapter.getItemCount() && currentPage != 0) {
                        activity.loadWallpaperPage(currentPage + 1);
                    } else {
                        activity.wallpaperAdapter.setLoaded();
                    }
                } else {
                    Log.d("page", "currentPage: " + currentPage);
                    // Example: totalCount 25, getItemCount() 22 and currentPage 2 give 25 > 20, so
                    // page 3 is requested. With currentPage 0, setLoaded runs instead.
                    if (activity.totalCount > (activity.wallpaperAdapter.getItemCount() - currentPage) && currentPage != 0) {
                        activity.loadWallpaperPage(currentPage + 1);
                    } else {
                        activity.wallpaperAdapter.setLoaded();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void applyNativeAd(SdkNativeAd nativeAd) {
        NativeAdManager adHolder = (NativeAdManager) target;
        ColorDrawable background;
        TemplateStyle styles;
        int layoutBg;
        int bgRes;
        // Fills the secondary template rather than the primary one used by the other handlers, and
        // hides both the placeholder view and the loading view.
        if (adHolder.darkTheme) {
            bgRes = ContextCompat.getColor(adHolder.activity, R.color.colorBackgroundDark);
            background = new ColorDrawable(bgRes);
            styles = new TemplateStyle();
            layoutBg = R.color.colorBackgroundDark;
        } else {
            bgRes = ContextCompat.getColor(adHolder.activity, R.color.colorBackgroundLight);
            background = new ColorDrawable(bgRes);
            styles = new TemplateStyle();
            layoutBg = R.color.colorBackgroundLight;
        }
        styles.background = background;
        adHolder.secondaryTemplate.setStyles(styles);
        adHolder.secondaryLayout.setBackgroundResource(layoutBg);
        adHolder.secondaryMediaView.setImageScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        adHolder.secondaryTemplate.setNativeAd(nativeAd);
        adHolder.secondaryTemplate.setVisibility(android.view.View.VISIBLE);
        adHolder.placeholderView.setVisibility(android.view.View.GONE);
        adHolder.loadingView.setVisibility(android.view.View.GONE);
    }

    @Override
    public Object execute() {
        // Runs the store cleanup and returns null as the section's result.
        Uploader seq = (Uploader) target;
        seq.store.cleanUp();
        return null;
    }
}
