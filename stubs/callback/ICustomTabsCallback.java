// Compile-only stand-in for the custom-tabs callback binder interface (customtabs.ICustomTabsService writes it as a binder).
package callback;

import android.os.IBinder;

public interface ICustomTabsCallback extends IBinder {
}
