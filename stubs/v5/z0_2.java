// Stand-in for the consent SDK's info update request (not rebuilt): ends quietly, calling neither listener.
package v5;

import android.app.Activity;

public final class z0_2 implements Runnable {
    public z0_2(b1_2 runner, Activity activity, q7.e parameters, q7.d_2 onSuccess, q7.c_2 onFailure) {
    }

    @Override
    public void run() {
    }
}
