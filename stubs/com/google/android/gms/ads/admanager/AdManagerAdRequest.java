// Stand-in for the ad SDK's AdManagerAdRequest and its builder (not rebuilt): carries nothing.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public AdManagerAdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
