// Stand-in for the ad SDK's AdListener wrapper (not rebuilt).
package n4;

import com.google.android.gms.ads.AdListener;

public final class o3_2 {
    public final AdListener a;

    public o3_2(AdListener listener) {
        this.a = listener;
    }
}
