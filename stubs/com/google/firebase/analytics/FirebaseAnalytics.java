// Stand-in for Firebase Analytics (not rebuilt): collects nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        // New object each call; Firebase returns one shared instance.
        return new FirebaseAnalytics();
    }
}
