// Compile-only stand-in for the consent SDK's web view factory (MainActivity.loadConsentForm, never reached).
package v5;

public final class q {
    public o0_2<r_2> r;
    public Object s;

    public q(o0_2 webView, u_2 client) {
        this.r = webView;
        this.s = client;
    }
}
