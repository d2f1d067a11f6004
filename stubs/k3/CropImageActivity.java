// Compile-only stand-in for the image cropper's activity as its internals name it (F: picked image, H: crop view).
package k3;

import android.net.Uri;

import com.canhub.cropper.CropImageView;

public class CropImageActivity extends com.canhub.cropper.CropImageActivity {
    public Uri F;
    public CropImageView H;
}
