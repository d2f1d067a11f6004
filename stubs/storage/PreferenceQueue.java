// Compile-only stand-in for Firebase Messaging's preference-backed topic queue (app.ui.fragments.CategoryLoadTask).
package storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PreferenceQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public SharedPreferences preferences;
    public String key;
    public String separator;
}
