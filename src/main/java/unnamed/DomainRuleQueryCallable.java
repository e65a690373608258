/*
 * Runs a domain_rule query on Room's executor and turns its cursor into a result. Kind 1 returns
 * the int in the first column of the first row. Any other kind maps every row into a DomainRule,
 * using CodedWriter for dates and the URL list and the DAO's converter for pending changes. The
 * cursor is closed and the query released in every case, so each instance can run only once.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalmetix.android.v6.database.model.DomainRule;
import com.dalmetix.android.v6.model.DomainRuleSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Reads domain_rule rows: kind 0 returns every row of the query as a list of DomainRule, kind 1
 * the int in the first column of the first row (a count).
 */
public final class DomainRuleQueryCallable implements Callable<Object> {
    public final DomainRuleDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public DomainRuleQueryCallable(DomainRuleDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // The query runs on the DAO's database without a cancellation signal and without copying
        // the cursor.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (kind == 1) {
                // An empty result gives 0 rather than an error.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
            // Each lookup throws if the column is missing, so a table without any of these seven
            // columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urls");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changes");
            // The list is sized to the row count up front.
            ArrayList<DomainRule> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Date created = CodedWriter.toDate(cursor.getLong(createdIndex));
                Date modified = CodedWriter.toDate(cursor.getLong(modifiedIndex));
                // The third date is stored in the synced column, as EntityInsertAdapter binds it.
                Date synced = CodedWriter.toDate(cursor.isNull(syncedIndex) ? null : cursor.getLong(syncedIndex));
                // The urls column is parsed into a list by CodedWriter, and the source int is
                // turned back into a DomainRuleSource.
                list.add(new DomainRule(cursor.getString(idIndex), CodedWriter.parseStringList(cursor.getString(urlsIndex)),
                        DomainRuleSource.fromValue(cursor.getInt(sourceIndex)), created, modified, synced,
                        dao.converter.toDomainRuleChanges(cursor.isNull(changesIndex) ? null : cursor.getString(changesIndex))));
            }
            return list;
        } finally {
            // This runs for both kinds. After the query is released, it must not be bound or run
            // again.
            cursor.close();
            query.release();
        }
    }
}
