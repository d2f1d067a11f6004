// Stand-in for the consent SDK's ConsentInformation (not rebuilt): a its stored state, b its request runner.
package v5;

import android.content.Context;

public final class v0_2 {
    public final d_2 a;
    public final b1_2 b = new b1_2();

    public v0_2(Context context) {
        this.a = new d_2(context);
    }
}
