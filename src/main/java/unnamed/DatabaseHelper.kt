/*
 * Base class of the encrypted ORMLite open helper, passing its constructor arguments straight to
 * OrmLiteSqliteOpenHelper. Its companion holds no state of its own: each member forwards to a
 * SecureDatabaseHelper static. Several names lead to the same call, so open and the two-argument
 * getHelper both go to openInstance, and isInstanceOpen, hasInstance, isOpen and isReady all
 * report the same check.
 */
package unnamed

import android.content.Context
import com.dalmetix.android.database.exception.EmptyDbPasswordException
import com.dalmetix.android.exception.WrongDbPasswordException
import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper
import net.sqlcipher.database.SQLiteDatabase
import java.io.File

/**
 * The encrypted vault database ([SecureDatabaseHelper], which extends this class) under the name
 * part of its callers use; the statics hand on to SecureDatabaseHelper's.
 */
abstract class DatabaseHelper(
    context: Context,
    databaseName: String,
    factory: SQLiteDatabase.CursorFactory?,
    databaseVersion: Int,
) : OrmLiteSqliteOpenHelper(context, databaseName, factory, databaseVersion) {

    /**
     * version is a computed property, so each read fetches lastOpenCount anew rather than a value
     * kept here.
     */
    companion object {
        /** How often the open helper has been opened; a sync job compares it to notice a re-open. */
        @JvmStatic
        val version: Int
            get() = SecureDatabaseHelper.lastOpenCount

        @Throws(EmptyDbPasswordException::class, WrongDbPasswordException::class)
        fun getInstance(): SecureDatabaseHelper = SecureDatabaseHelper.getInstance()

        @Throws(EmptyDbPasswordException::class, WrongDbPasswordException::class)
        fun getHelper(): SecureDatabaseHelper = SecureDatabaseHelper.getInstance()

        @JvmStatic
        @Throws(EmptyDbPasswordException::class, WrongDbPasswordException::class)
        fun getHelper(context: Context, databaseKey: String?): SecureDatabaseHelper =
            SecureDatabaseHelper.openInstance(context, databaseKey)

        /**
         * Same call as the two-argument getHelper above; the key may be null as far as this
         * signature goes.
         */
        @JvmStatic
        @Throws(EmptyDbPasswordException::class, WrongDbPasswordException::class)
        fun open(context: Context, databaseKey: String?): SecureDatabaseHelper =
            SecureDatabaseHelper.openInstance(context, databaseKey)

        fun isInstanceOpen(): Boolean = SecureDatabaseHelper.isInstanceOpen()

        @JvmStatic
        fun hasInstance(): Boolean = SecureDatabaseHelper.isInstanceOpen()

        @JvmStatic
        fun isOpen(): Boolean = SecureDatabaseHelper.isInstanceOpen()

        @JvmStatic
        fun isReady(): Boolean = SecureDatabaseHelper.isInstanceOpen()

        fun lock() = SecureDatabaseHelper.lock()

        fun getDatabaseFile(context: Context): File = SecureDatabaseHelper.getDatabaseFile(context)

        /**
         * buildHashKey and databaseKey return the same value for the same email and password; only
         * databaseKey is visible to Java as a plain static method.
         */
        fun buildHashKey(email: String?, password: String): String = SecureDatabaseHelper.buildHashKey(email, password)

        @JvmStatic
        fun databaseKey(email: String?, password: String): String = SecureDatabaseHelper.buildHashKey(email, password)

        /**
         * Returns what SecureDatabaseHelper.observeInstance returns, the same source
         * DatabaseProvider flat-maps its work onto to wait for an open vault.
         */
        @JvmStatic
        fun getAsync() = SecureDatabaseHelper.observeInstance()
    }
}
