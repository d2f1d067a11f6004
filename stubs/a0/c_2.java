// Stand-in for the consent SDK's precondition check (not rebuilt).
package a0;

public final class c_2 {
    public static Object l(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
