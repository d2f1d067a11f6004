// Compile-only stand-in for the data-transport synchronization guard (app.ui.listeners.DelegatingCallback).
package synchronization;

public final class SynchronizationGuard {
    /**
     * Only the nested CriticalSection exists here, returning Object, unlike the data-transport
     * guard, an interface whose generic CriticalSection is run through runCriticalSection.
     */
    public interface CriticalSection {
        Object execute();
    }
}
