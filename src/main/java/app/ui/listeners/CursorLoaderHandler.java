/*
 * Serves three callback roles through one holder field, which each method reads as a different
 * type: an ActivitySplash for onShowAdComplete, a b4.d_2 for execute and a Map of sets for apply.
 * The holder must match the role in use, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.database.Cursor;

import app.adevents.AdEventListener;
import com.app.materialwallpaper.activities.ActivitySplash;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CursorLoaderHandler implements AdEventListener, c4.b_2.a_2, b4.x_2.a_2 {

    public final Object holder;

    public CursorLoaderHandler(Object holder) {
        this.holder = holder;
    }

    @Override
    public final void onShowAdComplete() {

        ActivitySplash activitySplash = (ActivitySplash) this.holder;

        activitySplash.fetchConfig();
    }

    @Override
    public final Object execute() {
        return ((b4.d_2) this.holder).f();
    }

    @Override
    public final Object apply(Object o) {
        Map map = (Map) this.holder;
        Cursor cursor = (Cursor) o;

        // Groups the string pairs of each row by the row's id
        while (cursor.moveToNext()) {
            // The id is boxed to Long for both get and put; example rows with ids 7, 7 and 9 leave
            // key 7 with two pairs and key 9 with one.
            long mediaId = cursor.getLong(0);
            Set<b4.x_2.b_2> set = (Set<b4.x_2.b_2>) map.get(mediaId);
            if (set == null) {
                set = new HashSet<>();
                map.put(mediaId, set);
            }
            set.add(new b4.x_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
