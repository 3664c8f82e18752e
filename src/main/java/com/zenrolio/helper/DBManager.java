/*
 * Wraps one SQLite table of favorites keyed by video_id, holding each video's title and thumbnail
 * address. The helper creates the table the first time the database is opened. open() must run
 * before any query or change, and after close() the same object works again only after another
 * open().
 */
package com.zenrolio.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favorite videos, kept in a local SQLite database. open() before use, close() after.
 */
public class DBManager {

    private static final String DB_NAME = "favorites.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "favorites";

    private final DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public DBManager(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * The caller owns the returned cursor and must close it; it reads from the open database.
     */
    public Cursor getAllFavorites() {
        return database.query(TABLE, null, null, null, null, null, null);
    }

    /**
     * Gives zero rows or one, since video_id is unique.
     */
    public Cursor getFavorite(String videoId) {
        return database.query(TABLE, null, "video_id = ?", new String[]{videoId}, null, null, null);
    }

    /**
     * video_id is the primary key, so inserting an id that is already stored fails: insert returns
     * -1 instead of throwing, and the old row stays.
     */
    public void insertFavorite(String videoId, String videoTitle, String videoThumb) {
        ContentValues values = new ContentValues();
        values.put("video_id", videoId);
        values.put("video_title", videoTitle);
        values.put("video_thumb", videoThumb);
        database.insert(TABLE, null, values);
    }

    public void deleteFavorite(String videoId) {
        database.delete(TABLE, "video_id = ?", new String[]{videoId});
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (video_id TEXT PRIMARY KEY, video_title TEXT, video_thumb TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
