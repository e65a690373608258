/*
 * Runs the given Room query on the DAO's database and maps the cursor according to kind. In every
 * case the cursor is closed and the query released afterwards, so one instance serves one call.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalmetix.android.v6.model.NotificationType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads notification rows: kinds 0 (all) and 1 (unseen) return every row of the query as a list,
 * kind 2 the int in the first column of the first row (the unseen count), or null without a row.
 */
public final class NotificationQueryCallable implements Callable<Object> {
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public NotificationQueryCallable(NotificationDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (kind == 2) {
                // With no row, or a NULL in the first column, kind 2 yields null rather than 0.
                return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
            }
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // instead of reading a wrong one.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int summary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
            int senderEmail = CursorUtil.getColumnIndexOrThrow(cursor, "sender_email");
            int seen = CursorUtil.getColumnIndexOrThrow(cursor, "seen");
            int created = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int modified = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
            int syncDate = CursorUtil.getColumnIndexOrThrow(cursor, "sync_date");
            // getCount sizes the list up front, and moveToNext starts before the first row, so the
            // loop visits every row.
            List<Notification2> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // sender_email is read through AccountQueryCallable.string, while the other
                // strings are read directly. seen is stored as an int, with nonzero meaning true.
                // The three dates are longs turned into Dates by CodedWriter.toDate.
                list.add(new Notification2(cursor.getString(id), cursor.getString(title),
                        NotificationType.fromValue(cursor.getInt(type)), cursor.getString(summary),
                        AccountQueryCallable.string(cursor, senderEmail), cursor.getInt(seen) != 0,
                        CodedWriter.toDate(cursor.getLong(created)), CodedWriter.toDate(cursor.getLong(modified)),
                        CodedWriter.toDate(cursor.getLong(syncDate))));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
