// Stand-in for the ad SDK's AdRequest and its builder (not rebuilt): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public final n4.f2_2 a = new n4.f2_2();

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
