// Compile-only stand-in for a library-internal helper built with a kind code (shimmer.ShimmerHelper).
package components;

public final class Handler2 {
    public Handler2(int kind) {
    }
}
