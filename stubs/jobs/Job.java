// Compile-only stand-in for a coroutine library's Job and its context key (shimmer.ShimmerHelper).
package jobs;

import context.Context2;

public interface Job {
    int CODE = 0;

    boolean isActive();

    final class Key implements Context2.Key<Job> {
        public static final Key INSTANCE = new Key();
    }
}
