// Compile-only stand-in for the consent SDK's form builder (MainActivity.loadConsentForm, never reached).
package p5;

public final class na0 {
    public v5.n_2 s;
    public Object r;
}
