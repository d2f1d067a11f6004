// Compile-only stand-in for a library's disposable handle (shimmer.ShimmerHelper).
package components;

public interface Disposable {
    void dispose();
}
