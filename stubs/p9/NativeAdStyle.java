// Stand-in for the ad library's native template style (not rebuilt): the background only.
package p9;

import android.graphics.drawable.ColorDrawable;

public final class NativeAdStyle {
    public ColorDrawable mainBackground;
}
