// Stand-in for the ad wrapper's native AdListener (not rebuilt): a failed load hides the page's ad spinner.
package ads;

import android.view.View;

public final class AdManagerNativeListener extends g4.c_2 {
    public final NativeAdLoader owner;

    public AdManagerNativeListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void c(g4.j_2 error) {
        owner.progressBarAd.setVisibility(View.GONE);
    }
}
