// Compile-only stand-in for a library's dispose-observer interface (shimmer.ShimmerHelper).
package observer;

public interface Observer {
    void dispose(Object target);
}
