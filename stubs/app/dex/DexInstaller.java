// Stand-in for the multidex installer (not rebuilt): the VM loads every dex itself, so nothing is installed.
package app.dex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

public final class DexInstaller {
    public static final HashSet<File> installedApks = new HashSet<>();
    /**
     * Fixed true here; MultiDex checks the VM version instead.
     */
    public static final boolean vmHasMultidexSupport = true;

    public static void install(Context context, File sourceApk, File dataDir) {
    }
}
