// Compile-only stand-in for the data-transport synchronization guard (obfuscated; app.ui.listeners callbacks).
package c4;

public final class b_2 {
    public interface a_2 {
        Object execute();
    }
}
