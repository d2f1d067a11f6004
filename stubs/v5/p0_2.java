// Stand-in for the consent SDK's entry point (not rebuilt): b() the consent information, c() a form loader with no form.
package v5;

import android.content.Context;

public final class p0_2 {
    private final Context context;

    private p0_2(Context context) {
        this.context = context;
    }

    public static p0_2 a(Context context) {
        return new p0_2(context);
    }

    public v0_2 b() {
        return new v0_2(context);
    }

    public m_2 c() {
        return new m_2();
    }
}
