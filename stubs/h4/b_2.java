// Stand-in for the ad SDK's AdManagerAdView (not rebuilt): an empty banner view whose loads report failure.
package h4;

import android.content.Context;

public final class b_2 extends g4.g_2 {
    public b_2(Context context) {
        super(context);
    }
}
