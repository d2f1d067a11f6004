// Stand-in for the ad SDK's native AdLoader builder factory (not rebuilt): gives a builder whose loads fail.
package n4;

import android.content.Context;

public final class i {
    public i(l_2 clientApi, Context context, String adUnitId, p5.qz adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new e0_2();
    }
}
