// Compile-only stand-in for the image cropper's internal permission helper (a library internal that the app's copied code names).
package k3;

import android.content.Context;
import android.net.Uri;

public final class i {
    public static boolean c(Context context, Uri uri) {
        throw new UnsupportedOperationException();
    }
}
