// Compile-only stand-in for a consent SDK internal (MainActivity.loadConsentForm, never reached).
package v5;

public final class f_2 {
}
