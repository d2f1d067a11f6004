// Stand-in for the ad SDK's AdManagerAdRequest and its builder (not rebuilt): carries nothing.
package h4;

public final class a_2 extends g4.AdRequest {
    public a_2(a_3 builder) {
    }

    public static final class a_3 {
    }
}
