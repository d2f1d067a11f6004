// Stand-in for the ad library's native template style (not rebuilt): the background only.
package app.ads.common;

import android.graphics.drawable.ColorDrawable;

public final class NativeStyle {
    public ColorDrawable backgroundColor;
}
