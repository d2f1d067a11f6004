/*
 * Creates components on demand, each from an Initializer class with a no-argument constructor,
 * after first creating the classes it lists as dependencies. Results are kept in initialized,
 * keyed by class, so each class is created at most once per AppInitializer. inProgress holds the
 * chain of classes currently being built and is used to detect cycles. All of the work runs under
 * one static lock, which the recursive calls re-enter.
 */
package startup;

import android.content.Context;
import androidx.tracing.Trace;

import components.Component;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context context;
    public final HashSet initializing;
    public final HashMap initialized;

    public final void initialize(Class component, HashSet inProgress) {
        synchronized (lock) {
            boolean tracing = Trace.isEnabled();

            try {
                if (tracing) {
                    Trace.beginSection(component.getSimpleName());
                }

                // For a cycle A → B → A, the inner call for A throws IllegalStateException, which
                // B's try block and then A's wrap in InitializationException; only a class already
                // in inProgress at the outermost call surfaces the bare exception.
                if (!inProgress.contains(component)) {
                    if (!initialized.containsKey(component)) {
                        inProgress.add(component);

                        try {
                            Constructor constructor = component.getDeclaredConstructor();
                            Object created = constructor.newInstance();
                            Initializer initializer = (Initializer) created;
                            List dependencies = initializer.dependencies();
                            if (!dependencies.isEmpty()) {
                                Iterator iterator = dependencies.iterator();

                                while (iterator.hasNext()) {
                                    Class dependency = (Class) iterator.next();
                                    if (!initialized.containsKey(dependency)) {
                                        initialize(dependency, inProgress);
                                    }
                                }
                            }

                            // Dependencies are created first, so by the time create runs their
                            // results already sit in initialized.
                            Component result = initializer.create(context);
                            inProgress.remove(component);
                            initialized.put(component, result);
                        } catch (Throwable throwable) {
                            throw new InitializationException(throwable);
                        }
                    } else {
                        initialized.get(component);
                    }
                } else {
                    String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                }
            } finally {
                Trace.endSection();
            }

        }
    }

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        initializing = new HashSet();
        initialized = new HashMap();
    }
}
