/*
 * Builds one startup component after the initializers named by dependencies have run.
 */
package startup;

import android.content.Context;

import components.Component;

import java.util.List;

public interface Initializer<T> {
    Component create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
