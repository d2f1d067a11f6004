// Stand-in for the ad wrapper's native AdListener (not rebuilt): a failed load hides the page's ad spinner.
package ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerNativeListener extends AdListener {
    public final NativeAdLoader owner;

    public AdManagerNativeListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.progressBarAd.setVisibility(View.GONE);
    }
}
