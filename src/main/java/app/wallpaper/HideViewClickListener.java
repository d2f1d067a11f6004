package app.wallpaper;

import android.view.View;

/**
 * Done button handler. The countdown is not cancelled, so its onFinish still runs afterwards.
 */
public final class HideViewClickListener implements View.OnClickListener {
    public final WallpaperHelper helper;
    public final View view;

    public HideViewClickListener(WallpaperHelper helper, View view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Slide the success layout down and hide it when the animation ends
        this.view.animate().translationY(this.view.getHeight()).setDuration(200).setListener(new HideAnimatorListener(this.view));
    }
}
