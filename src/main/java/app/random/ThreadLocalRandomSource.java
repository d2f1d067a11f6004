package app.random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * JVM implementation of Random. The {@link #getImpl} method will return {@link ThreadLocalRandom}
 */
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    /**
     * Returns the calling thread's ThreadLocalRandom, so the result should be used on that same
     * thread and not shared.
     */
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
