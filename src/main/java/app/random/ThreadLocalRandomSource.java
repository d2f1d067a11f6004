package app.random;

import checks.ObjectChecks;
import platform.PlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * JVM implementation of Random. The {@link #getRandom} method will return {@link ThreadLocalRandom}
 */
public final class ThreadLocalRandomSource extends PlatformRandom {
    /**
     * Returns the calling thread's ThreadLocalRandom, so the result should be used on that same
     * thread and not shared.
     */
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        ObjectChecks.checkNotNullExpression(current, "ThreadLocalRandom.current()");
        return current;
    }
}
