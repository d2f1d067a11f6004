/*
 * Shows the wallpapers saved in the local tbl_favorite table as a staggered grid, with the highest
 * id first. onAttach stores the host activity, and onCreateView builds the favorites manager,
 * settings, theme colour and adapter from it before the first load, so it must run before
 * loadFavorites. loadFavorites is the single path that queries the table, swaps the adapter's
 * items, switches the empty-state view and rebinds the click listener. onResume calls it again.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import app.adapters.WallpaperAdapter;
import config.AppPrefs;
import database.FavoriteManager;

public class FavoriteFragment extends Fragment {

    /**
     * Serves both as the empty-list size and as a visibility value; 0 equals View.VISIBLE.
     */
    public static final int ZERO_VALUE = 0;
    public AppPrefs settings;
    public View notFoundLayout;
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public FavoriteManager database;
    public RelativeLayout parentView;
    public Activity activity;
    public View rootView;

    public FavoriteFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rereads the table on every onResume call, so changes made elsewhere replace the list that was
        // built in onCreateView.
        loadFavorites();
    }
    //..LOAD WALLPAPER FAVORITE..//
    public final void loadFavorites() {
        // Queries the manager's open database handle directly. Sorting by id descending lists the
        // row with the highest id first, for example id 9 before id 4.
        Cursor cursor = database.db.rawQuery("SELECT * FROM tbl_favorite ORDER BY id DESC", null);
        ArrayList wallpapers = FavoriteManager.fromCursor(cursor);
        // The adapter's list is replaced outright rather than appended to, so each load shows
        // exactly the rows read now.
        adapter.items = wallpapers;
        adapter.refresh();
        if (wallpapers.size() == ZERO_VALUE) {
            // With no rows this shows the empty layout, because the value 0 is View.VISIBLE.
            notFoundLayout.setVisibility(ZERO_VALUE);
        } else {
            notFoundLayout.setVisibility(View.GONE);
        }
        // A new listener is built on each load so that it holds the list just read, the same list
        // the adapter now shows.
        adapter.clickListener = new WallpaperClickListener(this, wallpapers);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(com.Werwolf.wallpaper.Walls.and.Papers.R.layout.fragment_favorite, container, false);
        notFoundLayout = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.lyt_not_found);
        // Uses the activity stored by onAttach. The manager and the prefs below are both built
        // from it.
        database = new FavoriteManager(activity);

        settings = new AppPrefs(activity);
        SharedPreferences preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit();
        SharedPreferences appSetting = activity.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = appSetting.edit();
        long date = System.currentTimeMillis();
        activity.getSharedPreferences("ads_setting", Context.MODE_PRIVATE).edit();

        parentView = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.parent_view);
        if (settings.isDarkTheme()) {
            parentView.setBackgroundColor(getResources().getColor(com.Werwolf.wallpaper.Walls.and.Papers.R.color.colorBackgroundDark));
        } else {
            parentView.setBackgroundColor(getResources().getColor(com.Werwolf.wallpaper.Walls.and.Papers.R.color.colorBackgroundLight));
        }

        recyclerView = rootView.findViewById(com.Werwolf.wallpaper.Walls.and.Papers.R.id.recyclerView);
        // The span count comes from the user's column setting; with 3 it lays out three staggered
        // columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(settings.getWallpaperColumns(), StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts empty; the loadFavorites call below fills it.
        adapter = new WallpaperAdapter(activity, recyclerView, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // This is the first load; onResume, which follows in the lifecycle, queries the table
        // again.
        loadFavorites();

        return rootView;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context would throw
        // ClassCastException here.
        activity = (Activity) context;
    }
}
