// Stand-in for the ad SDK's AdError (not rebuilt): carries the message the app logs.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
