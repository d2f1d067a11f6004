// Stand-in for the ad SDK's app-open manager factory (not rebuilt): gives a manager whose loads fail.
package n4;

import android.content.Context;

public final class f_2 {
    public f_2(l_2 clientApi, Context context, x3_2 adSize, String adUnitId, p5.qz adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new j0_2();
    }
}
