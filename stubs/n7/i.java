// Stand-in for Play in-app review's service client (not rebuilt): a (the service connection) is null, so every request fails.
package n7;

import android.content.Context;

public final class i {
    public static final o7.g_2 c = new o7.g_2("ReviewService");
    public final o7.p_2 a = null;
    public final String b;

    public i(Context context) {
        this.b = context.getPackageName();
    }
}
