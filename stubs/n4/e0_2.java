// Stand-in for the ad SDK's native AdLoader builder (not rebuilt): keeps the AdListener that the loader reports failure to.
package n4;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class e0_2 {
    public AdListener listener;

    public void U1(p5.g20 nativeAdListener) throws RemoteException {
    }

    public void S2(o3_2 adListener) throws RemoteException {
        this.listener = adListener.a;
    }

    public e0_2 b() throws RemoteException {
        return this;
    }
}
