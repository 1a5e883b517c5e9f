package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's own database: the player's settings (kept in memory, written by save()), the data
 * tables read from the client files (messages, music, quests) and, for each of those files, the
 * length and digest it had when it was last read, so that an unchanged file is not read again.
 */
public class SettingsStore extends SQLiteOpenHelper {
    public final SQLiteDatabase database;
    public final HashMap<String, String> settings = new HashMap<>();

    public SettingsStore(Context context) {
        super(context, "client.db", null, 1);
        database = getWritableDatabase();
        Cursor c = database.query("settings", new String[] {"key", "value"}, null, null, null, null, null);
        while (c.moveToNext()) {
            settings.put(c.getString(0), c.getString(1));
        }
        c.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE settings (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE filecache (path TEXT PRIMARY KEY, length INTEGER, flags INTEGER, digest TEXT)");
        db.execSQL("CREATE TABLE msgstringtable (line INTEGER PRIMARY KEY, text TEXT)");
        db.execSQL("CREATE TABLE mp3 (map TEXT PRIMARY KEY, bgm TEXT)");
        db.execSQL("CREATE TABLE questid2display (id INTEGER PRIMARY KEY, title TEXT, icon TEXT, image TEXT, texts TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final void put(String key, int value) {
        settings.put(key, Integer.toString(value));
    }

    public final void put(String key, boolean value) {
        settings.put(key, Boolean.toString(value));
    }

    // Stores a text setting; kind 0 is plain text.
    public final void put(String key, int kind, String value) {
        settings.put(key, value);
    }

    public final String getString(String key, String fallback) {
        String value = settings.get(key);
        return value != null ? value : fallback;
    }

    /** The index-th of a list of text settings (key0, key1, ...). */
    public final String getString(String key, int index) {
        return getString(key + index, null);
    }

    public final boolean getBoolean(String key, boolean fallback) {
        String value = settings.get(key);
        return value != null ? Boolean.parseBoolean(value) : fallback;
    }

    // The int setting under the key, or the fallback.
    public final int count(String key, int fallback) {
        try {
            String value = settings.get(key);
            return value != null ? Integer.parseInt(value) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // Writes the settings to the database, with the screen orientation picked (AppPaths.orientation).
    public final void save() {
        put("orientation", AppPaths.orientation);
        database.beginTransaction();
        try {
            database.delete("settings", null, null);
            ContentValues values = new ContentValues();
            for (Map.Entry<String, String> e : settings.entrySet()) {
                values.put("key", e.getKey());
                values.put("value", e.getValue());
                database.insert("settings", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final int validate(String path, int length, int flags, String digest) {
        return findCache(path, length, flags, digest);
    }

    // The row of the file read last time if it had this length, flags and digest, else -1.
    public final int findCache(String path, int length, int flags, String digest) {
        Cursor c = database.query("filecache", new String[] {"rowid"}, "path=? AND length=? AND flags=? AND digest=?",
                new String[] {path, Integer.toString(length), Integer.toString(flags), digest}, null, null, null);
        int row = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        return row;
    }

    public final void saveCache(String path, int length, int flags, String digest) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("length", length);
        values.put("flags", flags);
        values.put("digest", digest);
        database.insertWithOnConflict("filecache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // The message of the message table with this line number, or null.
    public final String find(int line) {
        Cursor c = database.query("msgstringtable", new String[] {"text"}, "line=?",
                new String[] {Integer.toString(line)}, null, null, null);
        String text = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return text;
    }

    // The music file the mp3 table names for a map, or null.
    public final String bgm(String map) {
        Cursor c = database.query("mp3", new String[] {"bgm"}, "map=?", new String[] {map}, null, null, null);
        String bgm = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return bgm;
    }

    public final void saveQuests(HashMap<Integer, QuestInfo> quests) {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (Map.Entry<Integer, QuestInfo> e : quests.entrySet()) {
                QuestInfo q = e.getValue();
                values.put("id", e.getKey());
                values.put("title", q.title);
                values.put("icon", q.iconName);
                values.put("image", q.imageName);
                values.put("texts", String.join("#", q.texts));
                database.insertWithOnConflict("questid2display", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
