/*
 * Wraps one SQLite file at schema version 1 holding a single table, dmsg, of eleven text columns.
 * onCreate builds the table on first open, and insert, clearTable and query each open the database
 * on demand through the helper.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Saved messages: table dmsg holds category, type, id and message, then seven spare text columns.
 */
public class MessageDatabase extends SQLiteOpenHelper {

    public MessageDatabase(Context context) {
        super(context, "dailymessage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE dmsg (category TEXT, type TEXT, id TEXT, message TEXT, extra1 TEXT, extra2 TEXT,"
                + " extra3 TEXT, extra4 TEXT, extra5 TEXT, extra6 TEXT, extra7 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String table, String... values) {
        // The eleven placeholders are bound in order from values, so callers pass eleven strings;
        // the table name is joined into the SQL text.
        getWritableDatabase().execSQL("INSERT INTO " + table + " VALUES (?,?,?,?,?,?,?,?,?,?,?)", values);
    }

    public void clearTable(String table) {
        // A null where clause deletes every row but keeps the table.
        getWritableDatabase().delete(table, null, null);
    }

    public Cursor query(String table) {
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }
}
