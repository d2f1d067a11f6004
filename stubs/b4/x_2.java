// Compile-only stand-in for the data-transport SQLite event store (obfuscated; app.ui.listeners callbacks).
package b4;

public final class x_2 {
    public void b(int eventCount, x3.c_2.a_2 reason, String logSource) {
    }

    public interface a_2 {
        Object apply(Object input);
    }

    public static final class b_2 {
        public b_2(String name, String value) {
        }
    }
}
