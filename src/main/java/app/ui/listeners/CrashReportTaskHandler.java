/*
 * Bundles five callbacks behind one (kind, target) pair: a wallpaper item click for the category
 * or search screen, a refresh of the wallpaper list fragment, a native ad arrival, the result of
 * enqueuing a crash report, and cancelling a scheduled future. Only onItemClick reads kind. Every
 * other callback casts target directly, so an instance must be registered only for callbacks whose
 * expected type matches target. An item click replaces the list in the static WallpaperRepository
 * state and records the chosen position and image id before it opens the detail screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.activities.ActivityWallpaperDetail;

import adsdk.SdkNativeAd;
import app.adapters.WallpaperAdapter;
import app.ads.NativeAdManager;
import app.ui.fragments.WallpaperListFragment;
import app.wallpaper.AppUtils;
import app.wallpaper.WallpaperRepository;
import common.Logger;
import androidx.core.content.ContextCompat;
import nativead.NativeAd;
import reports.QueuedReport;
import com.google.android.gms.tasks.Task;
import tasks.TaskCompleteListener;
import com.google.android.gms.tasks.Continuation;
import templates.TemplateStyle;

import java.io.File;
import java.util.concurrent.ScheduledFuture;

public final class CrashReportTaskHandler
        implements WallpaperAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        Continuation,
        TaskCompleteListener,
        NativeAd.OnNativeAdLoadedListener {

    // Selects which target type the item click handler works on.
    public final int kind;
    public final Object target;

    /**
     * kind is 0 for a category details activity and any other value for a search activity; only
     * the item click path reads it.
     */
    public CrashReportTaskHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 0: {
                ActivityCategoryDetails activity = (ActivityCategoryDetails) target;
                // The shared list is replaced rather than appended to, so the stored position
                // indexes this screen's list. The list and position are written even when the size
                // check below fails.
                WallpaperRepository.wallpapers.clear();
                WallpaperRepository.wallpapers.addAll(activity.wallpapers);
                WallpaperRepository.position = position;
                // Rejects a position past the end of the list. With 5 wallpapers, position 5 fails
                // the check and nothing opens, but the list and position have already been
                // overwritten.
                if (WallpaperRepository.wallpapers.size() > position) {
                    WallpaperRepository.selectedImageId = WallpaperRepository.wallpapers.get(position).image_id;
                    activity.startActivity(new Intent(activity.getApplicationContext(), ActivityWallpaperDetail.class));
                    // The interstitial is shown after the detail activity is started, and then
                    // another interstitial load is requested.
                    activity.adManager.showInterstitial();
                    activity.adManager.interstitialAds.loadInterstitialAd();
                }
                break;
            }
            default: {
                // Follows case 0 against the search screen's list and ad controller. Here position
                // must be below the list size, because get is called without a size check.
                ActivitySearch activity = (ActivitySearch) target;
                WallpaperRepository.wallpapers.clear();
                WallpaperRepository.wallpapers.addAll(activity.wallpapers);
                WallpaperRepository.position = position;
                WallpaperRepository.selectedImageId = WallpaperRepository.wallpapers.get(position).image_id;
                activity.startActivity(new Intent(activity.getApplicationContext(), ActivityWallpaperDetail.class));
                activity.adController.showInterstitial();
                activity.adController.interstitialAds.loadInterstitialAd();
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        WallpaperListFragment fragment = (WallpaperListFragment) target;
        // Only a call that has already executed is cancelled before the fragment's list is
        // emptied.
        if (fragment.currentCall != null && fragment.currentCall.isExecuted()) {
            fragment.currentCall.cancel();
        }
        fragment.adapter.items.clear();
        fragment.adapter.notifyDataSetChanged();
        // When the network is available, every row of tbl_recent is deleted before page one is
        // reloaded; offline, the table is kept.
        if (AppUtils.isNetworkAvailable(fragment.activity)) {
            SQLiteDatabase db = fragment.database.getWritableDatabase();
            db.execSQL("DELETE FROM tbl_recent");
        }
        fragment.loadPage(1);
    }

    @Override
    public void applyNativeAd(SdkNativeAd nativeAd) {
        NativeAdManager adHolder = (NativeAdManager) target;
        ColorDrawable background;
        TemplateStyle styles;
        int layoutBg;
        int bgRes;
        // Applies the same theming as the other native ad handlers, but this one hides loadingView
        // as well as the placeholder.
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
        adHolder.loadingView.setVisibility(android.view.View.GONE);
    }

    @Override
    public Object then(Task task) {
        boolean wasSuccessful;
        // Returns true only when the enqueue task succeeded. The report file is deleted in that
        // case, and a failed delete is logged as a warning without changing the result.
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            Logger logger = Logger.DEFAULT;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File file = report.getFile();
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            wasSuccessful = true;
        } else {
            // On failure the report file is kept, and the task's exception is logged with the
            // message.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            wasSuccessful = false;
        }
        return wasSuccessful;
    }

    @Override
    public void cancelTask(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }
}
