// Compile-only stand-in for the consent SDK's instance provider (MainActivity.loadConsentForm, never reached).
package v5;

public final class n0_2<T> implements o0_2<T> {
    private final T instance;

    public n0_2(T instance) {
        this.instance = instance;
    }

    @Override
    public T a_6() {
        return instance;
    }
}
