// Compile-only stand-in for the consent SDK's component graph (MainActivity.loadConsentForm, never reached).
package v5;

public final class e {
    public n0_2 c;
    public o0_2<g_2> d;
    public o0_2<d_2> e;
    public o0_2<t0> g;
    public f_2 h;
}
