package unnamed;

import android.content.Context;

import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.exception.EmptyDbPasswordException;
import com.dalmetix.android.exception.WrongDbPasswordException;

import java.io.File;
import java.sql.SQLException;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The per-account vault database under the name most callers use. SecureDatabaseHelper is its one
 * implementation; the static members hand on to SecureDatabaseHelper's.
 */
public abstract class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /** Open count of the current instance: a changed value means the database was reopened. */
    public static volatile int version;

    public SQLiteDatabase database;

    protected DatabaseHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
    }

    public abstract Dao getFolderDao() throws SQLException;

    public abstract void deleteDatabase();

    public static SecureDatabaseHelper getHelper() throws EmptyDbPasswordException, WrongDbPasswordException {
        return SecureDatabaseHelper.getInstance();
    }

    public static SecureDatabaseHelper open(Context context, String databaseKey)
        throws EmptyDbPasswordException, WrongDbPasswordException {
        return SecureDatabaseHelper.openInstance(context, databaseKey);
    }

    public static boolean hasInstance() {
        return SecureDatabaseHelper.isInstanceOpen();
    }

    public static boolean isReady() {
        return SecureDatabaseHelper.isInstanceOpen();
    }

    public static boolean isOpen() {
        return SecureDatabaseHelper.isInstanceOpen();
    }

    public static String databaseKey(String email, String password) {
        return SecureDatabaseHelper.buildHashKey(email, password);
    }

    public static SecureDatabaseHelper getInstance() throws EmptyDbPasswordException, WrongDbPasswordException {
        return SecureDatabaseHelper.getInstance();
    }

    public static SecureDatabaseHelper getHelper(Context context, String databaseKey)
        throws EmptyDbPasswordException, WrongDbPasswordException {
        return SecureDatabaseHelper.openInstance(context, databaseKey);
    }

    public static boolean isInstanceOpen() {
        return SecureDatabaseHelper.isInstanceOpen();
    }

    public static void lock() {
        SecureDatabaseHelper.lock();
    }

    public static File getDatabaseFile(Context context) {
        return SecureDatabaseHelper.getDatabaseFile(context);
    }

    public static String buildHashKey(String email, String password) {
        return SecureDatabaseHelper.buildHashKey(email, password);
    }
}
