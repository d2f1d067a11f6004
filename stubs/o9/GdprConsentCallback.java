// Stand-in for the ad wrapper's legacy consent-update callback (not rebuilt): the update ends without a form.
package o9;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;

public final class GdprConsentCallback implements ConsentInfoUpdateListener {
    public GdprConsentCallback(GdprHelper helper, String privacyUrl) {
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        Log.d("GDPR", "Consent info not updated: " + reason);
    }
}
