// Compile-only stand-in for the consent SDK's provider type (MainActivity.loadConsentForm, never reached).
package v5;

public interface o0_2<T> {
    T a_6();
}
