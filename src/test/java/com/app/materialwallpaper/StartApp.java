/*
 * Starts the local API server on a free port and reports how far the launcher activity gets. It
 * then points the app's base_url preference at the server, builds MainActivity and waits for the
 * first tab's list to fill. It prints the toolbar title, tab titles and popular wallpaper names,
 * and renders the window to a PNG. The class uses AppTest's static settings() and waitFor without
 * extending it, and NATIVE graphics mode lets the draw call produce real pixels.
 */
package com.app.materialwallpaper;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.ActivitySplash;
import com.app.materialwallpaper.activities.MainActivity;
import com.app.materialwallpaper.models.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui.fragments.TabLayoutFragment;
import app.ui.fragments.WallpaperListFragment;
import server.ApiServer;

/**
 * The start command (README): the host's part. Starts the API stand-in, then the app as the system
 * would (its Application, then the launcher), shows where the launcher stops, and opens the main
 * screen behind the access check with base_url set to the stand-in. Prints what the screen shows
 * and writes target/main-screen.png. Run only on request: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl reports the one actually bound.
        ApiServer server = ApiServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("API stand-in:  " + server.baseUrl());
        System.out.println("Application:   " + app.getClass().getName());

        // The launch intent is resolved from the manifest, so the printed class is whatever
        // activity the app declares as its launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher:      " + launcher.getComponent().getClassName());
        try {
            // Both outcomes are reported rather than failing the run. On failure the cause chain
            // is followed to its root, so the printed error is the innermost exception.
            Robolectric.buildActivity(ActivitySplash.class, launcher).setup();
            System.out.println("               passed the access check");
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("               stopped at the access check in fetchConfig: " + cause);
        }

        // Committed synchronously before MainActivity is built, so the screen's first requests go
        // to the server started above.
        AppTest.settings().edit().putString("base_url", server.baseUrl()).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment must be the TabLayoutFragment and its first child the popular list;
        // the casts throw if that order changes.
        TabLayoutFragment tabs = (TabLayoutFragment) main.getSupportFragmentManager().getFragments().get(0);
        WallpaperListFragment popular = (WallpaperListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        // Polls until the popular list holds items, since loading finishes off the test thread.
        AppTest.waitFor(() -> !popular.items.isEmpty());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println("Main screen:   " + toolbar.getTitle());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.viewPager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(tabs.viewPager.getAdapter().getPageTitle(i)));
        }
        System.out.println("Tabs:          " + titles);
        List<String> names = new ArrayList<>();
        for (Object item : popular.items) {
            names.add(((Wallpaper) item).image_name);
        }
        System.out.println("Popular:       " + names);

        View screen = main.getWindow().getDecorView();
        // Waits until the first list image has a drawable, so the saved PNG shows a loaded picture
        // and not an empty cell.
        AppTest.waitFor(() -> ((ImageView) popular.recyclerView.findViewById(R.id.image)).getDrawable() != null);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:        target/main-screen.png");
        // Not reached if any step above throws, so a failed run leaves the server running until
        // the process ends.
        server.stop();
    }
}
