/*
 * Adapts one stored target object to three unrelated callbacks: refreshing a category detail
 * screen, applying a loaded native ad for an ad manager, and releasing a latch when a task
 * completes. Each callback casts target to the type it needs. An instance must therefore be
 * registered only for the callback whose type matches the object it holds; any other pairing fails
 * with ClassCastException. A refresh cancels the running request, empties the list, drops the
 * category's stored wallpapers when online, and then requests page one.
 */
package app.ui.listeners;

import android.graphics.drawable.ColorDrawable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.models.Category;

import adsdk.SdkNativeAd;
import app.ads.NativeAdManager;
import app.wallpaper.AppUtils;
import androidx.core.content.ContextCompat;
import nativead.NativeAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import templates.TemplateStyle;

import java.util.concurrent.CountDownLatch;

public final class CategoryRefreshHandler
        implements SwipeRefreshLayout.OnRefreshListener,
        Continuation,
        NativeAd.OnNativeAdLoadedListener {

    public final Object target;

    public CategoryRefreshHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        ActivityCategoryDetails activity = (ActivityCategoryDetails) target;
        // Only a call that has already executed is cancelled; an unstarted call is left as it is
        // before the adapter is emptied.
        if (activity.call != null && activity.call.isExecuted()) {
            activity.call.cancel();
        }
        activity.adapter.items.clear();
        activity.adapter.notifyDataSetChanged();
        if (AppUtils.isNetworkAvailable(activity)) {
            Category category = activity.category;
            // Stored wallpapers for the category are deleted only while the network is available,
            // so an offline refresh keeps the stored rows.
            if (category != null && category.category_id != null) {
                activity.favoritesDb.deleteCategoryWallpapers(activity.category.category_id);
            }
        }
        activity.loadWallpapers(1);
    }

    @Override
    public void applyNativeAd(SdkNativeAd nativeAd) {
        NativeAdManager adHolder = (NativeAdManager) target;
        ColorDrawable background;
        TemplateStyle styles;
        int layoutBg;
        int bgRes;
        // The two branches differ only in the color resource. The resolved color fills the style's
        // drawable, while the raw resource id goes to setBackgroundResource on the layout.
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
        adHolder.primaryTemplate.setStyles(styles);
        adHolder.primaryLayout.setBackgroundResource(layoutBg);
        adHolder.primaryMediaView.setImageScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        adHolder.primaryTemplate.setNativeAd(nativeAd);
        adHolder.primaryTemplate.setVisibility(android.view.View.VISIBLE);
        adHolder.placeholderView.setVisibility(android.view.View.GONE);
    }

    @Override
    public Object then(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }
}
