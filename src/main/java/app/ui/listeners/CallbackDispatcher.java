/*
 * Routes six unrelated callbacks through one class. Each interface method casts the constructor's
 * target to the type that callback needs and acts on it, so an instance must be registered only
 * for the callback matching its target, or the cast throws ClassCastException. The paths are
 * wallpaper-list paging, native-ad styling, category clicks on the search screen, copying a task
 * outcome into a TaskCompletionSource, walking cursor rows, and a pass-through call.
 */
package app.ui.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.activities.ActivitySearch;
import com.app.materialwallpaper.models.Category;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import app.ads.NativeAdHolder;
import app.adapters.CategoryAdapter;
import app.adapters.WallpaperAdapter;
import app.ui.fragments.WallpaperListFragment;
import p5.f20;

/**
 * Single class implementing several one-method callbacks; the object
 * passed to the constructor is the target of whichever callback is used.
 */
public final class CallbackDispatcher implements CategoryAdapter.OnCategoryClickListener,
        c4.b_2.a_2,
        Continuation,
        WallpaperAdapter.OnLoadMoreListener,
        b4.x_2.a_2,
        u4.b_2.c_2 {

    /**
     * Held as Object because the callbacks need different target types, and no method checks the
     * type before casting.
     */
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    /**
     * Decides whether to fetch the next page or mark loading done. A currentPage of 0 always ends
     * in setLoaded, whatever the counts.
     */
    @Override // WallpaperAdapter.OnLoadMoreListener
    public void onLoadMore(int currentPage) {
        WallpaperListFragment fragment = (WallpaperListFragment) target;
        // Only native ads switched on together with one of the four listed ad types use the
        // adjusted count below. Every other combination falls through to the direct comparison.
        if (fragment.adConfig.getNativeAdStatus() != 0) {
            switch (fragment.adConfig.getAdType()) {
                case "fan":
                case "admob":
                case "google_ad_manager":
                case "startapp": {
                    Log.d("page", "currentPage: " + currentPage);
                    // For example, getItemCount()=25 and currentPage=2 gives remaining=23. A totalCount of 40
                    // then loads page 3.
                    int remaining = fragment.adapter.getItemCount() - currentPage;
                    if (fragment.totalCount > remaining && currentPage != 0) {
                        fragment.loadPage(currentPage + 1);
                        return;
                    }
                    fragment.adapter.setLoaded();
                    return;
                }
                default:
                    break;
            }
        }
        // With ads off, or another ad type, totalCount is compared with getItemCount() directly.
        if (fragment.totalCount > fragment.adapter.getItemCount() && currentPage != 0) {
            fragment.loadPage(currentPage + 1);
        } else {
            fragment.adapter.setLoaded();
        }
    }

    /**
     * Styles and reveals a loaded native ad. The theme flag picks one color resource, which serves
     * as both the card drawable in the styles object and the ad background. The container is made
     * visible only after the ad is bound.
     */
    @Override // u4.b_2.c_2
    public void f(f20 nativeAd) {
        NativeAdHolder holder = (NativeAdHolder) target;
        int bgRes;
        ColorDrawable card;
        p9.a_2 styles;
        if (holder.darkTheme) {
            bgRes = R.color.colorBackgroundDark;
            card = new ColorDrawable(ContextCompat.getColor(holder.activity, R.color.colorBackgroundDark));
            styles = new p9.a_2();
        } else {
            bgRes = R.color.colorBackgroundLight;
            card = new ColorDrawable(ContextCompat.getColor(holder.activity, R.color.colorBackgroundLight));
            styles = new p9.a_2();
        }
        styles.a = card;
        holder.templateView.setStyles(styles);
        holder.adBackground.setBackgroundResource(bgRes);
        holder.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.templateView.setNativeAd(nativeAd);
        holder.templateView.setVisibility(View.VISIBLE);
        holder.adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the category details screen with the tapped category under the key.EXTRA_OBJC extra,
     * then requests the interstitial once startActivity has been called.
     */
    @Override // CategoryAdapter.OnCategoryClickListener
    public void onCategoryClick(Category category) {
        ActivitySearch activity = (ActivitySearch) target;
        Intent intent = new Intent(activity.getApplicationContext(), ActivityCategoryDetails.class);
        intent.putExtra("key.EXTRA_OBJC", category);
        activity.startActivity(intent);
        activity.adController.showInterstitial();
    }

    /**
     * Copies the finished task's outcome into the target source. The try-set calls leave an
     * already completed source as it is instead of throwing, and the returned null becomes the
     * continuation task's result.
     */
    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            Object result = task.getResult();
            source.trySetResult(result);
        } else {
            Exception e = task.getException();
            // Throws NullPointerException rather than passing null to trySetException.
            Objects.requireNonNull(e);
            source.trySetException(e);
        }
        return null;
    }

    /**
     * For each row from the cursor's current position, passes column 0 as an int and column 1 as a
     * string, with the same MAX_RETRIES_REACHED value, to b on the target. An empty cursor makes
     * no calls.
     */
    @Override // b4.x_2.a_2
    public Object apply(Object rawCursor) {
        b4.x_2 sc = (b4.x_2) target;
        Cursor cursor = (Cursor) rawCursor;
        while (cursor.moveToNext()) {
            int tag = cursor.getInt(0);
            String title = cursor.getString(1);
            sc.b(tag, x3.c_2.a_2.MAX_RETRIES_REACHED, title);
        }
        return null;
    }

    /**
     * Returns c's result on the target unchanged.
     */
    @Override // c4.b_2.a_2
    public Object execute() {
        return ((b4.c_2) target).c();
    }
}
