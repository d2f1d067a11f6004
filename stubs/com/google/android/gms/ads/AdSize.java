// Stand-in for the ad SDK's AdSize (not rebuilt).
package com.google.android.gms.ads;

public final class AdSize {
}
