/*
 * Builds and shows an expanded bottom sheet with the wallpaper's details on each click. It
 * inflates the info layout, fills each text field with the stored value or a placeholder, lists
 * the comma-separated tags in a wrapping row, then creates a theme-styled dialog and keeps it in
 * the activity's bottomSheet field. A new sheet and a new dialog are made on every click.
 */
package app.ui.listeners;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivityNotificationDetail;
import com.app.materialwallpaper.models.Wallpaper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.TagAdapter;
import androidx.core.content.ContextCompat;
import app.wallpaper.AppUtils;

public final class InfoSheetClickListener2 implements View.OnClickListener {
    public final ActivityNotificationDetail activity;
    public final Wallpaper wallpaper;

    public InfoSheetClickListener2(ActivityNotificationDetail activity, Wallpaper wallpaper) {
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View view) {
        // Inflated with no parent; the view only gets attached when it is set as the dialog's
        // content below.
        View inflate = activity.getLayoutInflater().inflate(R.layout.include_info, null);
        FrameLayout frameLayout = inflate.findViewById(R.id.bottom_sheet);
        // The rounded background follows the dark theme preference, as does the dialog style
        // chosen further down.
        int drawableRes = activity.prefs.isDarkTheme()
                ? R.drawable.bg_rounded_dark
                : R.drawable.bg_rounded_default;
        frameLayout.setBackground(ContextCompat.getDrawable(activity, drawableRes));
        // An empty name is shown as "-" rather than as a blank field.
        if (wallpaper.image_name.equals("")) {
            ((TextView) inflate.findViewById(R.id.txt_wallpaper_name)).setText("-");
        } else {
            ((TextView) inflate.findViewById(R.id.txt_wallpaper_name)).setText(wallpaper.image_name);
        }
        ((TextView) inflate.findViewById(R.id.txt_category_name)).setText(wallpaper.category_name);
        // Resolution and size use the string "0" as their empty value and are shown as "-"; any
        // other value is shown unchanged.
        if (wallpaper.resolution.equals("0")) {
            ((TextView) inflate.findViewById(R.id.txt_resolution)).setText("-");
        } else {
            ((TextView) inflate.findViewById(R.id.txt_resolution)).setText(wallpaper.resolution);
        }
        if (wallpaper.size.equals("0")) {
            ((TextView) inflate.findViewById(R.id.txt_size)).setText("-");
        } else {
            ((TextView) inflate.findViewById(R.id.txt_size)).setText(wallpaper.size);
        }
        // An empty mime value falls back to showing "image/jpeg".
        if (wallpaper.mime.equals("")) {
            ((TextView) inflate.findViewById(R.id.txt_mime_type)).setText("image/jpeg");
        } else {
            ((TextView) inflate.findViewById(R.id.txt_mime_type)).setText(wallpaper.mime);
        }
        ((TextView) inflate.findViewById(R.id.txt_view_count)).setText("" +
                AppUtils.formatFileSize(wallpaper.views));
        ((TextView) inflate.findViewById(R.id.txt_download_count)).setText("" +
                AppUtils.formatFileSize(wallpaper.downloads));
        LinearLayout linearLayout = inflate.findViewById(R.id.lyt_tags);
        // The tags row is hidden when the tags string is empty, though the adapter below is still
        // built.
        if (wallpaper.tags.equals("")) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // Splits on commas with no trimming, so "nature, sky" gives "nature" and " sky"; an empty
        // string gives one empty tag, which stays hidden with the row.
        TagAdapter tagAdapter = new TagAdapter(new ArrayList<>(Arrays.asList(wallpaper.tags.split(","))));
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view_tags);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(tagAdapter);
        // Taps on a tag go to an ImageAndTagCallback built on the same activity.
        tagAdapter.clickListener = new ImageAndTagCallback(activity);
        // The dialog is stored on the activity so later code can reach the sheet that is open.
        activity.bottomSheet = activity.prefs.isDarkTheme()
                ? new BottomSheetDialog(activity, R.style.SheetDialogDark)
                : new BottomSheetDialog(activity, R.style.SheetDialogLight);
        activity.bottomSheet.setContentView(inflate);
        activity.bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        BottomSheetDialog bottomSheetDialog = activity.bottomSheet;
        BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
        // Set to expanded before show, so the sheet opens fully instead of peeking.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // register the sheet callback unless an equal one is already present
        EmptySheetCallback sheetCallback = new EmptySheetCallback();
        behavior.addBottomSheetCallback(sheetCallback);
        activity.bottomSheet.show();
        // The dismiss listener is attached after show and gets the same activity.
        activity.bottomSheet.setOnDismissListener(new DismissNotificationListener(activity));
    }
}
