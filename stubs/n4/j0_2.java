// Stand-in for the ad SDK's app-open ad manager (not rebuilt): a load reports failure to the callback, posted.
package n4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public final class j0_2 {
    private p5.hl listener;

    public void w2(d4_2 orientation) throws RemoteException {
    }

    public void p2(p5.hl listener) throws RemoteException {
        this.listener = listener;
    }

    public void t3(f2_2 request) throws RemoteException {
        p5.hl target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.a.onAdFailedToLoad(new LoadAdError("No fill.")));
        }
    }
}
