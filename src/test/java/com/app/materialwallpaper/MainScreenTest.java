package com.app.materialwallpaper;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.Werwolf.wallpaper.Walls.and.Papers.R;
import com.app.materialwallpaper.activities.MainActivity;
import com.app.materialwallpaper.activities.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTest {

    @Test
    public void mainScreenShowsTitleAndThreeNavigationItems() {
        assertTrue(context() instanceof MyApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Walls and Papers", String.valueOf(toolbar.getTitle()));
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu();
        assertEquals(3, menu.size());
        assertEquals(activity.getString(R.string.title_nav_category), String.valueOf(menu.getItem(1).getTitle()));
    }
}
