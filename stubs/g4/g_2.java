// Stand-in for the ad SDK's banner AdView (not rebuilt): an empty view; every load reports failure, posted.
package g4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    private c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    // The listener is read when the posted failure runs, so one set after this call still hears it.
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(new j_2("No fill."));
            }
        });
    }

    public void b(h4.a_2 request) {
        a(request);
    }
}
