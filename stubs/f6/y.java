// Stand-in for the Play services Task implementation (not rebuilt): listeners run on the main looper, posted, once the task ends.
package f6;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class y extends i {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    @Override
    public synchronized boolean n() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object j() {
        return result;
    }

    @Override
    public synchronized Exception i() {
        return exception;
    }

    @Override
    public y p(d_2 listener) {
        return whenDone(k_2.a, () -> listener.e(this));
    }

    @Override
    public y d(Executor executor, f_2 listener) {
        return whenDone(executor, () -> {
            if (n()) {
                listener.a(result);
            }
        });
    }

    @Override
    public y q(e_2 listener) {
        return whenDone(k_2.a, () -> {
            if (!n()) {
                listener.c(exception);
            }
        });
    }

    void finish(Object value, Exception error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    private y whenDone(Executor executor, Runnable action) {
        Runnable task = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(task);
                return this;
            }
        }
        task.run();
        return this;
    }
}
