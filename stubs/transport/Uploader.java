// Compile-only stand-in for the data-transport uploader (app.ui.listeners.PageLoadHandler): store is its event store.
package transport;

import eventstore.EventStore;

public final class Uploader {
    public final EventStore store = new EventStore();
}
