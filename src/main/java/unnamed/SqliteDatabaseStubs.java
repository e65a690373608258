/*
 * Static fallbacks for SupportSQLiteDatabase: execSql always throws UnsupportedOperationException,
 * and isWriteAheadLoggingEnabled always returns false.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SqliteDatabaseStubs {
    public static void execSql(SupportSQLiteDatabase supportSQLiteDatabase, String str, Object[] objArr) {
        throw new UnsupportedOperationException();
    }

    public static boolean isWriteAheadLoggingEnabled(SupportSQLiteDatabase supportSQLiteDatabase) {
        return false;
    }
}
