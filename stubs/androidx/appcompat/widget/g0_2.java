// Stand-in for the compiler-outlined string helper: b(s, i) is s + i.
package androidx.appcompat.widget;

public final class g0_2 {
    public static String b(String s, int i) {
        return s + i;
    }
}
