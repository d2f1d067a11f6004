// Stand-in for the ad library's native template style (not rebuilt): the background only.
package templates;

import android.graphics.drawable.ColorDrawable;

public final class TemplateStyle {
    public ColorDrawable background;
}
