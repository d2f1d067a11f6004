// Stand-in for the ad SDK's client singletons (not rebuilt): f.b is the client API factory.
package n4;

public final class n_2 {
    public static final n_2 f = new n_2();
    public final l_2 b = new l_2();
}
