/*
 * Five-second countdown that ends the success panel. A tick late in the countdown asks the ad
 * controller for an interstitial. onFinish hides the progress row, posts a MessageRunnable with
 * the message on the main looper, then slides the panel down by its height and sets it GONE.
 */
package app.wallpaper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import app.message.MessageRunnable;

public final class SuccessTimer extends CountDownTimer {
    public final WallpaperHelper helper;
    public final AdController callback;
    public final LinearLayout layout;
    public final String message;
    public final View view;

    public SuccessTimer(WallpaperHelper helper, AdController paperCallback, LinearLayout linearLayout, String str, View view) {
        // 5000 ms in total, with a tick every 1000 ms.
        super(5000, 1000);
        this.helper = helper;
        this.callback = paperCallback;
        this.layout = linearLayout;
        this.message = str;
        this.view = view;
    }

    @Override
    public void onTick(long j) {
        // Integer division of the remaining time: 1800 ms gives 1 and requests the ad, while 2900
        // ms gives 2 and 900 ms gives 0, so only a tick in the 1000–1999 ms window triggers it.
        if ((int) (j / 1000) == 1) {
            this.callback.showInterstitial();
        }
    }

    @Override
    public void onFinish() {
        this.layout.setVisibility(View.GONE);
        // The MessageRunnable is posted to the main looper rather than run inline.
        new Handler(this.helper.activity.getMainLooper()).post(new MessageRunnable(this.helper.activity, message));
        // The panel slides out over 100 ms, faster than the 200 ms Done animation, and is hidden
        // when the slide ends.
        view.animate().translationY(view.getHeight()).setDuration(100).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                view.setVisibility(View.GONE);
            }
        });
    }
}
