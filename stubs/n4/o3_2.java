// Stand-in for the ad SDK's AdListener wrapper (not rebuilt).
package n4;

public final class o3_2 {
    public final g4.c_2 a;

    public o3_2(g4.c_2 listener) {
        this.a = listener;
    }
}
