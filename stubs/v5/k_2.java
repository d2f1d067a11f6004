// Compile-only stand-in for the consent SDK's form factory (MainActivity.loadConsentForm, never reached).
package v5;

public final class k_2 {
    public k_2(n0_2 application, o0_2<d_2> store, o0_2 webView, o0_2<g_2> util, n0_2 resources, q webViewFactory) {
    }
}
