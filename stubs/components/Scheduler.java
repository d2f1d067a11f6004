// Compile-only stand-in for a library-internal helper built with a kind code (shimmer.ShimmerHelper).
package components;

public final class Scheduler {
    public Scheduler(int kind) {
    }
}
