// Compile-only stand-in for Firebase Messaging's wake-lock release (obfuscated; app.ui.listeners.SplashAdHandler).
package z8;

import android.content.Intent;

public final class n0_2 {
    public static void a(Intent intent) {
    }
}
