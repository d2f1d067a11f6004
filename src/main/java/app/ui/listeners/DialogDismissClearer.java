package app.ui.listeners;

import android.content.DialogInterface;

import com.app.materialwallpaper.activities.ActivityWallpaperDetail;

public final class DialogDismissClearer implements DialogInterface.OnDismissListener {
    public final ActivityWallpaperDetail detail;

    public DialogDismissClearer(ActivityWallpaperDetail detail) {
        this.detail = detail;
    }

    /**
     * Clears bottomSheetDialog so later code sees the sheet as closed; DelegatingCallback tolerates this
     * null.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        detail.bottomSheetDialog = null;
    }
}
