// Compile-only stand-in for the consent SDK's form web view (MainActivity.loadConsentForm, never reached).
package v5;

import android.os.Handler;
import android.webkit.WebView;

public final class p_2 extends WebView {
    public p_2(r_2 bridge, Handler handler, t client) {
        super(bridge.a);
    }

    public void a(String event, String args) {
    }
}
