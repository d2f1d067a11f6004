/*
 * Builds and shows a new about dialog on every click. It inflates the about layout, fills in the
 * version line and adds an OK button whose listener only dismisses the dialog.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySettings;

public final class AboutDialogListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public AboutDialogListener(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.activity;

        // Inflated with a null parent, so the root view's layout params are dropped and the
        // AlertDialog supplies the parent.
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_about, null);
        ((TextView) dialog.findViewById(R.id.txt_app_version)).setText(context.getString(R.string.msg_about_version) + " 1.3.9");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialog);
        builder.setPositiveButton(R.string.dialog_option_ok, new DismissDialogClickListener());
        builder.show();
    }
}
