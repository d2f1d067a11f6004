/*
 * Reads and writes a view's transition alpha, and falls back to its ordinary alpha when the
 * platform call is missing. Both methods share one static flag, so a NoSuchMethodError in either
 * one switches both to getAlpha and setAlpha from then on.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.view.View;

import app.tabs.ViewHelperBase;

public class ViewTransitionHelper extends ViewHelperBase {
    public static boolean transitionAlphaEnabled = true;

    @SuppressLint("NewApi")
    public float getTransitionAlpha(View v) {
        if (transitionAlphaEnabled) {
            try {
                return v.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaEnabled = false;
            }
        }
        return v.getAlpha();
    }

    @SuppressLint("NewApi")
    public void setTransitionAlpha(View v, float alpha) {
        if (transitionAlphaEnabled) {
            try {
                v.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaEnabled = false;
                // The value is still applied on the call that failed, so the first set is not
                // lost.
                v.setAlpha(alpha);
                return;
            }
        }
        v.setAlpha(alpha);
    }
}
