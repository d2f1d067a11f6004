/*
 * Runs one of two jobs, chosen by mode: 0 starts the category request for a CategoryFragment, and
 * any other value writes a PreferenceQueue's items to its preference key.
 */
package app.ui.fragments;

import android.content.SharedPreferences;

import api.ApiClient;

import storage.PreferenceQueue;

public final class CategoryLoadTask implements Runnable {
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CategoryFragment fragment = (CategoryFragment) target;
                // The call is stored on the fragment so onDestroy can cancel it.
                fragment.categoriesCall = ApiClient.createApi(fragment.prefs.getBaseUrl()).getCategories();
                fragment.categoriesCall.enqueue(new CategoryCallback(fragment));
                return;
            default:
                PreferenceQueue queue = (PreferenceQueue) target;
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = queue.preferences.edit();
                    String key = queue.key;
                    StringBuilder builder = new StringBuilder();
                    // Each item is followed by the separator, so "a" and "b" with "," give "a,b,",
                    // and an empty list gives an empty string.
                    for (String item : queue.items) {
                        builder.append(item);
                        builder.append(queue.separator);
                    }
                    // commit writes synchronously while the items lock is still held.
                    editor.putString(key, builder.toString()).commit();
                }
        }
    }
    public CategoryLoadTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
