// Stand-in for the ad SDK's background app-open load task (not rebuilt): reports failure to the callback.
package i4;

import android.content.Context;

public final class b_2 implements Runnable {
    private final a_2.a_3 callback;

    public b_2(Context context, String adUnitId, h4.a_2 request, a_2.a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.i(new g4.j_2("No fill."));
    }
}
