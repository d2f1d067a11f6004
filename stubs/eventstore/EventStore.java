// Compile-only stand-in for the data-transport event store (transport listeners): holds no events.
package eventstore;

import java.util.Collections;
import java.util.List;

import transport.Encoding;
import transport.TransportContext;

public final class EventStore {
    public static final Encoding ENCODING = new Encoding();
    public final Clock clock = System::currentTimeMillis;

    /**
     * Always empty; the library reads contexts from its database.
     */
    public List<TransportContext> loadActiveContexts() {
        return Collections.emptyList();
    }

    public void cleanUp() {
    }

    public interface Function {
        Object apply(Object input);
    }

    public interface Clock {
        long getTime();
    }
}
