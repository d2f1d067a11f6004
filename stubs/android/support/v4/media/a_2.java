// Stand-in for the compiler-outlined string helper: e(s) is new StringBuilder(s).
package android.support.v4.media;

public final class a_2 {
    public static StringBuilder e(String s) {
        return new StringBuilder(s);
    }
}
