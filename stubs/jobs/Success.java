// Compile-only stand-in for a coroutine library's completed-with-value state (shimmer.ShimmerHelper).
package jobs;

public final class Success {
    public Object value;
}
