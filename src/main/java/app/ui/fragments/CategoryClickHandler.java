/*
 * Serves two unrelated callbacks through one owner object, whose type depends on the entry point.
 * As a category click listener the owner must be a CategoryFragment, and as an EventStore function
 * it must be an EventStore. Using the wrong entry point for the owner fails with a
 * ClassCastException.
 */
package app.ui.fragments;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.adapters.CategoryAdapter;

import com.app.materialwallpaper.activities.ActivityCategoryDetails;
import com.app.materialwallpaper.activities.MainActivity;
import com.app.materialwallpaper.models.Category;

import eventstore.EventStore;

import transport.Encoding;

public final class CategoryClickHandler implements CategoryAdapter.OnCategoryClickListener, EventStore.Function {
    public final Object owner;
    @Override
    public final void onCategoryClick(Category category) {
        CategoryFragment fragment = (CategoryFragment) this.owner;
        int defaultIndex = CategoryFragment.defaultIndex;
        fragment.getClass();
        // The chosen category reaches the details screen as the "key.EXTRA_OBJC" extra, and the
        // host activity must be a MainActivity for the ad calls below.
        Intent intent = new Intent(fragment.activity, ActivityCategoryDetails.class);
        intent.putExtra("key.EXTRA_OBJC", category);
        fragment.startActivity(intent);
        ((MainActivity) fragment.activity).adController.showInterstitial();
        ((MainActivity) fragment.activity).releaseAds();
    }

    public CategoryClickHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object object) {
        EventStore store = (EventStore) this.owner;
        SQLiteDatabase database = (SQLiteDatabase) object;
        Encoding encoding = EventStore.ENCODING;
        store.getClass();
        // Removes every dropped-event row, then stores the clock's current time as the last
        // metrics upload; apply always returns null.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }
}
