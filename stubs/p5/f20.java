// Stand-in for the ad SDK's loaded native ad (not rebuilt): never created, since ads never fill.
package p5;

public abstract class f20 extends u4.b_2 {
}
