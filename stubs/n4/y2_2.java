// Stand-in for the ad SDK's fallback AdLoader around an empty loader (not rebuilt).
package n4;

public final class y2_2 extends e0_2 {
    public y2_2(z2_2 emptyLoader) {
    }
}
