/*
 * Opens a version 1 SQLite file and turns rows into string arrays for model constructors. rows
 * runs a query and copies every column as a string. first limits the query to one row and returns
 * a full-length array even when there are no rows, so callers can index [0] without checking the
 * length.
 */
package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.PlaylistModel;
import tv.vivo.player.models.WordModels;

/**
 * What the app's back end stored on the device. The app only reads these tables.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public DatabaseHandler(Context context) {
        // The version stays 1 and onUpgrade does nothing, so a schema change in onCreate reaches
        // only newly created files.
        super(context, "tiivi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet.
        db.execSQL("CREATE TABLE app_info(mac_address TEXT, device_key TEXT, expired_date TEXT)");
        db.execSQL("CREATE TABLE words(user_account TEXT, mac_address TEXT, device_key TEXT, expire_date TEXT,"
                + " playlist_expire_date TEXT, no_recently_channels TEXT, no_recently_movies TEXT, no_recently_series TEXT)");
        db.execSQL("CREATE TABLE playlists(name TEXT, url TEXT, expire_date TEXT, is_current INTEGER)");
        db.execSQL("CREATE TABLE notifications(title TEXT, message TEXT, created INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    List<String[]> rows(String sql, String... args) {
        List<String[]> rows = new ArrayList<>();
        // Each call opens the database, and try-with-resources closes both cursor and database
        // when the block ends, even on an exception.
        try (SQLiteDatabase db = getReadableDatabase(); Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    // getString returns null for a NULL column, so array entries can be null.
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    String[] first(String sql, int columns, String... args) {
        // The caller's SQL must not already end in a LIMIT clause, since ' LIMIT 1' is appended.
        List<String[]> rows = rows(sql + " LIMIT 1", args);
        // With no rows, returns a new array of columns entries, all null; for example, an empty
        // playlists table makes getCurrentPlaylist see a null url and return null.
        return rows.isEmpty() ? new String[columns] : rows.get(0);
    }

    public WordModels getWordModels() {
        // 8 matches the words table's column count, so a missing row still yields a full-length
        // array.
        return new WordModels(first("SELECT * FROM words", 8));
    }

    public AppInfoModel getAppInfo() {
        return new AppInfoModel(first("SELECT * FROM app_info", 3));
    }

    public PlaylistModel getCurrentPlaylist() {
        // Null when no row has is_current = 1 or its url is NULL; with several current rows,
        // whichever row SQLite returns first wins.
        String url = first("SELECT url FROM playlists WHERE is_current = 1", 1)[0];
        return url == null ? null : new PlaylistModel(url);
    }

    public String getPlaylistExpireDate(String url) {
        return first("SELECT expire_date FROM playlists WHERE url = ?", 1, url)[0];
    }

    public List<String[]> getNotifications() {
        // Newest first by created; HomeActivity compares the largest created value with a saved
        // one.
        return rows("SELECT title, message FROM notifications ORDER BY created DESC");
    }

    public long getLastNotification() {
        // MAX over an empty table still yields one row holding NULL, so having no notifications
        // gives 0 rather than an exception.
        String created = first("SELECT MAX(created) FROM notifications", 1)[0];
        return created == null ? 0 : Long.parseLong(created);
    }
}
