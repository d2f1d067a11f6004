// Compile-only stand-in for the data-transport context (app.ui.listeners.DelegatingCallback).
package transport;

public final class TransportContext {
}
