/*
 * Lets Android's SQLite create cursors through one of two static methods of
 * FrameworkSQLiteDatabase, chosen by kind. The constructor stores a source and a kind. For each
 * cursor request, newCursor casts that source to the type the kind requires and passes it on
 * together with the database, driver, edit table and query. It returns whatever cursor that method
 * yields.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class SupportCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object source;

    public SupportCursorFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // kind 0 wraps a SupportSQLiteQuery, any other kind a query provider
        switch (this.kind) {
            case 0:
                return FrameworkSQLiteDatabase.b((SupportSQLiteQuery) this.source, database, driver, editTable, query);
            default:
                return FrameworkSQLiteDatabase.e((SqlQueryProvider) this.source, database, driver, editTable, query);
        }
    }
}
