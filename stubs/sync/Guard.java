// Compile-only stand-in for the data-transport synchronization guard (app.ui.listeners.PageLoadHandler).
package sync;

public final class Guard {
    /**
     * Returns Object here, unlike the data-transport guard, whose CriticalSection is generic and
     * returns its type parameter.
     */
    public interface CriticalSection {
        Object execute();
    }
}
