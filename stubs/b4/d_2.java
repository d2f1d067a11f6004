// Compile-only stand-in for a data-transport store task (obfuscated; app.ui.listeners.CursorLoaderHandler).
package b4;

public final class d_2 {
    public Object f() {
        return null;
    }
}
