/*
 * Runs one Room query on the account DAO's database and turns cursor rows into AccountEntity
 * objects; kind picks whether the caller gets one entity or a list, and the cursor and query are
 * released whether the read succeeds or throws.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads account rows: kind 0 returns the first row (or null), kind 1 every row as a list. */
public final class AccountQueryCallable implements Callable<Object> {
    public final AccountDaoImpl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public AccountQueryCallable(AccountDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each lookup throws when the result lacks that column, so any query passed in must
            // select all ten columns.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int email = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int organization = CursorUtil.getColumnIndexOrThrow(cursor, "organization");
            int created = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int modified = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
            int deleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int synced = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
            int publicKey = CursorUtil.getColumnIndexOrThrow(cursor, "public_key");
            int recoveryKey = CursorUtil.getColumnIndexOrThrow(cursor, "recovery_key");
            int recoveryPhrase = CursorUtil.getColumnIndexOrThrow(cursor, "recovery_phrase");
            List<AccountEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and email are read directly; the other columns go through the null-aware
                // helpers, with dates read as Long before CodedWriter.toDate.
                list.add(new AccountEntity(cursor.getString(id), cursor.getString(email), string(cursor, organization),
                        CodedWriter.toDate(number(cursor, created)), CodedWriter.toDate(number(cursor, modified)),
                        CodedWriter.toDate(number(cursor, deleted)), CodedWriter.toDate(number(cursor, synced)),
                        string(cursor, publicKey), string(cursor, recoveryKey), string(cursor, recoveryPhrase)));
                // With kind 0 the loop stops after the first row, so a query matching three rows
                // yields one entity.
                if (kind == 0) {
                    break;
                }
            }
            if (kind == 0) {
                // An empty result gives null for kind 0 but an empty list for any other kind.
                return list.isEmpty() ? null : list.get(0);
            }
            return list;
        } finally {
            // Runs on success and on any exception, so the cursor is closed and the query is
            // handed back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Long number(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
