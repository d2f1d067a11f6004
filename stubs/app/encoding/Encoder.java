// Compile-only stand-in for the data-transport JSON encoder (app.dispatch.HandlerRegistry): encodes nothing.
package app.encoding;

import java.util.Map;

public final class Encoder {
    public Encoder(Map encoders, Map valueEncoders, ObjectEncoder fallback) {
    }

    public static final class Builder {
        public static final ObjectEncoder DEFAULT_FALLBACK = new ObjectEncoder() {
        };
    }
}
