// Compile-only stand-in for a library's resettable interface (shimmer.ShimmerHelper).
package components;

public interface Resettable {
    void reset();
}
