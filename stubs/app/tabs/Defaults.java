// Compile-only stand-in for a library's default-value list (shimmer.ShimmerHelper).
package app.tabs;

import java.util.List;

public final class Defaults {
    public static final List VALUES = null;
}
