/*
 * On click, shows the loading view in place of the error view and one second later runs
 * DispatchRunnable with kind 1 on the activity.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;

import com.app.materialwallpaper.activities.ActivityWebView;

public final class WebViewClickListener implements View.OnClickListener {
    public final ActivityWebView activity;

    public WebViewClickListener(ActivityWebView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hide the error view, show the loading view.
        activity.errorLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        // new Handler() binds to the current thread's looper, the main thread for click callbacks,
        // so the runnable runs on the UI thread.
        new Handler().postDelayed(new DispatchRunnable(activity, 1), 1000L);
    }
}
