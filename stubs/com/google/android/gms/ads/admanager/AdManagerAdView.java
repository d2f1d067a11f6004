// Stand-in for the ad SDK's AdManagerAdView (not rebuilt): an empty banner view whose loads report failure.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public final class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
