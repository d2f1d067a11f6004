// Compile-only stand-in for a library's settings-provider interface (shimmer.ShimmerHelper).
package app.tabs;

public interface ConfigProvider {
    Object getSettings();

    int getVersion();
}
