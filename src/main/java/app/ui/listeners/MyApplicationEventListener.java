package app.ui.listeners;

import startup.StartupListener;
import startup.StartupStatus;

/**
 * Startup listener that ignores every status event.
 */
public final class MyApplicationEventListener implements StartupListener {

    @Override
    public void onEvent(StartupStatus event) {
        // No action is needed when the event arrives.
    }
}
