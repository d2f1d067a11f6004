// Compile-only stand-in for a coroutine library's CoroutineContext and its element key (shimmer.ShimmerHelper).
package context;

public interface Context2 {
    <E> E get(Key<E> key);

    interface Key<E> {
    }
}
