// Compile-only stand-in for a language runtime's platform Random base (app.random.ThreadLocalRandomSource).
package platform;

import java.util.Random;

public abstract class PlatformRandom {
    public abstract Random getRandom();
}
