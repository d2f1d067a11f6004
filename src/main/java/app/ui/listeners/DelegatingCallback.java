/*
 * Routes several unrelated callbacks through one class: each interface method casts the shared
 * target to the one type it expects and works on that object. A native ad result styles and
 * reveals the ad views, the critical section schedules every active transport context, a completed
 * task resolves a bind request, a topic subscriber triggers an immediate sync when auto-init is
 * on, a tag click opens search and a list item click opens the detail screen. An instance is only
 * usable for the method whose target type it was built with.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import app.adapters.TagAdapter;
import app.adapters.WallpaperAdapter;
import ads.LoadedNativeAd;
import adview.NativeAdHelper;
import androidx.core.content.ContextCompat;
import app.ui.fragments.WallpaperListFragment;
import messaging.TopicsSubscriber;
import messaging.WithinAppServiceConnection;
import nativead.NativeAd;
import scheduling.WorkInitializer;
import synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import templates.NativeTemplateStyle;
import transport.TransportContext;
import app.wallpaper.WallpaperRepository;

public final class DelegatingCallback implements TagAdapter.OnTagClickListener, NativeAd.OnNativeAdLoadedListener, OnSuccessListener, WallpaperAdapter.OnItemClickListener, OnCompleteListener, SynchronizationGuard.CriticalSection {
    /**
     * Holds the object the callbacks act on; its real type must match the interface method that
     * gets called, or that method's cast throws ClassCastException.
     */
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        // The same theme flag picks the background for both the ad template style and the
        // surrounding view, so the two always match.
        NativeAdHelper adHelper = (NativeAdHelper) this.target;
        NativeTemplateStyle style = new NativeTemplateStyle();
        style.mainBackgroundColor = adHelper.darkTheme ? new ColorDrawable(ContextCompat.getColor(adHelper.activity, R.color.colorBackgroundDark)) : new ColorDrawable(ContextCompat.getColor(adHelper.activity, R.color.colorBackgroundLight));
        adHelper.templateView.setStyles(style);
        if (adHelper.darkTheme) {
            adHelper.backgroundView.setBackgroundResource(R.color.colorBackgroundDark);
        } else {
            adHelper.backgroundView.setBackgroundResource(R.color.colorBackgroundLight);
        }
        adHelper.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // The ad is bound before the template and its container are made visible, so the user
        // never sees an empty styled template.
        adHelper.templateView.setNativeAd(nativeAd);
        adHelper.templateView.setVisibility(View.VISIBLE);
        adHelper.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public Object execute() {
        // Loads the active contexts from the store and hands each one to the scheduler with the
        // value 1; an empty list schedules nothing. The result is always null.
        WorkInitializer initializer = (WorkInitializer) this.target;
        for (TransportContext context : (List<TransportContext>) initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public void onComplete(Task task) {
        WithinAppServiceConnection.BindRequest bindRequest = (WithinAppServiceConnection.BindRequest) this.target;
        // trySetResult does not throw when the task source is already completed, so a repeated
        // completion is ignored.
        bindRequest.taskCompletionSource.trySetResult(null);
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicsSubscriber topicsSubscriber = (TopicsSubscriber) result;
        // auto-init flag falls back to the app's data collection default when unset
        boolean autoInitEnabled;
        // The g object's monitor is held while a() runs and c is read, so both happen together.
        synchronized (firebaseMessaging.g) {
            firebaseMessaging.g.a();
            Boolean enabled = firebaseMessaging.g.c;
            autoInitEnabled = enabled != null ? enabled.booleanValue() : firebaseMessaging.a.f();
        }
        // A sync is started only when auto-init is on and the store still has a pending topic
        // operation; the scheduled flag is read under the subscriber's own lock.
        if (autoInitEnabled && topicsSubscriber.store.nextTopicOperation() != null) {
            boolean syncScheduled;
            synchronized (topicsSubscriber) {
                syncScheduled = topicsSubscriber.syncScheduled;
            }
            if (!syncScheduled) {
                // A delay of 0 starts the sync at once rather than later.
                topicsSubscriber.syncWithDelay(0L);
            }
        }
    }

    @Override
    public void onTagClick(String tag) {
        ActivityWallpaperDetail activityWallpaperDetail = (ActivityWallpaperDetail) this.target;
        // The search screen gets the clicked tag plus a fixed "wallpaper" type extra, started from
        // the application context.
        Intent intent = new Intent(activityWallpaperDetail.getApplicationContext(), ActivitySearch.class);
        intent.putExtra("tags", tag);
        intent.putExtra("key.EXTRA_OBJC", "wallpaper");
        activityWallpaperDetail.startActivity(intent);
        // DialogDismissClearer nulls bottomSheetDialog on dismiss, so this call can throw once the sheet
        // is gone. Any exception is dropped so the interstitial still shows.
        try {
            activityWallpaperDetail.bottomSheetDialog.dismiss();
        } catch (Exception unused) {
        }
        activityWallpaperDetail.interstitialAdManager.showInterstitial();
    }

    @Override
    public void onItemClick(int position) {
        WallpaperListFragment fragment = (WallpaperListFragment) this.target;
        // The fragment's current items replace the shared static list, so the detail screen pages
        // through exactly what the list showed.
        WallpaperRepository.wallpapers.clear();
        WallpaperRepository.wallpapers.addAll(fragment.items);
        WallpaperRepository.position = position;
        // An out-of-range position still clears and refills the repository and sets
        // position, but opens nothing. With 5 wallpapers, position 5 does nothing further.
        if (WallpaperRepository.wallpapers.size() > position) {
            WallpaperRepository.selectedImageId = WallpaperRepository.wallpapers.get(position).image_id;
            // Filter, sort order and loaded page are copied so the detail screen's load-more
            // request continues the same query from the next page.
            WallpaperRepository.filter = fragment.filter;
            WallpaperRepository.sortOrder = fragment.sortOrder;
            WallpaperRepository.page = fragment.loadedPage;
            fragment.startActivity(new Intent(fragment.activity, ActivityWallpaperDetail.class));
            ((MainActivity) fragment.activity).adController.showInterstitial();
            ((MainActivity) fragment.activity).releaseAds();
        }
    }
}
