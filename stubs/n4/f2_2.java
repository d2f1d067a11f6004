// Stand-in for the ad SDK's request parcel (not rebuilt): carries nothing.
package n4;

public final class f2_2 {
}
