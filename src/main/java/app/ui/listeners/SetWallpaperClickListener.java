/*
 * Handles the Set Wallpaper button on the crop screen. It captures the cropped bitmap, then opens
 * a single-choice dialog whose rows update selectedOption and whose OK button starts the apply
 * flow.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityCropWallpaper;

public final class SetWallpaperClickListener implements View.OnClickListener {
    public final CropImageTarget presenter;

    public SetWallpaperClickListener(CropImageTarget presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        ActivityCropWallpaper crop = presenter.activity;
        String[] dialogOptions = crop.getResources().getStringArray(R.array.dialog_set_crop_wallpaper);
        // Matches the preselected row 0, so pressing OK without tapping a row still applies the
        // first option.
        crop.selectedOption = dialogOptions[0];
        // The crop is taken now, so moving the crop frame while the dialog is open does not change
        // the bitmap that gets applied.
        crop.bitmap = crop.cropImageView.getCroppedImage();

        AlertDialog.Builder builder = new AlertDialog.Builder(crop);
        builder.setTitle(R.string.dialog_set_title);
        builder.setSingleChoiceItems(dialogOptions, 0, new CropOptionListener(crop, dialogOptions));
        builder.setPositiveButton(R.string.dialog_option_ok, new ApplyWallpaperClickListener(crop));

        builder.create();
        builder.show();
    }
}
