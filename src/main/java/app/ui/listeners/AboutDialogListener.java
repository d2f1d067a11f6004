package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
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

        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_about, null);
        ((TextView) dialog.findViewById(R.id.txt_app_version)).setText(context.getString(R.string.msg_about_version) + " 1.3.9");

        b_2.a_2 builder = new b_2.a_2(context);
        builder.a.p = dialog;
        builder.c(R.string.dialog_option_ok, new DismissOnClickListener());
        builder.e();
    }
}
