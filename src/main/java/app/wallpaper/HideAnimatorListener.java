/*
 * Sets a view to GONE once an animation ends, so the view that slid away no longer takes up layout
 * space.
 */
package app.wallpaper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public HideAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setVisibility(View.GONE);
    }
}
