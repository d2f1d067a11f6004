/*
 * A Runnable that has Glide download the image at a URL as a file, with spaces escaped as %20. It
 * passes the outcome to a ShareCallback with the dialog, owner and unescaped URL.
 */
package app.wallpaper;

import android.app.ProgressDialog;

public final class PreloadImageTask implements Runnable {
  public final ProgressDialog dialog;

  public final WallpaperHelper owner;

  public final String url;

  public PreloadImageTask(ProgressDialog dialog,
                          WallpaperHelper owner,
                          String url
  ) {
    this.owner = owner;
    this.url = url;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    WallpaperHelper owner = this.owner;
    String url = this.url;
    ProgressDialog dialog = this.dialog;
    com.bumptech.glide.Glide.with(owner.activity.getApplicationContext())
            .download(url.replace(" ", "%20"))
            .addListener(new ShareCallback(dialog, owner, url))
            .submit();
  }
}
