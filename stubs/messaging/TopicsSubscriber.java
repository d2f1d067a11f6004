// Compile-only stand-in for Firebase Messaging's topic subscriber (app.ui.listeners.DelegatingCallback): no topics, no sync.
package messaging;

public final class TopicsSubscriber {
    public final Store store = new Store();
    public boolean syncScheduled;

    /**
     * No-op; Firebase schedules a topics sync.
     */
    public void syncWithDelay(long delaySeconds) {
    }

    public static final class Store {
        public Object nextTopicOperation() {
            return null;
        }
    }
}
