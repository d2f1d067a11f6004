// Compile-only stand-in for the consent SDK's caching provider factory (MainActivity.loadConsentForm, never reached).
package v5;

public final class l0_2 {
    public static o0_2 b(Object factory) {
        return null;
    }
}
