// Compile-only stand-in for a coroutine library's debug-probe hook (shimmer.ShimmerHelper).
package app.util.collection;

public final class DebugProbes {
    public static void check(Object block) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
