// Compile-only stand-in for Play Core's service connection (never created here).
package o7;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class p_2 {
    public final Object f = new Object();
    public final List<com.google.android.gms.tasks.TaskCompletionSource> e = new ArrayList<>();
    public final AtomicInteger k = new AtomicInteger();
    public final g_2 b = new g_2("ServiceConnection");

    public Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
