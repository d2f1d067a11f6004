// Stand-in for the ad SDK's interstitial ad (not rebuilt): never loaded, so never shown.
package q4;

import android.app.Activity;

public interface FullScreenAd {
    void show(Activity activity);
}
