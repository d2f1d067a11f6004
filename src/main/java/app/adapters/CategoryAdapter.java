/*
 * Binds categories into cards. Each row shows the name, hides the wallpaper count and colours the
 * card from a saved theme flag. It loads the category image with Glide from a URL built on a
 * stored base URL. Taps go through CategoryClickListener to an optional OnCategoryClickListener.
 * The list is kept by reference, so a caller's changes appear once the adapter is notified.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.AppUtils;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.models.Category;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Category> categories;

    public CategoryAdapter(Context context, ArrayList<Category> arrayList) {
        this.categories = arrayList;
        this.context = context;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }

    /**
     * May stay null, in which case taps on rows do nothing.
     */
    public CategoryAdapter.OnCategoryClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;

        Category category = categories.get(i);
        viewHolder.title.setText(category.category_name);
        viewHolder.totalWallpapers.setVisibility(View.GONE);

        // Read on every bind, so a theme or base-URL change shows on rows bound afterwards.
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // An unset theme counts as false, giving the shimmer colour. True gives the dark toolbar
        // colour.
        if (prefs.getBoolean("theme", false)) {
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorToolbarDark));
        } else {
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorShimmer));
        }

        // Spaces in the file name are escaped. Example: "sunset beach.jpg" becomes base +
        // "/upload/category/sunset%20beach.jpg". A built-in default base is used when none is
        // stored.
        String imageUrl = prefs.getString("base_url", "http://10.0.2.2/material_wallpaper")
                + "/upload/category/" + category.category_image.replace(" ", "%20");
        // The application context ties the request to the app's lifetime, not the screen's. The
        // AppUtils thumbnail shows until the full image arrives, and DiskCacheStrategy.ALL caches
        // both the source and the cropped result.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .dontAnimate()
                .thumbnail(AppUtils.loadGlideDrawable(context))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .centerCrop()
                .into(viewHolder.image);

        // A new listener per bind captures this row's category, so recycled views report the right
        // item.
        viewHolder.parentLayout.setOnClickListener(new CategoryClickListener(this, category, i));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView totalWallpapers;
        public ImageView image;
        public CardView cardView;
        public FrameLayout parentLayout;

        public CategoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.category_name);
            totalWallpapers = view.findViewById(R.id.total_wallpaper);
            image = view.findViewById(R.id.category_image);
            cardView = view.findViewById(R.id.card_view);
            parentLayout = view.findViewById(R.id.lyt_parent);
        }
    }
}
