// Compile-only stand-in for the consent SDK's form load listener pair (MainActivity.loadConsentForm, never reached).
package v5;

public final class i {
    public i(q7.g_2 onLoaded, q7.f_2 onFailed) {
    }
}
