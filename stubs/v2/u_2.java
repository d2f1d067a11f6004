// Compile-only stand-in for the image library's lazy BitmapDrawable Resource (app.transcode.CallbackAdapter).
package v2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import o2.w_2;

public final class u_2 implements w_2<BitmapDrawable> {
    public u_2(Resources resources, w_2<Bitmap> bitmap) {
    }

    @Override
    public BitmapDrawable get() {
        throw new UnsupportedOperationException("compile-only stand-in");
    }

    @Override
    public void d() {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
