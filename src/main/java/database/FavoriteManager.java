/*
 * Keeps a SQLite file, wallpaper.db, with one table per wallpaper list plus tbl_category. Every
 * wallpaper table shares one schema built from WALLPAPER_COLUMNS, and toValues and fromCursor
 * convert a Wallpaper to and from those columns, so all three must name the same fields. The
 * constructor opens the database once, and every instance method works on that shared handle. A
 * list is cached by clearing its table and then saving posts, and it reads back in insertion
 * order.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.materialwallpaper.models.Category;
import com.app.materialwallpaper.models.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local database: favorites, the offline copy of each wallpaper list, and the categories.
 */
public class FavoriteManager extends SQLiteOpenHelper {

    /**
     * Each name becomes a table with the shared wallpaper schema when the database file is first
     * created; getCachedPosts, clearTable and savePosts expect one of these names.
     */
    public static final String[] WALLPAPER_TABLES = {"tbl_favorite", "tbl_recent", "tbl_featured",
            "tbl_popular", "tbl_random", "tbl_gif", "tbl_category_detail"};
    /**
     * All are stored as TEXT; toValues and fromCursor must name exactly these columns.
     */
    public static final String[] WALLPAPER_COLUMNS = {"image_id", "image_name", "image_upload",
            "image_url", "type", "resolution", "size", "mime", "views", "downloads", "tags",
            "category_id", "category_name", "featured", "last_update"};

    public SQLiteDatabase db;

    public FavoriteManager(Context context) {
        super(context, "wallpaper.db", null, 1);
        // Opening the writable database here runs onCreate if wallpaper.db does not exist yet, so
        // the tables are ready before any other method runs.
        this.db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : WALLPAPER_TABLES) {
            // For tbl_favorite this yields CREATE TABLE tbl_favorite (id INTEGER PRIMARY KEY
            // AUTOINCREMENT, image_id TEXT, image_name TEXT, ... last_update TEXT): the join puts
            // " TEXT, " between the names, and the suffix gives the last one its type.
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + String.join(" TEXT, ", WALLPAPER_COLUMNS) + " TEXT)");
        }
        createCategoryTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void createCategoryTable(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_category (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "category_id TEXT, category_name TEXT, category_image TEXT, total_wallpaper TEXT)");
    }

    public boolean isFavorite(String imageId) {
        Cursor cursor = db.rawQuery("SELECT id FROM tbl_favorite WHERE image_id = ?", new String[]{imageId});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    public void addFavorite(Wallpaper wallpaper) {
        // There is no check for an existing row, so adding the same image twice stores two rows;
        // removeFavorite deletes every row with that image_id.
        db.insert("tbl_favorite", null, toValues(wallpaper));
    }

    public void removeFavorite(Wallpaper wallpaper) {
        db.delete("tbl_favorite", "image_id = ?", new String[]{wallpaper.image_id});
    }

    public ArrayList<Wallpaper> getCachedPosts(String table) {
        // The table name is concatenated into the SQL, so it must be an existing table; ORDER BY
        // id returns rows in the order savePosts inserted them.
        return fromCursor(db.rawQuery("SELECT * FROM " + table + " ORDER BY id ASC", null));
    }

    public void clearTable(String table) {
        db.delete(table, null, null);
    }

    public void savePosts(String table, List<Wallpaper> wallpapers) {
        // Rows are inserted one by one in list order, and nothing here removes earlier rows, so
        // replacing a list means calling clearTable first.
        for (Wallpaper wallpaper : wallpapers) {
            db.insert(table, null, toValues(wallpaper));
        }
    }

    public void deleteCategoryWallpapers(String categoryId) {
        db.delete("tbl_category_detail", "category_id = ?", new String[]{categoryId});
    }

    public ArrayList<Category> getAllCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM tbl_category ORDER BY id ASC", null);
        while (cursor.moveToNext()) {
            Category category = new Category();
            category.category_id = cursor.getString(cursor.getColumnIndexOrThrow("category_id"));
            category.category_name = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
            category.category_image = cursor.getString(cursor.getColumnIndexOrThrow("category_image"));
            category.total_wallpaper = cursor.getString(cursor.getColumnIndexOrThrow("total_wallpaper"));
            categories.add(category);
        }
        cursor.close();
        return categories;
    }

    public static ArrayList<Wallpaper> fromCursor(Cursor cursor) {
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        // Each getColumnIndexOrThrow throws if the cursor lacks that column, so the query must
        // return all WALLPAPER_COLUMNS; the cursor is closed here and can't be reused.
        while (cursor.moveToNext()) {
            Wallpaper w = new Wallpaper();
            w.image_id = cursor.getString(cursor.getColumnIndexOrThrow("image_id"));
            w.image_name = cursor.getString(cursor.getColumnIndexOrThrow("image_name"));
            w.image_upload = cursor.getString(cursor.getColumnIndexOrThrow("image_upload"));
            w.image_url = cursor.getString(cursor.getColumnIndexOrThrow("image_url"));
            w.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
            w.resolution = cursor.getString(cursor.getColumnIndexOrThrow("resolution"));
            w.size = cursor.getString(cursor.getColumnIndexOrThrow("size"));
            w.mime = cursor.getString(cursor.getColumnIndexOrThrow("mime"));
            w.views = cursor.getLong(cursor.getColumnIndexOrThrow("views"));
            w.downloads = cursor.getLong(cursor.getColumnIndexOrThrow("downloads"));
            w.tags = cursor.getString(cursor.getColumnIndexOrThrow("tags"));
            w.category_id = cursor.getString(cursor.getColumnIndexOrThrow("category_id"));
            w.category_name = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
            w.featured = cursor.getString(cursor.getColumnIndexOrThrow("featured"));
            w.last_update = cursor.getString(cursor.getColumnIndexOrThrow("last_update"));
            wallpapers.add(w);
        }
        cursor.close();
        return wallpapers;
    }

    public static ContentValues toValues(Wallpaper w) {
        ContentValues values = new ContentValues();
        values.put("image_id", w.image_id);
        values.put("image_name", w.image_name);
        values.put("image_upload", w.image_upload);
        values.put("image_url", w.image_url);
        values.put("type", w.type);
        values.put("resolution", w.resolution);
        values.put("size", w.size);
        values.put("mime", w.mime);
        values.put("views", w.views);
        values.put("downloads", w.downloads);
        values.put("tags", w.tags);
        values.put("category_id", w.category_id);
        values.put("category_name", w.category_name);
        values.put("featured", w.featured);
        values.put("last_update", w.last_update);
        return values;
    }
}
