// Stand-in for the ad SDK's app-open load-callback wrapper (not rebuilt): a is the app's callback.
package p5;

public final class hl {
    public final i4.a_2.a_3 a;

    public hl(i4.a_2.a_3 callback, String adUnitId) {
        this.a = callback;
    }
}
