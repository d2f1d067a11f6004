// Stand-in for an obfuscated empty app-open listener (not the recyclerview class) used by MyApplication on return to the foreground.
package androidx.recyclerview.widget;

import app.adevents.AdEventListener;

public final class o implements AdEventListener {
    @Override
    public void onShowAdComplete() {
    }
}
