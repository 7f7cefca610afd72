/*
 * Opens or creates the SQLite file recordingdatabase.db and, on first creation, adds a recorddata
 * table for name, path, length and time added.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class RecordingDatabaseHelper extends SQLiteOpenHelper implements BaseColumns {

    /**
     * Passed to the superclass; raising it makes SQLiteOpenHelper call onUpgrade for an existing
     * file.
     */
    public static int databaseVersion = 1;

    public RecordingDatabaseHelper(Context context){
        super(context, "recordingdatabase.db", null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Create table
        String sqlCreateTableCommand = "CREATE TABLE " + "recorddata" + " (" +
                _ID + " INTEGER PRIMARY KEY ," +
                "recording_name" + " TEXT," +
                "file_path" + " TEXT," +
                "length" + " TEXT," +
                "time_added" + " TEXT)";

        // Execute sql create table command
        db.execSQL(sqlCreateTableCommand);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
