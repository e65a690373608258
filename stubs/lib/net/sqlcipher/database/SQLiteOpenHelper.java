/*
 * Stands in for SQLCipher for Android's net.sqlcipher.database.SQLiteOpenHelper
 * (net.zetetic:android-database-sqlcipher, native only): opens the named database under
 * Context.getDatabasePath with a key through the SQLiteDatabase of this package (plain SQLite with
 * the key checked, see there) and brings it to the helper's version, as Android's helper does.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import java.io.File;

public abstract class SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final SQLiteDatabase.CursorFactory factory;
    private final int newVersion;
    private SQLiteDatabase database;
    private boolean initializing;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.newVersion = version;
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        if (database != null && database.isOpen()) {
            return database;
        }
        if (initializing) {
            throw new IllegalStateException("getWritableDatabase called recursively");
        }
        initializing = true;
        SQLiteDatabase db = null;
        try {
            File file = context.getDatabasePath(name);
            file.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(file, password, factory, null);
            int version = db.getVersion();
            if (version != newVersion) {
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    } else if (version > newVersion) {
                        onDowngrade(db, version, newVersion);
                    } else {
                        onUpgrade(db, version, newVersion);
                    }
                    db.setVersion(newVersion);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            onOpen(db);
            database = db;
            return db;
        } finally {
            initializing = false;
            if (db != null && db != database) {
                db.close();
            }
        }
    }

    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return getWritableDatabase(password);
    }

    public synchronized void close() {
        if (initializing) {
            throw new IllegalStateException("Closed during initialization");
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SQLiteDatabase db) {
    }
}
