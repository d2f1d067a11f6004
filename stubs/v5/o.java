// Compile-only stand-in for the consent SDK's form web view client (MainActivity.loadConsentForm, never reached).
package v5;

import android.webkit.WebViewClient;

public final class o extends WebViewClient {
    public o(p_2 webView) {
    }
}
