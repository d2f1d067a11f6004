// Stand-in for the ad SDK's app-open orientation parcel (not rebuilt).
package n4;

public final class d4_2 {
    public d4_2(int orientation) {
    }
}
