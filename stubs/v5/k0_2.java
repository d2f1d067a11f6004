// Compile-only stand-in for the consent SDK's delegating provider (MainActivity.loadConsentForm, never reached).
package v5;

public final class k0_2<T> implements o0_2<T> {
    public o0_2<T> r;

    @Override
    public T a_6() {
        return r.a_6();
    }
}
