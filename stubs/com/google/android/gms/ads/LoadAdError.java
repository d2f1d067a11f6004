// Stand-in for the ad SDK's LoadAdError (not rebuilt): the error every load reports here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
