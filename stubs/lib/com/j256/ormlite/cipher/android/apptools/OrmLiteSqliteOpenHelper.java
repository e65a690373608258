/*
 * Stands in for the SQLCipher fork of ORMLite's helper,
 * com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper (ormlite-sqlcipher, not served
 * by Maven Central). It opens the database with getPassword() through the net.sqlcipher stand-in
 * (plain SQLite, key checked) and serves DAOs through ormlite-android 5.1's
 * AndroidConnectionSource over the Android database underneath.
 */
package com.j256.ormlite.cipher.android.apptools;

import android.content.Context;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import java.sql.SQLException;

public abstract class OrmLiteSqliteOpenHelper extends SQLiteOpenHelper {
    private SQLiteDatabase sourceDatabase;
    private AndroidConnectionSource connectionSource;

    public OrmLiteSqliteOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                                   int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    /** The key the database is opened with. */
    protected abstract String getPassword();

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                                   int newVersion);

    @Override
    public final void onCreate(SQLiteDatabase db) {
        onCreate(db, connectionSourceFor(db));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, connectionSourceFor(db), oldVersion, newVersion);
    }

    public ConnectionSource getConnectionSource() {
        return connectionSourceFor(getWritableDatabase(getPassword()));
    }

    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        return DaoManager.createDao(getConnectionSource(), clazz);
    }

    @Override
    public synchronized void close() {
        super.close();
        connectionSource = null;
        sourceDatabase = null;
    }

    private synchronized ConnectionSource connectionSourceFor(SQLiteDatabase db) {
        if (db != sourceDatabase) {
            connectionSource = new AndroidConnectionSource(db.getAndroidDatabase());
            sourceDatabase = db;
        }
        return connectionSource;
    }
}
