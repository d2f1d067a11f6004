// Compile-only stand-in for a coroutine library's CoroutineScope (shimmer.ShimmerHelper).
package jobs;

import context.Context2;

public interface Scope {
    Context2 getContext();
}
