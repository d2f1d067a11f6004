// Compile-only stand-in for a coroutine library's completed-with-exception state (shimmer.ShimmerHelper).
package jobs;

public final class Failure {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }
}
