// Stand-in for the ad SDK's AppOpenAd and its load callback (not rebuilt): no app-open ad is ever loaded.
package i4;

import android.app.Activity;

public abstract class a_2 {
    public abstract void a(androidx.fragment.app.s_2 callback);

    public abstract void b(Activity activity);

    public abstract static class a_3 {
        public void j(Object ad) {
        }

        public void i(g4.j_2 error) {
        }
    }
}
