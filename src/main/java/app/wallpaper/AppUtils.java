/*
 * Static helpers for the wallpaper screens: reading a file into memory, applying the saved theme,
 * styling the window and system bars, formatting sizes and names, and checking the network. They
 * also save downloaded image bytes and then share them, offer them to another app, or set them as
 * an animated live wallpaper. The helpers keep no state of their own. The theme, app-open token
 * and GIF location live in the "settings" preferences, and the GIF location is also put in
 * WallpaperRepository's static fields.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.services.SetGIFAsWallpaperService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AppUtils {
  /**
   * Reads the whole file into one array sized from its length, so files over Integer.MAX_VALUE
   * bytes are refused before any read. A single read may return fewer bytes than asked, so the
   * loop keeps reading at the advanced offset until the array is full or the stream ends. An empty
   * file returns an empty array without reading. A file that shrinks during the read ends the loop
   * early and throws.
   */
  public static byte[] readFileBytes(File file) throws IOException {
    long length = file.length();
    if (length > Integer.MAX_VALUE) {
      throw new IOException("File is too large!");
    }
    byte[] content = new byte[(int) length];
    int offset = 0;
    InputStream is = new FileInputStream(file);
    try {
      while (offset < content.length) {
        int result = is.read(content, offset, content.length - offset);
        if (result < 0) {
          break;
        }
        offset += result;
      }
    } finally {
      // Closing in finally releases the stream even when a read throws.
      is.close();
    }
    if (offset < content.length) {
      throw new IOException("Could not completely read file " + file.getName());
    }
    return content;
  }

  public static void applyTheme(Context context) {
    // setTheme only affects views inflated after it, so this must run
    // before the content view is set.
    SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    preferences.edit();
    // A missing "theme" key means the light theme.
    boolean darkTheme = preferences.getBoolean("theme", false);

    // Apply theme based on saved preference
    if (darkTheme) {
      context.setTheme(R.style.AppDarkTheme);
    } else {
      context.setTheme(R.style.AppTheme);
    }
  }
  /**
   * Starts a Glide request for a drawable with center-crop applied. The caller still has to supply
   * the source and the target.
   */
  @SuppressWarnings("unchecked")
  public static com.bumptech.glide.RequestBuilder<Drawable> loadGlideDrawable(Context context) {
    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
    return (com.bumptech.glide.RequestBuilder<Drawable>) requestManager.asDrawable()
            .centerCrop();
  }
  /**
   * apply() updates the in-memory preferences at once and writes to disk later, so the logged read
   * already shows 0.
   */
  public static void resetAppOpenToken(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("app_open_token", 0);
    editor.apply();
    Log.d("AppOpenAdsToken", "Reset app open token : " + preferences.getInt("app_open_token", 0));
  }

  /**
   * Saves bytes under a folder named after the app, then acts on action. "download" only saves.
   * "share" and "setWith" open a chooser. "setGif" stores the path and opens the live wallpaper
   * picker. Any other value only saves. A failed save throws IOException; other exceptions are
   * printed and swallowed.
   */
  public static void saveImageToGallery(Activity activity,
                                        byte[] bytes,
                                        String fileName,
                                        String action) throws IOException {
    try {
      File file;
      // API 30 and up save under the shared Pictures folder, and older versions use a folder at
      // the storage root. Both folders are named after the app.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/" + activity.getString(R.string.app_name));
      } else {
        file = new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name));
      }

      // If the folder neither exists nor can be created, nothing is written, no action runs and
      // the save fails.
      boolean isDirectoryCreated = file.exists() || file.mkdirs();
      if (isDirectoryCreated) {
        File imageFile = new File(file,
                fileName);
        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
          outputStream.write(bytes);
          outputStream.flush();
        }

        // The media-scanner broadcast for the written file lets gallery apps list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // From here on, file names the image itself, not the folder. The "setWith" and "setGif"
        // branches rely on that.
        file = new File(imageFile.getAbsolutePath());
        Uri uri2 = Uri.fromFile(file);
        mediaScanIntent.setData(uri2);
        activity.sendBroadcast(mediaScanIntent);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Handle different actions
        Intent sharingIntent;
        String sharingTitle;
        // Switching on a null action throws NullPointerException. The RuntimeException handler
        // below prints it after the file has already been written.
        switch (action) {
          case "download":
            // Do nothing for download action
            break;
          case "share":
            // Prepare the intent for sharing the image
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingTitle = "Share Image";
            sharingIntent.setType("image/*");
            String shareText = activity.getResources().getString(R.string.share_text)
                    + "\n" + "https://play.google.com/store/apps/details?id=com.Werwolf.wallpaper.Walls.and.Papers";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + imageFile.getAbsolutePath()));
            activity.startActivity(Intent.createChooser(sharingIntent, sharingTitle));
            break;
          case "setWith":
            sharingIntent = new Intent(Intent.ACTION_ATTACH_DATA);
            sharingTitle = "Set as:";
            sharingIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // Because file now points at the image, the chooser lists apps that accept an image as
            // attached data.
            sharingIntent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "image/*");
            sharingIntent.putExtra("mimeType", "image/*");
            activity.startActivity(Intent.createChooser(sharingIntent, sharingTitle));
            break;
          case "setGif":
            String filePath ;
            // Rebuilds the same folder path as above, because the folder and the file name are
            // stored separately. For example, a fileName of "clip.gif" stores the Pictures folder
            // for the app and "clip.gif".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
              filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                      + "/" + activity.getString(R.string.app_name);
            } else {
              filePath = Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name);
            }
            WallpaperRepository.gifPath = filePath;
            WallpaperRepository.gifName = file.getName();
            SharedPreferences prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("path", WallpaperRepository.gifPath);
            editor.putString("gif_name", WallpaperRepository.gifName);
            editor.apply();
            // Clearing the current wallpaper can fail with IOException. That failure is only
            // printed, and the picker still opens.
            try {
              WallpaperManager.getInstance(activity).clear();
            } catch (IOException e) {
              e.printStackTrace();
            }
            // The live wallpaper picker opens with SetGIFAsWallpaperService preselected, and the
            // user still confirms it there.
            Intent liveWallpaperIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            ComponentName componentName = new ComponentName(activity, SetGIFAsWallpaperService.class);
            liveWallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
            activity.startActivity(liveWallpaperIntent);
            Log.d("GIF_PATH", WallpaperRepository.gifPath);
            Log.d("GIF_NAME", WallpaperRepository.gifName);
            break;
        }
      } else {
        throw new IOException("Cannot create " + file);
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }

  /**
   * Lets content draw behind the status and navigation bars and keeps the layout stable as the
   * bars appear or hide. The translucent flags are cleared because the bar colors set below have
   * no effect while they are on. The status bar becomes transparent, and the navigation bar takes
   * the dark toolbar color.
   */
  public static void setImmersiveWindow(Activity activity) {
    activity.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    Window window= activity.getWindow();
    WindowManager.LayoutParams winParams = window.getAttributes();
    winParams.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    window.setAttributes(winParams);
    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.colorToolbarDark));
  }

  /**
   * Same as setImmersiveWindow, except that the navigation bar is also transparent.
   */
  public static void setFullscreenWindow(Activity activity) {
    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    Window window= activity.getWindow();
    WindowManager.LayoutParams winParams = window.getAttributes();
    winParams.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    window.setAttributes(winParams);
    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
  }

  /**
   * Formats a byte count with decimal units, one decimal place and a one-letter suffix. The
   * exponent counts how many times 1000 fits: 1500 gives exp 1, so "1.5K", and 2500000 gives exp
   * 2, so "2.5M". Values under 1000, negatives included, come back as the bare number with no
   * unit. The decimal separator follows the default locale.
   */
  public static String formatFileSize(long size) {
    if (size < 1000) return "" + size;
    int exp = (int) (Math.log(size) / Math.log(1000));
    String pre = ("KMGTPE").charAt(exp - 1) + "";
    return String.format("%.1f%c", size / Math.pow(1000, exp), pre.charAt(0)); }

  /**
   * Returns the text after the last '/'. A path with no slash, such as "a.jpg", comes back whole,
   * and one ending in '/' gives an empty string.
   */
  public static String getFileName(String path) {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public static void applyToolbarColor(Activity activity, Toolbar toolbar) {
      toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorToolbarDark));
  }

   public static void applyNavigationBarTheme(Activity activity) {
       activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.colorToolbarDark));
   }
  /**
   * Runs only on API 26 and up. setSystemUiVisibility replaces every flag with the
   * light-navigation one, so layout flags set earlier by the window helpers are dropped.
   */
  public static void setLightNavigationBar(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.white));
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
  }


  /**
   * Decodes standard Base64 and builds the string with the platform default charset, which is
   * UTF-8 on Android. Malformed input makes Base64.decode throw IllegalArgumentException.
   */
  public static String decodeBase64(String encoded) {
    byte[] decodedBytes = Base64.decode(encoded.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    return new String(decodedBytes);
  }

  /**
   * No decoder: the text comes back exactly as it was given.
   */
  public static String decode(String text) {
    return text;
  }

  /**
   * Run after a request has failed: reports whether a network is there at all. The callers show
   * the same failure message either way.
   */
  public static boolean handleRequestFailure(Context context) {
    return isNetworkAvailable(context);
  }

  /**
   * Returns true when an active network is connected or connecting. Any exception while asking,
   * such as a null connectivity service, counts as no network.
   */
  public static boolean isNetworkAvailable(Context context) {
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo != null && (activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting());
    } catch (Exception e) {
      return false;
    }
  }
}
