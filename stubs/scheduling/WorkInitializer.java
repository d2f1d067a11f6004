// Compile-only stand-in for the data-transport work initializer (app.ui.listeners.DelegatingCallback).
package scheduling;

import eventstore.EventStore;
import transport.TransportContext;

public final class WorkInitializer {
    public final EventStore store = new EventStore();
    /**
     * Ignores calls; the library schedules upload jobs.
     */
    public final Scheduler scheduler = (context, attempt) -> {
    };

    public interface Scheduler {
        void schedule(TransportContext context, int attempt);
    }
}
