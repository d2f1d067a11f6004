/*
 * Serves two host activities through one class: a tag click in ActivityNotificationDetail opens
 * ActivitySearch for that tag, and an image-pick result in CropImageActivity is loaded into its
 * crop view. Each method casts host to its own activity type, so an instance must be used only
 * through the method matching its host.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.adapters.TagAdapter;

import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.activities.ActivitySearch;
import k3.CropImageActivity;
import com.canhub.cropper.CropImageView;

public final class ImageAndTagCallback implements ActivityResultCallback, TagAdapter.OnTagClickListener {
    public final AppCompatActivity host;

    public ImageAndTagCallback(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public final void onTagClick(String tag) {
        ActivityNotificationDetail activity = (ActivityNotificationDetail) this.host;
        Intent intent = new Intent(activity.getApplicationContext(), ActivitySearch.class);
        intent.putExtra("tags", tag);
        intent.putExtra("key.EXTRA_OBJC", "wallpaper");
        activity.startActivity(intent);
        // bottomSheet must be non-null here; the sheet closes after the search screen has been
        // started.
        activity.bottomSheet.dismiss();
    }

    @Override
    public final void onActivityResult(Object result) {
        CropImageActivity activity = (CropImageActivity) this.host;
        Uri uri = (Uri) result;
        // A null result closes the screen with result code 0, which is RESULT_CANCELED.
        if (uri == null) {
            activity.setResult(0);
            activity.finish();
        }
        if (uri != null) {
            activity.F = uri;
            // When k3.i.c returns true the image is not loaded here: the Uri stays in F and
            // read-storage permission is requested with code 201.
            if (k3.i.c(activity, uri)) {
                activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 201);
                return;
            }
            CropImageView cropImageView = activity.H;
            // Without a crop view yet, the Uri is only kept in F.
            if (cropImageView == null) {
                return;
            }
            cropImageView.setImageUriAsync(activity.F);
        }
    }
}
