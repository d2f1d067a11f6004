/*
 * Handles the response to a single-wallpaper detail request on the notification detail screen. If
 * the body is null or the status is not "ok", the screen is left untouched. Otherwise the image is
 * loaded, the toolbar titles are filled, the action buttons get listeners that hold this
 * wallpaper, and a view-count update is sent whose result is ignored. A network failure is only
 * logged.
 */
package app.ui.listeners;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.callbacks.CallbackDetail;
import com.app.materialwallpaper.models.Wallpaper;
import com.github.chrisbanes.photoview.PhotoView;

import api.ApiClient;
import app.wallpaper.AppUtils;
import common.EmptyCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WallpaperDetailCallback implements Callback<CallbackDetail> {

    public final ActivityNotificationDetail activity;

    public WallpaperDetailCallback(ActivityNotificationDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CallbackDetail> call, Response<CallbackDetail> response) {
        CallbackDetail resp = response.body();
        // When the body is present, resp.status must not be null, because equals is called on it.
        if (resp != null && resp.status.equals("ok")) {
            Wallpaper wallpaper = resp.wallpaper;
            PhotoView imageView = activity.findViewById(R.id.image_view);
            // mediaPath keeps the raw image_url, while url is built from the base URL and the
            // upload name. Both values go to the save, share and apply listeners, whatever the
            // wallpaper's type.
            String mediaPath = wallpaper.image_url;
            String url = activity.prefs.getBaseUrl() + "/upload/" + wallpaper.image_upload;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new SettingsClickListener(activity, 0));
            ProgressBar progressBar = activity.findViewById(R.id.progress_bar);
            // Type "url" loads the remote link directly; any other type loads from the server's
            // upload folder. In both cases only spaces are escaped, as %20.
            if (wallpaper.type.equals("url")) {
                // Both branches cache at every disk level and use a thumbnail request from
                // AppUtils while the full image loads.
                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                        .load(wallpaper.image_url.replace(" ", "%20"))
                        .dontAnimate()
                        .thumbnail(AppUtils.loadGlideDrawable(activity.getApplicationContext()))
                        .listener(new ThumbnailLoadListener(progressBar))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                        .load(activity.prefs.getBaseUrl() + "/upload/" + wallpaper.image_upload.replace(" ", "%20"))
                        .dontAnimate()
                        .thumbnail(AppUtils.loadGlideDrawable(activity.getApplicationContext()))
                        .listener(new WallpaperLoadListener(progressBar))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }

            TextView titleToolbar = activity.findViewById(R.id.title_toolbar);
            TextView subTitleToolbar = activity.findViewById(R.id.sub_title_toolbar);
            titleToolbar.setVisibility(View.VISIBLE);
            // The subtitle size is given in pixels, because getDimension has already converted the
            // resource from its declared unit.
            subTitleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_large));
            subTitleToolbar.setVisibility(View.VISIBLE);

            // When the image name is empty, the category name moves into the title and the
            // subtitle is hidden.
            if (wallpaper.image_name.equals("")) {
                titleToolbar.setText(wallpaper.category_name);
                subTitleToolbar.setVisibility(View.GONE);
            } else {
                titleToolbar.setText(wallpaper.image_name);
                subTitleToolbar.setText(wallpaper.category_name);
            }

            activity.findViewById(R.id.btn_info).setOnClickListener(new InfoSheetClickListener2(activity, wallpaper));
            activity.findViewById(R.id.btn_save).setOnClickListener(new NotificationShareClickListener(activity, wallpaper, url, mediaPath));
            activity.findViewById(R.id.btn_share).setOnClickListener(new NotificationDownloadClickListener2(activity, wallpaper, url, mediaPath));
            activity.findViewById(R.id.btn_set_wallpaper).setOnClickListener(new NotificationApplyClickListener(activity, wallpaper, url, mediaPath));
            activity.updateFavoriteIcon(wallpaper);
            activity.findViewById(R.id.btn_favorite).setOnClickListener(new FavoriteClickListener(activity, wallpaper));
            // Sends the view-count update through a new API client built from the wallpaper
            // setter's stored base URL; EmptyCallback ignores the outcome.
            ApiClient.createApi(activity.wallpaperSetter.prefs.getBaseUrl()).updateView(wallpaper.image_id).enqueue(new EmptyCallback());
        }
    }

    @Override
    public void onFailure(Call<CallbackDetail> call, Throwable throwable) {
        // Prepending an empty string keeps the message from being passed on its own as null; a
        // null message is logged as the text null.
        Log.e("onFailure", "" + throwable.getMessage());
    }
}
