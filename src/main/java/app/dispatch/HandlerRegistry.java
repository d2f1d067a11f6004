/*
 * Builds, once at class load, a shared Encoder that maps HandlerRegistry, Handler2 and Handler to
 * their own encoder instances, plus the builder's default fallback; subclasses supply only the
 * Handler2 from getHandler.
 */
package app.dispatch;

import app.encoding.Encoder;
import app.encoding.ObjectEncoder;
import app.handler.Handler;
import app.handler.Handler2;
import java.util.HashMap;

public abstract class HandlerRegistry {
    public static final Encoder ENCODER;

    static {
        HashMap encoders = new HashMap<>();
        HashMap secondaryEncoders = new HashMap<>();
        ObjectEncoder fallback = Encoder.Builder.DEFAULT_FALLBACK;
        // Registering a class in the first map clears any entry for it in the second.
        encoders.put(HandlerRegistry.class, HandlerRegistryEncoder.INSTANCE);
        secondaryEncoders.remove(HandlerRegistry.class);
        encoders.put(Handler2.class, Handler2Encoder.INSTANCE);
        secondaryEncoders.remove(Handler2.class);
        encoders.put(Handler.class, HandlerEncoder.INSTANCE);
        secondaryEncoders.remove(Handler.class);
        // Both maps are copied into new HashMaps; the secondary one is still empty here.
        ENCODER = new Encoder(new HashMap<>(encoders), new HashMap<>(secondaryEncoders), fallback);
    }

    public abstract Handler2 getHandler();
}
