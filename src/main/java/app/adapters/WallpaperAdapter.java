package app.adapters;

import android.app.Activity;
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

import java.util.List;

import config.AdConfig;
import config.AppPrefs;

/**
 * The wallpaper grid. A null entry at the end of the list is the loading row; onLoadMoreListener
 * is asked for the next page once the last item is in view, until setLoaded is called.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }

    public Activity activity;
    public List items;
    public AdConfig adConfig;
    public AppPrefs layoutMode;
    public OnItemClickListener clickListener;
    public OnLoadMoreListener onLoadMoreListener;
    public boolean adRequested = false;

    public WallpaperAdapter(Activity activity, RecyclerView recyclerView, List items) {
        this.activity = activity;
        this.items = items;
        this.adConfig = new AdConfig(activity);
        this.layoutMode = new AppPrefs(activity);
        recyclerView.addOnScrollListener(new AdPlacementScrollListener(this,
                (StaggeredGridLayoutManager) recyclerView.getLayoutManager()));
        recyclerView.addOnScrollListener(new WallpaperScrollStateListener(this));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = new ProgressBar(parent.getContext());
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
        if (wallpaper == null) {
            return;
        }
        ImageView image = holder.itemView.findViewById(R.id.image);
        String url = "url".equals(wallpaper.type) ? wallpaper.image_url
                : layoutMode.getBaseUrl() + "/upload/" + wallpaper.image_upload.replace(" ", "%20");
        Glide.with(activity.getApplicationContext()).load(url).centerCrop().into(image);
        holder.itemView.setOnClickListener(new WallpaperClickListener(this, wallpaper, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Wallpaper> wallpapers) {
        setLoaded();
        int start = items.size();
        items.addAll(wallpapers);
        notifyItemRangeInserted(start, wallpapers.size());
    }

    /**
     * The native ad slots between pages stay out: the ad network never fills them here.
     */
    public void addWithAds(List<Wallpaper> wallpapers) {
        setItems(wallpapers);
    }

    public void showLoading() {
        if (items.isEmpty() || items.get(items.size() - 1) != null) {
            items.add(null);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void setLoaded() {
        adRequested = false;
        int last = items.size() - 1;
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
        notifyDataSetChanged();
    }
}
