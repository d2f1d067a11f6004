/*
 * Builds and shows a bottom sheet with the current wallpaper's details. It inflates the info
 * layout and fills its text views, using placeholders for empty or "0" values. It lays out the
 * comma-separated tags in a row-based list, then creates a theme-matched BottomSheetDialog, stores
 * it on the activity, expands it and shows it. A new sheet and adapter are built on every click.
 */
package app.ui.listeners;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityWallpaperDetail;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.TagAdapter;
import app.wallpaper.AppUtils;

public final class InfoSheetClickListener implements View.OnClickListener {
    public final ActivityWallpaperDetail activity;

    @Override
    public final void onClick(View view) {
        ActivityWallpaperDetail activity = this.activity;
        Wallpaper wallpaper = activity.currentWallpaper;

        // Inflated with no parent, so the view is attached only later through setContentView.
        View viewList = activity.getLayoutInflater().inflate(R.layout.include_info, null);
        FrameLayout frameLayout = viewList.findViewById(R.id.bottom_sheet);

        frameLayout.setBackground(
                ContextCompat.getDrawable(activity, activity.themeManager.isDarkTheme() ? R.drawable.bg_rounded_dark : R.drawable.bg_rounded_default));

        // An empty name is shown as "-".
        if (wallpaper.image_name.equals("")) {
            ((TextView) viewList.findViewById(R.id.txt_wallpaper_name)).setText("-");
        } else {
            ((TextView) viewList.findViewById(R.id.txt_wallpaper_name)).setText(wallpaper.image_name);
        }

        ((TextView) viewList.findViewById(R.id.txt_category_name)).setText(wallpaper.category_name);

        // Only the exact string "0" becomes "-". An empty resolution or size string is shown as it
        // is.
        if (wallpaper.resolution.equals("0")) {
            ((TextView) viewList.findViewById(R.id.txt_resolution)).setText("-");
        } else {
            ((TextView) viewList.findViewById(R.id.txt_resolution)).setText(wallpaper.resolution);
        }

        if (wallpaper.size.equals("0")) {
            ((TextView) viewList.findViewById(R.id.txt_size)).setText("-");
        } else {
            ((TextView) viewList.findViewById(R.id.txt_size)).setText(wallpaper.size);
        }

        // An empty MIME value is displayed as the literal "image/jpeg".
        if (wallpaper.mime.equals("")) {
            ((TextView) viewList.findViewById(R.id.txt_mime_type)).setText("image/jpeg");
        } else {
            ((TextView) viewList.findViewById(R.id.txt_mime_type)).setText(wallpaper.mime);
        }

        ((TextView) viewList.findViewById(R.id.txt_view_count)).setText("" + AppUtils.formatFileSize(wallpaper.views));
        ((TextView) viewList.findViewById(R.id.txt_download_count)).setText("" + AppUtils.formatFileSize(wallpaper.downloads));

        LinearLayout lytTag = viewList.findViewById(R.id.lyt_tags);
        // Only the visibility depends on this check. The adapter below is still built for empty
        // tags.
        if (wallpaper.tags.equals("")) {
            lytTag.setVisibility(View.GONE);
        } else {
            lytTag.setVisibility(View.VISIBLE);
        }

        // For example, "a,b" gives ["a","b"] and "a, b" gives ["a"," b"], because parts are not
        // trimmed. An empty string gives one empty element. It is copied into an ArrayList because
        // Arrays.asList is a fixed-size view.
        ArrayList<String> tags = new ArrayList<>(Arrays.asList(wallpaper.tags.split(",")));
        TagAdapter tagAdapter = new TagAdapter(tags);
        RecyclerView recyclerView = viewList.findViewById(R.id.recycler_view_tags);
        // Row direction with FLEX_START places the tags left to right from the start edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(tagAdapter);
        tagAdapter.clickListener = new DelegatingCallback(activity);

        if (activity.themeManager.isDarkTheme()) {
            // Each click replaces the stored dialog. Any earlier instance is not dismissed here.
            activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.SheetDialogDark);
        } else {
            activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.SheetDialogLight);
        }
        activity.bottomSheetDialog.setContentView(viewList);
        // getWindow is called after setContentView, and the flag makes the status bar translucent
        // while the sheet is up.
        activity.bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        BottomSheetDialog dialog = activity.bottomSheetDialog;
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = dialog.getBehavior();
        // Set before show, so the sheet opens fully expanded instead of at its peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        EmptySheetCallback callback = new EmptySheetCallback();
        // addBottomSheetCallback keeps the same callback from being added twice.
        bottomSheetBehavior.addBottomSheetCallback(callback);

        if (!activity.isFinishing()) {
            activity.bottomSheetDialog.show();
        }

        // Registered after show. It still runs when this dialog is later dismissed.
        activity.bottomSheetDialog.setOnDismissListener(new DialogDismissClearer(activity));
    }

    public InfoSheetClickListener(ActivityWallpaperDetail activity) {
        this.activity = activity;
    }
}
