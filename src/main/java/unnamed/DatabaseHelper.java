/*
 * Opens a SQLite database named "mydb" at schema version 1. onCreate and onUpgrade are empty, so
 * no tables are created and a version change leaves the schema unchanged.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // A null factory makes SQLite use its default cursor factory.
        super(context, "mydb", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVer, int newVer) {

    }
}
