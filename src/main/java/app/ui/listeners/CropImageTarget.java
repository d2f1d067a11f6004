package app.ui.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCropWallpaper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;

/**
 * Glide custom target for the wallpaper bitmap shown in the crop screen.
 *
 * <p>{@link #onResourceReady} unwraps the loaded {@code Drawable} as a {@code BitmapDrawable},
 * applies it to the activity's CropImageView, and wires the
 * Set-Wallpaper button. {@link #onLoadFailed} surfaces a Snackbar on load failure.
 */
public final class CropImageTarget extends CustomTarget<Drawable> {
    /**
     * The Set-Wallpaper button is wired only after a successful load, so it cannot act before a
     * bitmap exists.
     */
    public final ActivityCropWallpaper activity;

    public CropImageTarget(ActivityCropWallpaper activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable dr = (Drawable) resource;
        // The cast assumes Glide delivered a BitmapDrawable; any other Drawable type throws
        // ClassCastException here.
        activity.bitmap = ((BitmapDrawable) dr).getBitmap();
        activity.cropImageView.setImageBitmap(activity.bitmap);
        activity.findViewById(R.id.btn_set_wallpaper)
                .setOnClickListener(new SetWallpaperClickListener(this));
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        Snackbar.make(activity.layout,
                activity.getString(R.string.snack_bar_failed), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Nothing needs releasing when the load is cleared.
     */
    @Override public final void onLoadCleared(Drawable dr) {}
}
