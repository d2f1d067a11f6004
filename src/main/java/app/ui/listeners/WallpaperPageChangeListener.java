/*
 * Tracks paging on the wallpaper detail screen and loads the next page when the user stops on the
 * last item. A selected page is recorded and shown, and a scroll that settles on the last page
 * with no request in flight enqueues one for the next page of the same query, with
 * LoadMoreWallpapersCallback handling the reply.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.activities.LoadMoreWallpapersCallback;
import com.app.materialwallpaper.rests.ApiInterface;

import java.util.Objects;

import api.ApiClient;
import app.wallpaper.WallpaperRepository;

public final class WallpaperPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ActivityWallpaperDetail detail;

    public WallpaperPageChangeListener(ActivityWallpaperDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("TAG", "onPageSelected: " + position);
        // selectedIndex is read again in onPageScrollStateChanged to tell whether the last page is
        // showing.
        detail.selectedIndex = position;
        detail.showWallpaper(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e("TAG", "onPageScrolled: " + position + "  :: " + positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("TAG", "onPageScrollStateChanged: " + state);
        // While a request is in flight every scroll-state change is ignored, so only one load-more
        // call runs at a time.
        if (!detail.isLoading) {
            boolean atEnd = false;
            // State 0 is ViewPager's idle state; with 20 items, settling on index 19 counts as the
            // end.
            if (state == 0 && detail.selectedIndex == Objects.requireNonNull(detail.viewPager.getAdapter()).getCount() - 1) {
                atEnd = true;
            }
            if (atEnd) {
                // WallpaperRepository.page is not advanced here; nextPage is passed to the
                // callback instead. isLoading is set before the request so repeat triggers are
                // ignored.
                int nextPage = WallpaperRepository.page + 1;
                // A new API client is built for each request from the base URL given by
                // themeManager.
                ApiInterface apiInterface = ApiClient.createApi(detail.themeManager.getBaseUrl());
                detail.isLoading = true;
                Dialog dialog = detail.loadingDialog;
                // The loading dialog is dismissed only when it exists, is showing and the activity
                // is not finishing.
                if (dialog != null && dialog.isShowing() && !detail.isFinishing()) {
                    detail.loadingDialog.dismiss();
                }
                detail.loadMoreCall = apiInterface.getWallpapers(
                        nextPage,
                        detail.themeManager.getWallpaperColumns() == 3 ? 21 : 20,
                        WallpaperRepository.filter,
                        WallpaperRepository.sortOrder);
                // The call is kept on the activity, and the callback gets nextPage so it can
                // record the page once the reply arrives.
                detail.loadMoreCall.enqueue(new LoadMoreWallpapersCallback(detail, nextPage));
            }
        }
    }
}
