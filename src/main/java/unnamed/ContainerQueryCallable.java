/*
 * Runs a prepared Room query against the DAO's database and maps its rows into ContainerAccount
 * objects, picking one of three result shapes by queryType. Type 0 returns the first row as a
 * ContainerAccount or null, and type 1 returns every row as a list. Any other value returns the
 * first row joined with its Container and AccountEntity as a ContainerAccountRecipientRow. Each
 * branch closes its cursor and releases the query in a finally block, which hands the query back
 * to Room's pool, so one instance must not be called twice. The join branch wraps the main query
 * and both relation loads in one database transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.ContainerWaitingPeriod;
import com.dalmetix.android.v6.model.PermissionV6;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ContainerQueryCallable implements Callable {
    /**
     * Selects the branch in call: 0 reads a single row, 1 reads all rows, and any other value
     * reads a single row joined with its relations.
     */
    public final int queryType;
    /**
     * Supplies the database to query and, in the join branch, the loadContainers and loadAccounts
     * relation loaders.
     */
    public final ContainerAccountDao2 daoHolder;
    /**
     * Released at the end of call, so each callable needs a query of its own.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the query as given; the callable, not the caller, releases it once call finishes.
     */
    public ContainerQueryCallable(ContainerAccountDao2 dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.daoHolder = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        ContainerAccount account;
        ArrayList list;
        RoomSQLiteQuery roomQuery = this.query;
        ContainerAccountDao2 dao = this.daoHolder;

        switch (this.queryType) {
            case 0:
                RoomDatabase database = dao.database;
                // The third argument is false here and in branch 1, but true in the join branch,
                // where the cursor is walked in two passes.
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                try {
                    // Column indices are looked up by name once, before any row is read; a missing
                    // column throws IllegalArgumentException instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "container");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "permission");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "waiting_period");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "last_accessed");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "requested");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "private_key");
                    // Stays null when the cursor has no rows, so an empty result yields null
                    // rather than an exception.
                    account = null;
                    // Only the first row is read; any further rows the query returns are ignored.
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(columnIndexOrThrow);
                        String accId = cursor.getString(columnIndexOrThrow2);
                        String contId = cursor.getString(columnIndexOrThrow3);
                        // Permission and status are stored as integers and converted through
                        // fromValue; unlike the columns below, they are read without a null check.
                        PermissionV6 perm = PermissionV6.fromValue(cursor.getInt(columnIndexOrThrow4));
                        ContainerStatus status = ContainerStatus.fromValue(cursor.getInt(columnIndexOrThrow5));
                        // waiting_period is nullable: a SQL NULL becomes a null
                        // ContainerWaitingPeriod and never reaches fromValue.
                        Integer waitValue = cursor.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                        ContainerWaitingPeriod wait = waitValue == null ? null : ContainerWaitingPeriod.fromValue(waitValue.intValue());
                        // Each of the six timestamp columns is boxed to a Long, or to null for SQL
                        // NULL, before CodedWriter.toDate, so a missing value is passed as null
                        // rather than 0.
                        Date date = CodedWriter.toDate(cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7)));
                        Date date2 = CodedWriter.toDate(cursor.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow8)));
                        Date date3 = CodedWriter.toDate(cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9)));
                        Date date4 = CodedWriter.toDate(cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10)));
                        Date date5 = CodedWriter.toDate(cursor.isNull(columnIndexOrThrow11) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow11)));
                        Date date6 = CodedWriter.toDate(cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12)));
                        // private_key is optional; a SQL NULL stays null.
                        String strPk = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                        // Argument order follows the column order above: id, account, container,
                        // permission, status, waiting period, the six dates, then private key.
                        account = new ContainerAccount(string, accId, contId, perm, status, wait, date, date2, date3, date4, date5, date6, strPk);
                    }
                    return account;
                } finally {
                    // The cursor is closed and the query released even when a column lookup or a
                    // conversion throws.
                    cursor.close();
                    roomQuery.release();
                }
            case 1:
                RoomDatabase database2 = dao.database;
                Cursor cursor2 = DBUtil.query(database2, roomQuery, false, null);
                try {
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "account");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "container");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "permission");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "status");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "waiting_period");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "created");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "modified");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "last_accessed");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor2, "requested");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor2, "deleted");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor2, "synced");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor2, "private_key");
                    // Presized to the row count; an empty cursor yields an empty list, never null.
                    list = new ArrayList(cursor2.getCount());
                    // Starting before the first row, moveToNext visits each row once and stops
                    // after the last.
                    while (cursor2.moveToNext()) {
                        String string2 = cursor2.getString(columnIndexOrThrow14);
                        String accId2 = cursor2.getString(columnIndexOrThrow15);
                        String contId2 = cursor2.getString(columnIndexOrThrow16);
                        PermissionV6 perm2 = PermissionV6.fromValue(cursor2.getInt(columnIndexOrThrow17));
                        ContainerStatus status2 = ContainerStatus.fromValue(cursor2.getInt(columnIndexOrThrow18));
                        Integer waitValue2 = cursor2.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(cursor2.getInt(columnIndexOrThrow19));
                        ContainerWaitingPeriod wait2 = waitValue2 == null ? null : ContainerWaitingPeriod.fromValue(waitValue2.intValue());
                        Date date7 = CodedWriter.toDate(cursor2.isNull(columnIndexOrThrow20) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow20)));
                        Date date8 = CodedWriter.toDate(cursor2.isNull(columnIndexOrThrow21) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow21)));
                        Date date9 = CodedWriter.toDate(cursor2.isNull(columnIndexOrThrow22) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow22)));
                        Date date10 = CodedWriter.toDate(cursor2.isNull(columnIndexOrThrow23) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow23)));
                        Date date11 = CodedWriter.toDate(cursor2.isNull(columnIndexOrThrow24) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow24)));
                        Date date12 = CodedWriter.toDate(cursor2.isNull(columnIndexOrThrow25) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow25)));
                        String strPk2 = cursor2.isNull(columnIndexOrThrow26) ? null : cursor2.getString(columnIndexOrThrow26);
                        // Each row is mapped exactly as in branch 0, keeping the same constructor
                        // argument order.
                        list.add(new ContainerAccount(string2, accId2, contId2, perm2, status2, wait2, date7, date8, date9, date10, date11, date12, strPk2));
                    }
                    return list;
                } finally {
                    cursor2.close();
                    roomQuery.release();
                }
            default:
                RoomDatabase database3 = dao.database;
                // The transaction spans the main query and both relation loads; the outer finally
                // ends it after the inner finally has closed the cursor.
                database3.beginTransaction();
                try {
                    // Passes true here, unlike the other branches, because this cursor is read
                    // once to gather keys and again to build the result.
                    Cursor cursor3 = DBUtil.query(database3, roomQuery, true, null);
                    try {
                        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor3, "account");
                        int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor3, "container");
                        int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor3, "permission");
                        int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor3, "status");
                        int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor3, "waiting_period");
                        int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor3, "created");
                        int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor3, "modified");
                        int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor3, "last_accessed");
                        int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor3, "requested");
                        int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor3, "deleted");
                        int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor3, "synced");
                        int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor3, "private_key");
                        // The first map is keyed by container id and the second by account id,
                        // gathered from every row; values start as null and are looked up again
                        // after the dao loaders run.
                        ArrayMap arrayMap = new ArrayMap();
                        ArrayMap arrayMap2 = new ArrayMap();
                        while (cursor3.moveToNext()) {
                            String string3 = cursor3.getString(columnIndexOrThrow29);
                            // Both the guarded put and the plain put leave one entry per id, so
                            // ids repeated across rows collapse; rows with containers c1, c1 and
                            // c2 give the keys c1 and c2.
                            if (!arrayMap.containsKey(string3)) {
                                arrayMap.put(string3, null);
                            }
                            arrayMap2.put(cursor3.getString(columnIndexOrThrow28), null);
                        }
                        // Resets the cursor position after the key-gathering pass so it can be
                        // read again.
                        cursor3.moveToPosition(-1);
                        // Both relation loads run before any row is mapped, so the lookups below
                        // see whatever the loaders stored for the gathered ids.
                        dao.loadContainers(arrayMap);
                        dao.loadAccounts(arrayMap2);
                        Object obj = null;
                        // As in branch 0, only the first row becomes a result; with no rows obj
                        // stays null and the transaction is still marked successful.
                        if (cursor3.moveToFirst()) {
                            String string4 = cursor3.getString(columnIndexOrThrow27);
                            String accId3 = cursor3.getString(columnIndexOrThrow28);
                            String contId3 = cursor3.getString(columnIndexOrThrow29);
                            PermissionV6 perm3 = PermissionV6.fromValue(cursor3.getInt(columnIndexOrThrow30));
                            ContainerStatus status3 = ContainerStatus.fromValue(cursor3.getInt(columnIndexOrThrow31));
                            Integer waitValue3 = cursor3.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(cursor3.getInt(columnIndexOrThrow32));
                            ContainerWaitingPeriod wait3 = waitValue3 == null ? null : ContainerWaitingPeriod.fromValue(waitValue3.intValue());
                            Date date13 = CodedWriter.toDate(cursor3.isNull(columnIndexOrThrow33) ? null : Long.valueOf(cursor3.getLong(columnIndexOrThrow33)));
                            Date date14 = CodedWriter.toDate(cursor3.isNull(columnIndexOrThrow34) ? null : Long.valueOf(cursor3.getLong(columnIndexOrThrow34)));
                            Date date15 = CodedWriter.toDate(cursor3.isNull(columnIndexOrThrow35) ? null : Long.valueOf(cursor3.getLong(columnIndexOrThrow35)));
                            Date date16 = CodedWriter.toDate(cursor3.isNull(columnIndexOrThrow36) ? null : Long.valueOf(cursor3.getLong(columnIndexOrThrow36)));
                            Date date17 = CodedWriter.toDate(cursor3.isNull(columnIndexOrThrow37) ? null : Long.valueOf(cursor3.getLong(columnIndexOrThrow37)));
                            Date date18 = CodedWriter.toDate(cursor3.isNull(columnIndexOrThrow38) ? null : Long.valueOf(cursor3.getLong(columnIndexOrThrow38)));
                            String strPk3 = cursor3.isNull(columnIndexOrThrow39) ? null : cursor3.getString(columnIndexOrThrow39);
                            ContainerAccount account3 = new ContainerAccount(string4, accId3, contId3, perm3, status3, wait3, date13, date14, date15, date16, date17, date18, strPk3);
                            // A container is required: if no Container was loaded for this id, the
                            // call throws IllegalStateException and the transaction ends without
                            // being marked successful.
                            Container container = (Container) arrayMap.getOrDefault(cursor3.getString(columnIndexOrThrow29), null);
                            if (container == null) {
                                throw new IllegalStateException("Relationship item 'container' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'container' and entityColumn named 'id'.");
                            }
                            // The account is optional: getOrDefault yields null for a missing
                            // AccountEntity and the row is still built.
                            obj = new ContainerAccountRecipientRow(account3, container, (AccountEntity) arrayMap2.getOrDefault(cursor3.getString(columnIndexOrThrow28), null));
                        }
                        // Marked successful only after mapping finishes, so any exception above
                        // leaves the transaction unmarked when endTransaction runs.
                        database3.setTransactionSuccessful();
                        return obj;
                    } finally {
                        cursor3.close();
                        roomQuery.release();
                    }
                } finally {
                    database3.endTransaction();
                }
        }
    }
}
