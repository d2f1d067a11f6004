package app.ui.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCropWallpaper;
import com.google.android.material.snackbar.Snackbar;

/**
 * Glide custom target for the wallpaper bitmap shown in the crop screen.
 *
 * <p>{@link #b} unwraps the loaded {@code Drawable} as a {@code BitmapDrawable},
 * applies it to the activity's CropImageView, and wires the
 * Set-Wallpaper button. {@link #f} surfaces a Snackbar on load failure.
 */
public final class CropImageTarget extends f3.c_2<Drawable> {
    /**
     * The Set-Wallpaper button is wired only after a successful load, so it cannot act before a
     * bitmap exists.
     */
    public final ActivityCropWallpaper activity;

    public CropImageTarget(ActivityCropWallpaper activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object resource) {
        Drawable dr = (Drawable) resource;
        // The cast assumes Glide delivered a BitmapDrawable; any other Drawable type throws
        // ClassCastException here.
        activity.bitmap = ((BitmapDrawable) dr).getBitmap();
        activity.cropImageView.setImageBitmap(activity.bitmap);
        activity.findViewById(R.id.btn_set_wallpaper)
                .setOnClickListener(new SetWallpaperClickListener(this));
    }

    @Override
    public final void f(Drawable errorDrawable) {
        Snackbar.h(activity.layout,
                activity.getString(R.string.snack_bar_failed)).i();
    }

    /**
     * Nothing needs releasing when the load is cleared.
     */
    @Override public final void l(Drawable dr) {}
}
