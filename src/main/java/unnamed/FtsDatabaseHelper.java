/*
 * Opens a SQLCipher-encrypted full-text-search database and keeps one shared helper for it in a
 * static field. getInstance builds that helper lazily. The constructor opens the file with the
 * password and then reads it once, so a bad key fails straight away. Schema changes come from
 * numbered SQL asset scripts that upgradeDatabase runs, and both onCreate and onUpgrade call it
 * after loading extensions. close clears the shared field so that the next getInstance opens the
 * database again.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.exception.EmptyDbPasswordException;
import com.dalmetix.android.exception.WrongDbPasswordException;
import com.dalmetix.android.store.MemoryStore;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public final class FtsDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Shared helper handed out by getInstance. It is null until the first successful construction
     * and becomes null again after close.
     */
    public static FtsDatabaseHelper instance;
    public final Context context;
    public final String password;
    /**
     * Raw handle opened by the constructor alongside the one the superclass manages. It is set to
     * null when the open check fails or on close.
     */
    public SQLiteDatabase database;

    public FtsDatabaseHelper(Context context, String password) {
        // Reports schema version 1 to the open helper, which compares it with the stored version
        // to decide whether onCreate or onUpgrade runs.
        super(context, getDatabaseFile(context).getName(), null, 1);
        AppLog.i("create FtsDatabaseHelperSecure with path " + getDatabaseFile(context).getPath());
        this.context = context;
        this.password = password;
        File databaseFile = getDatabaseFile(context);
        // Creates the parent databases directory first, so opening a new file does not fail
        // because the directory is missing.
        if (!databaseFile.exists()) {
            databaseFile.getParentFile().mkdirs();
        }
        database = SQLiteDatabase.openOrCreateDatabase(databaseFile, password, null, new SyncStarter(0));
        try {
            // Opens through the helper with the password now, so a wrong key fails here rather
            // than on the first query. On failure the raw handle is closed before the exception is
            // rethrown.
            getReadableDatabase(password);
        } catch (RuntimeException e) {
            database.close();
            database = null;
            throw e;
        }
    }

    // Runs every dbFts/fts_v<N>.txt script whose version is above currentVersion, each in its own transaction.
    public static void upgradeDatabase(SQLiteDatabase database, Context context, int currentVersion) {
        // There is nothing to run against a null or already closed database.
        if (database == null || !database.isOpen()) {
            return;
        }
        ArrayList<String> diffs = AppUtils.listAssets(context, "dbFts");
        if (diffs == null) {
            return;
        }
        for (String diff : diffs) {
            if (diff.startsWith("fts_v")) {
                // The version comes from the asset name: fts_v3.txt gives 3, so it runs when
                // currentVersion is 1 and is skipped when it is 3. A non-numeric remainder throws
                // NumberFormatException outside the try. Scripts run in the order listAssets
                // returns them.
                int schemaVersion = Integer.parseInt(diff.replace(".txt", "").replace("fts_v", ""));
                if (schemaVersion > currentVersion) {
                    String diffContent = AssetFileReader.readText(context, "dbFts/" + diff);
                    try {
                        // When a statement fails it is logged and rethrown,
                        // setTransactionSuccessful is skipped, and endTransaction rolls back only
                        // this script. Scripts that already committed stay applied.
                        database.beginTransaction();
                        String[] statements = new SqlStatementSplitter(16).split(diffContent);
                        for (String statement : statements) {
                            try {
                                database.execSQL(statement);
                            } catch (Exception e) {
                                AppLog.e(e, "statement: " + statement);
                                throw e;
                            }
                        }
                        database.setTransactionSuccessful();
                    } catch (Exception e) {
                        AppLog.warn(e, "error during upgrade process");
                        // Any failure inside the try, including the split, surfaces as this single
                        // generic RuntimeException.
                        throw new RuntimeException("Database upgrade error. Please contact support.");
                    } finally {
                        database.endTransaction();
                    }
                }
            }
        }
    }

    public static File getDatabaseFile(Context context) {
        // The file name depends on MemoryStore.INSTANCE.EMAIL, so a different stored email maps to
        // a different database file.
        return context.getDatabasePath(AppUtils.md5Hex(MemoryStore.INSTANCE.EMAIL + "fts-store"));
    }

    /**
     * The key is checked only when no helper exists yet, so later calls ignore databaseKey. On an
     * SQLiteException the existing file is deleted, discarding its contents, and construction is
     * retried once. A second failure is reported and turned into WrongDbPasswordException.
     */
    public static synchronized FtsDatabaseHelper getInstance(Context app, String databaseKey)
            throws EmptyDbPasswordException, WrongDbPasswordException {
        if (instance == null) {
            if (StringUtils.isNullOrEmpty(databaseKey)) {
                AppLog.i("databaseKey = null");
                throw new EmptyDbPasswordException("databaseKey = null");
            }
            try {
                instance = new FtsDatabaseHelper(app.getApplicationContext(), databaseKey);
            } catch (final SQLiteException sqLiteException) {
                File databaseFile = getDatabaseFile(app);
                if (databaseFile.exists()) {
                    databaseFile.delete();
                }
                try {
                    instance = new FtsDatabaseHelper(app.getApplicationContext(), databaseKey);
                } catch (SQLiteException sqLiteException2) {
                    AppLog.reportException(sqLiteException2);
                    throw new WrongDbPasswordException(app);
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void close() {
        // Cleared first so that a later getInstance builds a new helper instead of returning this
        // closed one.
        instance = null;
        AppLog.i("close fts db");
        if (database != null) {
            database.close();
            database = null;
        }
        super.close();
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        if (!database.isOpen()) {
            return;
        }
        AppLog.i("onCreate database");
        SecureDatabaseHelper.loadExtensions(database);
        // Passes the version already stored in the file, so every script numbered above it runs.
        upgradeDatabase(database, context, database.getVersion());
    }

    @Override
    public void onOpen(SQLiteDatabase sqLiteDatabase) {
        super.onOpen(sqLiteDatabase);
        AppLog.i("onOpen");
        SecureDatabaseHelper.loadExtensions(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        AppLog.i("onUpgrade database, oldVersion: %s, newVersion: %s", oldVersion, newVersion);
        SecureDatabaseHelper.loadExtensions(sqLiteDatabase);
        AppLog.i("Upgrade db from %s to %s", oldVersion, newVersion);
        // Scripts are selected by oldVersion rather than newVersion, so every script above the
        // stored version runs, even one numbered above 1.
        upgradeDatabase(sqLiteDatabase, context, oldVersion);
    }
}
