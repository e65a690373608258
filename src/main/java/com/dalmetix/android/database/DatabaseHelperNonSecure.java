package com.dalmetix.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.Language;
import com.dalmetix.android.database.beans.SiteDomain;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;

import unnamed.Hashing;
import unnamed.Logger2;

/**
 * The unencrypted "Controller" database, shared by the accounts of the device: per-account
 * configuration rows, countries, languages and site domains. It is copied from the assets
 * (dbController/controller.db) at the first sign-in, so its file existing means an account was
 * set up on this device.
 */
public class DatabaseHelperNonSecure extends OrmLiteSqliteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final Class<?>[] TABLES = {Configuration.class, Country.class, Language.class, SiteDomain.class};

    public static volatile DatabaseHelperNonSecure instance;

    public DatabaseHelperNonSecure(Context context) {
        super(context, getDatabaseFile(context).getName(), null, DATABASE_VERSION);
    }

    public static File getDatabaseFile(Context context) {
        return context.getDatabasePath(Hashing.hash("Controller"));
    }

    public static synchronized DatabaseHelperNonSecure getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelperNonSecure(context.getApplicationContext());
        }
        return instance;
    }

    public static DatabaseHelperNonSecure getHelper(Context context) {
        return getInstance(context);
    }

    public static boolean exists(Context context) {
        return getDatabaseFile(context).exists();
    }

    public static boolean databaseExists(Context context) {
        return exists(context);
    }

    public static boolean hasDatabase(Context context) {
        return exists(context);
    }

    /** True once an account was set up on this device (the database is copied at its first sign-in). */
    public static boolean hasAccounts(Context context) {
        return exists(context);
    }

    public static boolean b(Context context) {
        return exists(context);
    }

    /** Forgets the DAOs built so far, so the next ones read the tables as they now are. */
    public static void refresh() {
        DaoManager.clearCache();
    }

    public static void resetState() {
        refresh();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        createTables(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        createTables(connectionSource);
    }

    /** The bundled file may carry another schema version; its tables are kept as they are. */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void close() {
        super.close();
        instance = null;
    }

    private static void createTables(ConnectionSource connectionSource) {
        for (Class<?> table : TABLES) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, table);
            } catch (SQLException e) {
                Logger2.logException(e);
            }
        }
    }
}
