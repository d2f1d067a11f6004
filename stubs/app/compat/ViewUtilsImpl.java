// Compile-only stand-in for the transition library's API-22 view utilities (app.compat.ViewUtils).
package app.compat;

import android.view.View;

public class ViewUtilsImpl extends ViewMatrixHelper {
    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        // Always throws; the transition library sets the view's bounds.
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
