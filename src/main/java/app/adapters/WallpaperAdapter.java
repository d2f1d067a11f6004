/*
 * Feeds a staggered RecyclerView from one list that mixes wallpapers, native ad slots and a
 * trailing loading marker. getItemViewType sorts these into three view kinds, and
 * onCreateViewHolder and onBindViewHolder must agree with it. Pages arrive through setItems or
 * addWithAds, which first drop the loading marker; showLoading and setLoaded add and remove that
 * marker. Wallpaper rows load their image with Glide from a URL built on each bind, and ad rows
 * start a native ad request on bind.
 */
package app.adapters;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.models.Wallpaper;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;

import java.util.List;

import adutils.AdRequestHelper;
import adview.NativeAdHelper;
import app.ui.listeners.DelegatingCallback;
import config.AdConfig;
import config.AppPrefs;
import p5.c80;
import p5.g20;
import p5.qz;

/**
 * The wallpaper grid. A null entry at the end of the list is the loading row, and an entry with no
 * image_upload is a native ad slot; onLoadMoreListener is asked for the next page once the last
 * item is in view, until setLoaded is called.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }

    public Activity activity;
    /**
     * Raw list of Wallpaper or null. Every read casts to Wallpaper, so nothing else may be stored
     * in it.
     */
    public List items;
    public AdConfig adConfig;
    public AppPrefs prefs;
    public OnItemClickListener clickListener;
    public OnLoadMoreListener onLoadMoreListener;
    /**
     * Reset by setLoaded, so that another page may be asked for.
     */
    public boolean loadMoreRequested = false;

    public WallpaperAdapter(Activity activity, RecyclerView recyclerView, List items) {
        this.activity = activity;
        this.items = items;
        this.adConfig = new AdConfig(activity);
        this.prefs = new AppPrefs(activity);
        // The cast needs the RecyclerView to already have a StaggeredGridLayoutManager, and the
        // full-span rows built below also rely on it.
        recyclerView.addOnScrollListener(new AdPlacementScrollListener(this,
                (StaggeredGridLayoutManager) recyclerView.getLayoutManager()));
        recyclerView.addOnScrollListener(new WallpaperScrollStateListener(this));
    }

    @Override
    public int getItemViewType(int position) {
        Wallpaper wallpaper = (Wallpaper) items.get(position);
        // Example: [w1, adSlot, null] gives types 0, 2, 1.
        return wallpaper == null ? 1 : wallpaper.image_upload == null ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Loading and ad rows span every column, while wallpaper rows take one cell.
        if (viewType != 0) {
            view = viewType == 1 ? new ProgressBar(parent.getContext())
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Wallpaper wallpaper = (Wallpaper) items.get(position);
        // The loading row is a bare ProgressBar and needs no binding.
        if (wallpaper == null) {
            return;
        }
        if (wallpaper.image_upload == null) {
            loadNativeAd(holder.itemView);
            return;
        }
        ImageView image = holder.itemView.findViewById(R.id.image);
        // An upload path has its spaces escaped, so "my pic.jpg" becomes base +
        // "/upload/my%20pic.jpg". The base URL is read from prefs on every bind.
        String url = "url".equals(wallpaper.type) ? wallpaper.image_url
                : prefs.getBaseUrl() + "/upload/" + wallpaper.image_upload.replace(" ", "%20");
        Glide.with(activity.getApplicationContext()).load(url).centerCrop().into(image);
        holder.itemView.setOnClickListener(new WallpaperClickListener(this, wallpaper, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Wallpaper> wallpapers) {
        // Drops the loading row first, so the new page goes after the last wallpaper rather than
        // after the marker.
        setLoaded();
        // Taken before addAll, so the inserted range starts at the first new item.
        int start = items.size();
        items.addAll(wallpapers);
        notifyItemRangeInserted(start, wallpapers.size());
    }

    /**
     * Adds the page, then one native ad slot after it.
     */
    public void addWithAds(List<Wallpaper> wallpapers) {
        setItems(wallpapers);
        // A new Wallpaper has a null image_upload, which getItemViewType reports as an ad slot.
        items.add(new Wallpaper());
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Asks AdMob for the slot's native ad, which DelegatingCallback binds once it loads; the row
     * stays empty until then, and for the other networks.
     */
    private void loadNativeAd(View view) {
        NativeAdHelper ad = new NativeAdHelper();
        ad.activity = activity;
        ad.darkTheme = prefs.isDarkTheme();
        ad.adContainer = view.findViewById(R.id.native_ad_view_container);
        ad.templateView = view.findViewById(R.id.admob_native_ad_container);
        ad.mediaView = view.findViewById(R.id.media_view);
        ad.backgroundView = view.findViewById(R.id.background);
        // A visible template view ends the call, so a rebound row that already shows it makes no
        // new request. Any ad type other than "admob" ends the call too.
        if (ad.templateView.getVisibility() == View.VISIBLE || !adConfig.getAdType().equals("admob")) {
            return;
        }
        String adUnitId = adConfig.preferences.getString("admob_native_unit_id", "0");
        n4.e0_2 adLoaderBuilder = (n4.e0_2) new n4.i(n4.n_2.f.b, activity, adUnitId, new qz()).d(activity, false);
        // A RemoteException from either step ends this attempt, and the row stays empty.
        try {
            adLoaderBuilder.U1(new g20(new DelegatingCallback(ad)));
            new AdLoader(activity, adLoaderBuilder.b()).loadAd(AdRequestHelper.adMobRequest(activity, Boolean.FALSE).build());
        } catch (RemoteException e) {
            c80.h("Failed to load native ad", e);
        }
    }

    public void showLoading() {
        // Adds the marker only when the list does not already end in one, so there is at most one
        // at the end. An empty list gets one.
        if (items.isEmpty() || items.get(items.size() - 1) != null) {
            items.add(null);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void setLoaded() {
        loadMoreRequested = false;
        int last = items.size() - 1;
        // On an empty list, last is -1 and nothing is removed.
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        // Rebinding every row picks up a changed base URL or theme, since bind reads both from
        // prefs.
        notifyDataSetChanged();
    }
}
