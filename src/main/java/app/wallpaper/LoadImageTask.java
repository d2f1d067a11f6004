/*
 * A Runnable that has Glide download the image at a URL as a file and reports the outcome to a
 * SetGifCallback, which holds the dialog, view, owner and unescaped URL.
 */
package app.wallpaper;

import android.app.ProgressDialog;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class LoadImageTask implements Runnable {

  public final WallpaperHelper owner;

  public final String url;

  public final ProgressDialog dialog;

  public final View view;

  public LoadImageTask(ProgressDialog dialog,
                       CoordinatorLayout view,
                       WallpaperHelper owner,
                       String url
  ) {
    this.owner = owner;
    this.url = url;
    this.dialog = dialog;
    this.view = view;
  }

  @Override
  public final void run() {
    WallpaperHelper owner = this.owner;
    String url = this.url;
    ProgressDialog dialog = this.dialog;
    View view = this.view;
    // submit() starts the request without a view target, so the result arrives only through the
    // listener. Spaces become %20 first.
    com.bumptech.glide.Glide.with(owner.activity.getApplicationContext())
        .download(url.replace(" ", "%20"))
        .addListener(new SetGifCallback(dialog, view, owner, url))
        .submit();
  }
}
