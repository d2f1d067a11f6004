/*
 * Process-wide static state shared between the list and detail screens. LoadMoreWallpapersCallback
 * appends to wallpapers and updates page as pages arrive.
 */
package app.wallpaper;

import com.app.materialwallpaper.models.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * What a list hands to the detail screen: the list, the tapped item, and how to load more of it.
 */
public final class WallpaperRepository {
    public static List<Wallpaper> wallpapers = new ArrayList<>();
    /**
     * position and selectedIndex are plain ints that stay 0 until a list sets them.
     */
    public static int position;
    public static String selectedImageId;
    public static int selectedIndex;
    public static String filter;
    public static String sortOrder;
    public static int page;
    public static String gifPath;
    public static String gifName;
}
