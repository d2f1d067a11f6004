// Stand-in for the ad SDK's ad-size parcel (not rebuilt).
package n4;

public final class x3_2 {
    public static x3_2 I() {
        return new x3_2();
    }
}
