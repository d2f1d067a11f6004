// Stand-in for the legacy consent SDK's update listener (not rebuilt).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onFailedToUpdateConsentInfo(String reason);
}
