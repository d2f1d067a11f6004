// Compile-only stand-in for a library's app-config holder (shimmer.ShimmerHelper), plus the native-ad interval the detail screen reads.
package config;

public final class AppConfig {
    /**
     * A native-ad slot every 8 wallpapers. ActivityWallpaperDetail takes its list index modulo
     * (NATIVE_AD_INTERVAL - 1), so the value must stay above 1.
     */
    public static final int NATIVE_AD_INTERVAL = 8;
    public static final AppConfig INSTANCE = new AppConfig();

    public AppComponent get_AppComponent() {
        throw new UnsupportedOperationException("compile-only stand-in");
    }

    public interface AppComponent {
        Object get_Settings();
    }
}
