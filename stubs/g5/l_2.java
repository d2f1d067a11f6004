// Stand-in for the ad SDK's precondition checks (not rebuilt).
package g5;

public final class l_2 {
    public static void d(String message) {
    }

    public static Object i(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
