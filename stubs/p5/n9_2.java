// Compile-only stand-in for a consent SDK provider (MainActivity.loadConsentForm, never reached).
package p5;

public final class n9_2 {
    public n9_2(int kind, Object provider) {
    }
}
