// Compile-only stand-in for the SDK start-up listener that app.ui.listeners.MyApplicationEventListener implements.
package startup;

public interface StartupListener {
    void onEvent(StartupStatus status);
}
