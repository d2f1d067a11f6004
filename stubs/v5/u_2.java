// Compile-only stand-in for the consent SDK's web client provider (MainActivity.loadConsentForm, never reached).
package v5;

public final class u_2 implements o0_2<t> {
    public u_2(n0_2 application, o0_2 webView, o0_2<t0> bridge, f_2 permissions, k0_2 form, o0_2<g_2> util) {
    }

    @Override
    public t a_6() {
        return null;
    }
}
