/*
 * Maps a matrix between a view's local and window coordinates with the platform View calls, and
 * does nothing when the running system lacks them. Each direction has its own static flag, shared
 * by every instance. The first NoSuchMethodError clears that flag for the rest of the process.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewMatrixHelper extends ViewTransitionHelper {
    public static boolean transformToGlobalEnabled = true;
    public static boolean transformToLocalEnabled = true;

    @SuppressLint("NewApi")
    public void transformToGlobal(View v, Matrix matrix) {
        if (transformToGlobalEnabled) {
            try {
                v.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                // Once the flag is cleared, later calls return at once and leave the matrix
                // unchanged.
                transformToGlobalEnabled = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void transformToLocal(View v, Matrix matrix) {
        if (transformToLocalEnabled) {
            try {
                v.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                transformToLocalEnabled = false;
            }
        }
    }
}
