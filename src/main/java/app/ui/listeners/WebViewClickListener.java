package app.ui.listeners;

import android.os.Handler;
import android.view.View;

import com.app.materialwallpaper.activities.ActivityWebView;

public final class WebViewClickListener implements View.OnClickListener {
    public final ActivityWebView webView;

    public WebViewClickListener(ActivityWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View view) {
        ActivityWebView activity = this.webView;
        // 8 is View.GONE and 0 is View.VISIBLE: hide the error view, show the loading view.
        activity.errorLayout.setVisibility(8);
        activity.loadingView.setVisibility(0);
        // The retry runs as DispatchRunnable kind 1 one second later on the looper of the clicking
        // thread.
        new Handler().postDelayed(new DispatchRunnable(activity, 1), 1000L);
    }
}
