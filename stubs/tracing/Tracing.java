// Compile-only stand-in for the tracing library's enabled check (startup.AppInitializer).
package tracing;

public final class Tracing {
    public static boolean isEnabled() {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
