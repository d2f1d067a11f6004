// Stand-in for the ad SDK's native AdLoader (not rebuilt): every load reports failure to the loader's AdListener, posted.
package g4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    private final n4.e0_2 loader;

    public d_2(Context context, n4.e0_2 loader) {
        this.loader = loader;
    }

    public void a(AdRequest request) {
        a(request.a);
    }

    public void a(n4.f2_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.listener != null) {
                loader.listener.c(new j_2("No fill."));
            }
        });
    }
}
