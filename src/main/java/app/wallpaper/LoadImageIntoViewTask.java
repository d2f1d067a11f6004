/*
 * A Runnable that starts a Glide load of an image URL and hands the result to a WallpaperTarget,
 * together with the progress dialog, ad controller and view it was built with.
 */
package app.wallpaper;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class LoadImageIntoViewTask implements Runnable {
  public final ProgressDialog dialog;
  public final View view;
  public final String url;
  public final WallpaperHelper owner;
  public final AdController holder;

  public LoadImageIntoViewTask(WallpaperHelper owner,
                               String url,
                               ProgressDialog dialog,
                               AdController holder,
                               CoordinatorLayout view
  ) {
    this.owner = owner;
    this.url = url;
    this.dialog = dialog;
    this.holder = holder;
    this.view = view;
  }

  @Override
  public final void run() {
    WallpaperHelper owner = this.owner;
    String url = this.url;
    ProgressDialog dialog = this.dialog;
    AdController holder = this.holder;
    View view = this.view;
    // The request uses the application context, so it is not bound to the activity's lifecycle.
    // Only spaces are escaped: "my wall.jpg" becomes "my%20wall.jpg", and other reserved
    // characters pass through unchanged.
    com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(owner.activity.getApplicationContext())
            .load(url.replace(" ", "%20"));
    builder.into(new WallpaperTarget(owner, dialog, holder, view));
  }
}
