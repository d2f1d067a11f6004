// Compile-only stand-in for a coroutine library's scope coroutine (shimmer.ShimmerHelper).
package coroutine;

public interface Coroutine {
    Object complete(Object outcome);
}
