// Stand-in for the legacy consent SDK's ConsentInformation (not rebuilt): an update request fails quietly, posted.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Always fails; the real consent SDK requests consent status online.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToUpdateConsentInfo("consent service not available"));
    }
}
