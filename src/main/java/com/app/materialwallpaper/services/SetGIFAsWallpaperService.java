/*
 * Live wallpaper service whose engine decodes the GIF once in onCreate, then redraws it from a
 * self-reposting Runnable on the main looper. On Android P and later the file becomes an
 * AnimatedImageDrawable that animates itself; on earlier versions a Movie is stepped by elapsed
 * time. onVisibilityChanged starts and stops the frame loop, and surface loss or destruction
 * cancels it.
 */
package com.app.materialwallpaper.services;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.File;

/**
 * The GIF live wallpaper: plays the file that the "setGif" save stored in the "settings"
 * preferences (`path` + "/" + `gif_name`), scaled to fit the screen and centred, in a loop while
 * the wallpaper is visible.
 */
public class SetGIFAsWallpaperService extends WallpaperService {

    /**
     * At 40 ms between frames, the loop draws at most 25 frames per second.
     */
    public static final long FRAME_DELAY_MS = 40L;

    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    /**
     * Each engine is its own Runnable, so removeCallbacks(this) cancels exactly its own pending
     * frame.
     */
    public final class GifEngine extends Engine implements Runnable {

        public final Handler handler = new Handler(Looper.getMainLooper());
        public Drawable drawable;
        public Movie movie;
        public long startTime;
        public boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
            // The file name comes from the two preference keys at engine creation, so a later
            // change applies only to a new engine.
            File file = new File(prefs.getString("path", "") + "/" + prefs.getString("gif_name", ""));
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(file));
                    if (drawable instanceof AnimatedImageDrawable) {
                        ((AnimatedImageDrawable) drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                        ((AnimatedImageDrawable) drawable).start();
                    }
                } else {
                    movie = Movie.decodeFile(file.getPath());
                }
            } catch (Exception e) {
                // A decode failure is logged and leaves drawable and movie null, so every frame is
                // plain black.
                Log.e("SetGIFAsWallpaper", "Cannot read " + file, e);
            }
            // Movie frames are timed from this moment.
            startTime = SystemClock.uptimeMillis();
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            visible = isVisible;
            // Removing first keeps at most one frame pending, even if visibility is reported twice
            // in a row.
            handler.removeCallbacks(this);
            if (isVisible) {
                run();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            // Without a surface there is nothing to draw on, so the loop stops.
            handler.removeCallbacks(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            visible = false;
            handler.removeCallbacks(this);
            if (drawable instanceof AnimatedImageDrawable) {
                ((AnimatedImageDrawable) drawable).stop();
            }
        }

        /** Draws one frame and, while visible, the next one after FRAME_DELAY_MS. */
        @Override
        public void run() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas can return null, for example while the surface is not ready. That
                // frame is skipped, but the loop still reposts.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawFrame(canvas);
                }
            } catch (Exception e) {
                Log.e("SetGIFAsWallpaper", "Cannot draw", e);
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (visible) {
                // A hidden engine stops reposting, and onVisibilityChanged restarts the loop.
                handler.postDelayed(this, FRAME_DELAY_MS);
            }
        }

        public void drawFrame(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            int width = drawable != null ? drawable.getIntrinsicWidth() : movie != null ? movie.width() : 0;
            int height = drawable != null ? drawable.getIntrinsicHeight() : movie != null ? movie.height() : 0;
            if (width <= 0 || height <= 0) {
                return;
            }
            // Fits the whole image: a 400x300 GIF on a 1080x1920 canvas gets min(2.7, 6.4) = 2.7,
            // so it is drawn 1080x810 with a top offset of 555.
            float scale = Math.min(canvas.getWidth() / (float) width, canvas.getHeight() / (float) height);
            canvas.save();
            canvas.translate((canvas.getWidth() - width * scale) / 2f, (canvas.getHeight() - height * scale) / 2f);
            canvas.scale(scale, scale);
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
            } else {
                // Example: 2500 ms after start with a 1000 ms GIF, the time is set to 500. A zero
                // duration pins the frame at 0.
                int duration = movie.duration();
                movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0);
                movie.draw(canvas, 0, 0);
            }
            canvas.restore();
        }
    }
}
