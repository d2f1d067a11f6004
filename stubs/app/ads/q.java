// Stand-in for the ad wrapper's Ad Manager native-ad-loaded listener (not rebuilt): ads never fill, so it is never called.
package app.ads;

public final class q implements u4.b_2.c_2 {
    public final t owner;

    public q(t owner) {
        this.owner = owner;
    }

    @Override
    public void f(p5.f20 nativeAd) {
    }
}
