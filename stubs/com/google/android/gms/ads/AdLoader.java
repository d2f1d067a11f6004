// Stand-in for the ad SDK's native AdLoader (not rebuilt): every load reports failure to the loader's AdListener, posted.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdLoader {
    private final n4.e0_2 loader;

    public AdLoader(Context context, n4.e0_2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        a(request.a);
    }

    public void a(n4.f2_2 request) {
        // Always reports "No fill."; the real AdLoader requests a native ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.listener != null) {
                loader.listener.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }
}
