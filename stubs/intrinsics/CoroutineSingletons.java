// Compile-only stand-in for a coroutine library's suspension marker (shimmer.ShimmerHelper).
package intrinsics;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
