// Compile-only stand-in for a data-transport store task (obfuscated; app.ui.listeners.CallbackDispatcher).
package b4;

public final class c_2 {
    public Object c() {
        return null;
    }
}
