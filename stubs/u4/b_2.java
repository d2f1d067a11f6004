// Stand-in for the ad SDK's NativeAd (not rebuilt): c_2 is its loaded listener, never called since ads never fill.
package u4;

public abstract class b_2 {
    public interface c_2 {
        void f(p5.f20 nativeAd);
    }
}
