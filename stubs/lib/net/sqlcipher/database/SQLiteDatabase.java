/*
 * Stands in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabase
 * (net.zetetic:android-database-sqlcipher), whose native libsqlcipher does not load on a JVM.
 * Every call is handed on to Android's own android.database.sqlite.SQLiteDatabase.
 *
 * THE DATA IS NOT ENCRYPTED: the file is plain SQLite. The key is still checked, so a wrong key
 * fails as it does under SQLCipher: the first open of an empty database with a non-empty key stores
 * a salted SHA-256 of the key in the table cipher_key of that file; every later open,
 * ATTACH ... KEY '...' and PRAGMA key = '...' compares against it and throws
 * SQLiteException("file is not a database"), as does a non-empty key on a file holding tables but
 * no stored key. PRAGMA rekey stores the hash of the new key. An empty key opens the file as
 * plain SQLite, as in SQLCipher. Other cipher_* pragmas are unknown to SQLite and do nothing.
 * SELECT load_extension('libX', entry) loads the native library X (stubs/native) but adds no SQL function.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;

import java.io.Closeable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SQLiteDatabase implements Closeable {

    public static final int NO_LOCALIZED_COLLATORS = android.database.sqlite.SQLiteDatabase.NO_LOCALIZED_COLLATORS;
    public static final int CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;

    private static final String KEY_TABLE = "cipher_key";
    private static final Pattern PRAGMA_KEY =
        Pattern.compile("(?is)\\s*PRAGMA\\s+(?:(\\w+)\\.)?(key|rekey)\\s*=\\s*'((?:[^']|'')*)'\\s*;?\\s*");
    private static final Pattern LOAD_EXTENSION =
        Pattern.compile("(?is)\\s*SELECT\\s+load_extension\\s*\\(\\s*'lib(\\w+)'\\s*,\\s*'\\w+'\\s*\\)\\s*;?\\s*");
    private static final Pattern ATTACH_WITH_KEY =
        Pattern.compile("(?is)\\s*(ATTACH\\s+(?:DATABASE\\s+)?.+?\\s+AS\\s+(\\w+))\\s+KEY\\s+'((?:[^']|'')*)'\\s*;?\\s*");

    /** Android's CursorFactory, under the name SQLCipher gives it. */
    public interface CursorFactory extends android.database.sqlite.SQLiteDatabase.CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** SQLCipher loads its native library here; Android's SQLite needs nothing loaded. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory,
                                                      SQLiteDatabaseHook hook) {
        return openDatabase(file.getPath(), password, factory, CREATE_IF_NECESSARY, hook);
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags,
                                              SQLiteDatabaseHook hook) {
        SQLiteDatabase db = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags));
        try {
            if (hook != null) {
                hook.preKey(db);
            }
            db.checkKey("main", password);
            if (hook != null) {
                hook.postKey(db);
            }
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
        return db;
    }

    /** The Android database this one runs on, for the OrmLite helper's connection source. */
    public android.database.sqlite.SQLiteDatabase getAndroidDatabase() {
        return database;
    }

    public void execSQL(String sql) {
        execute(sql);
    }

    /** Runs any one statement, also one that returns rows (they are read and dropped). */
    public void rawExecSQL(String sql) {
        execute(sql);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public int getVersion() {
        return database.getVersion();
    }

    public void setVersion(int version) {
        database.setVersion(version);
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public boolean isReadOnly() {
        return database.isReadOnly();
    }

    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @SuppressWarnings("deprecation")
    public boolean isDbLockedByOtherThreads() {
        return database.isDbLockedByOtherThreads();
    }

    @Override
    public void close() {
        if (database.isOpen()) {
            database.close();
        }
    }

    private void execute(String sql) {
        Matcher pragma = PRAGMA_KEY.matcher(sql);
        if (pragma.matches()) {
            String schema = pragma.group(1) == null ? "main" : pragma.group(1);
            String key = pragma.group(3).replace("''", "'");
            if (pragma.group(2).equalsIgnoreCase("key")) {
                checkKey(schema, key);
            } else {
                storeKey(schema, key);
            }
            return;
        }
        Matcher extension = LOAD_EXTENSION.matcher(sql);
        if (extension.matches()) {
            // SQLCipher's own SQLite loads extensions; Android's cannot. The native library must be there, but the
            // SQL functions it would add are not registered (no SQL of the app calls them).
            try {
                System.loadLibrary(extension.group(1));
            } catch (UnsatisfiedLinkError e) {
                throw new SQLiteException(e.getMessage());
            }
            return;
        }
        Matcher attach = ATTACH_WITH_KEY.matcher(sql);
        if (attach.matches()) {
            database.execSQL(attach.group(1));
            try {
                checkKey(attach.group(2), attach.group(3).replace("''", "'"));
            } catch (RuntimeException e) {
                database.execSQL("DETACH DATABASE " + attach.group(2));
                throw e;
            }
            return;
        }
        int type = DatabaseUtils.getSqlStatementType(sql);
        if (type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA) {
            try (Cursor cursor = database.rawQuery(sql, null)) {
                cursor.getCount();
            }
        } else {
            database.execSQL(sql);
        }
    }

    private void checkKey(String schema, String key) {
        if (key == null || key.isEmpty()) {
            return;
        }
        String master = "\"" + schema + "\".sqlite_master";
        boolean keyStored = DatabaseUtils.longForQuery(database,
            "SELECT count(*) FROM " + master + " WHERE type = 'table' AND name = ?", new String[]{KEY_TABLE}) > 0;
        if (!keyStored) {
            long tables = DatabaseUtils.longForQuery(database,
                "SELECT count(*) FROM " + master + " WHERE type = 'table' AND name <> ?", new String[]{"android_metadata"});
            if (tables > 0) {
                throw new SQLiteException("file is not a database");
            }
            if (!database.isReadOnly()) {
                storeKey(schema, key);
            }
            return;
        }
        try (Cursor cursor = database.rawQuery("SELECT salt, hash FROM \"" + schema + "\"." + KEY_TABLE, null)) {
            if (!cursor.moveToFirst() || !cursor.getString(1).equals(hash(cursor.getString(0), key))) {
                throw new SQLiteException("file is not a database");
            }
        }
    }

    private void storeKey(String schema, String key) {
        String table = "\"" + schema + "\"." + KEY_TABLE;
        byte[] saltBytes = new byte[16];
        new SecureRandom().nextBytes(saltBytes);
        String salt = hex(saltBytes);
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (salt TEXT NOT NULL, hash TEXT NOT NULL)");
        database.execSQL("DELETE FROM " + table);
        database.execSQL("INSERT INTO " + table + " (salt, hash) VALUES (?, ?)", new Object[]{salt, hash(salt, key)});
    }

    private static String hash(String salt, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + ":" + key).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
