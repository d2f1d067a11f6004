// Compile-only stand-in for a coroutine library's "no value" marker (shimmer.ShimmerHelper).
package app.tabs;

public final class UndefinedMarker {
    public static final Object VALUE = new Object();
}
