/*
 * Shows recent search queries, newest first. They are stored oldest first as a Gson-serialised
 * SearchHistory in their own preferences file. loadRecentSearches reads the store, and the
 * constructor and addRecentSearch reverse the result for display. addRecentSearch rewrites the
 * store and then reloads, so the rows follow the store. Row taps go through
 * SearchSuggestionClickListener.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public final class RecentSearchAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of Strings in display order, newest first. onBindViewHolder casts each element to
     * String.
     */
    public ArrayList recentSearches;
    public SharedPreferences prefs;

    /**
     * JSON wrapper: Gson writes the field name list as the key of the stored array.
     */
    public static final class SearchHistory implements Serializable {
        public ArrayList<String> list = new ArrayList<>();
    }

    /**
     * Most queries kept in the store; the oldest one is dropped first.
     */
    public static final int MAX_RECENT_SEARCHES = 10;

    public interface OnRecentSearchClickListener {
    }

    /**
     * The tap handler casts this to SplashAdHandler and its holder to ActivitySearch, so it must
     * be set to such an object before any row is tapped.
     */
    public OnRecentSearchClickListener clickListener;

    public RecentSearchAdapter(Context context) {
        prefs = context.getSharedPreferences("PREF_RECENT_SEARCH", Context.MODE_PRIVATE);
        recentSearches = loadRecentSearches();
        // Reversed, so rows appear in the opposite order to their stored order, newest first.
        Collections.reverse(recentSearches);
    }

    public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout parentLayout;

        public RecentSearchViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            parentLayout = view.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RecentSearchViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_suggestion, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RecentSearchViewHolder viewHolder = (RecentSearchViewHolder) holder;

        String query = (String) recentSearches.get(i);
        viewHolder.title.setText(query);
        viewHolder.parentLayout.setOnClickListener(new SearchSuggestionClickListener(this, query, i));
    }

    @Override
    public int getItemCount() {
        return this.recentSearches.size();
    }

    public ArrayList loadRecentSearches() {
        // A missing key yields "", which gives an empty list without parsing.
        String json = prefs.getString("_SEARCH_HISTORY_KEY", "");
        if (json.equals("")) {
            return new ArrayList();
        } else {
            SearchHistory searchHistory = (SearchHistory) new Gson().fromJson(json, SearchHistory.class);
            // Guards against Gson returning null or a missing list. The copy lets callers reverse
            // or edit it without touching the parsed object.
            return searchHistory == null || searchHistory.list == null ? new ArrayList() : new ArrayList(searchHistory.list);
        }
    }

    /**
     * Stores a query as the newest entry: blank input is ignored and a query already in the store
     * moves to the end instead of being listed twice. The shown list is then reloaded, newest first.
     */
    public void addRecentSearch(String query) {
        // Blank or whitespace-only input stores nothing. Otherwise "  cats " is stored as "cats".
        if (query == null || query.trim().equals("")) {
            return;
        }
        String entry = query.trim();
        ArrayList<String> stored = loadRecentSearches();
        // Exact, case-sensitive match. Example: [a, cats, b] plus "cats" gives [a, b, cats].
        stored.remove(entry);
        stored.add(entry);
        // Drops from the front, the oldest end. Ten stored plus one new entry leaves ten, without
        // the first.
        while (stored.size() > MAX_RECENT_SEARCHES) {
            stored.remove(0);
        }
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.list = stored;
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the reload below sees the new list.
        prefs.edit().putString("_SEARCH_HISTORY_KEY", new Gson().toJson(searchHistory)).apply();
        recentSearches = loadRecentSearches();
        Collections.reverse(recentSearches);
        notifyDataSetChanged();
    }
}
