// Compile-only stand-in for Firebase Messaging (not rebuilt; app.ui.listeners.DelegatingCallback): auto-init is off.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final App a = new App();
    public final AutoInit g = new AutoInit();

    public static final class App {
        public boolean f() {
            return false;
        }
    }

    public static final class AutoInit {
        public Boolean c = Boolean.FALSE;

        public void a() {
        }
    }
}
