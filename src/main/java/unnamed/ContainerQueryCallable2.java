/*
 * Runs a prepared Room query when called and turns the resulting cursor into the result shape that
 * the stored kind selects. The constructor only keeps the dao, the query and the kind, and nothing
 * touches the database until call(). Each branch of call() takes the database from the dao, plus
 * the converter for row-mapping branches. It opens a cursor with DBUtil.query and reads it. In a
 * finally block it then closes the cursor and releases the query, so both are freed whether the
 * branch returns or throws. Row-mapping branches read fifteen named columns into a Container.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.ContainerType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implemented as a raw Callable, so the caller must cast the Object from call() to what its kind
 * produces: a Container or null, a List, an Integer or a Boolean.
 */
public final class ContainerQueryCallable2 implements Callable {
    /**
     * Prepared statement to run; every branch of call() releases it, so after one call it must not
     * be bound or executed again.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies both the database the query runs on and the converter instance that parses the
     * items column.
     */
    public final ContainerDaoImpl dao;
    /**
     * Selects the branch in call(); any value outside 0 to 4, including negatives, falls through
     * to the boolean branch.
     */
    public final int kind;

    /**
     * Only stores its arguments, so building the callable runs no SQL and opens no cursor.
     */
    public ContainerQueryCallable2(ContainerDaoImpl dao, RoomSQLiteQuery query, int i4) {
        this.kind = i4;
        this.dao = dao;
        this.query = query;
    }

    // kind: 0 = single container or null, 1-3 = list of containers, 4 = int result, otherwise boolean result
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i4 = this.kind;
        ContainerDaoImpl containerDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Exactly one branch runs per call; each one returns from inside its own try, so no case
        // falls through to the next.
        switch (i4) {
            // Single-row lookup that yields a Container built from the first row, or null when the
            // cursor is empty.
            case 0:
                RoomDatabase roomDatabase = containerDaoImpl.database;
                CodedWriter codedWriter = containerDaoImpl.converter;
                // The false argument tells DBUtil not to copy the cursor into memory first, and
                // null passes no cancellation signal; the cursor stays open until the finally
                // block.
                Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Column positions are resolved by name before any row is read, and
                    // getColumnIndexOrThrow throws if the result set lacks one of the fifteen
                    // columns, so no partial mapping starts.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "status");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parent");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "batch_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "organization");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "items");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modified");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deleted");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "synced");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "expiration");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "color");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "public_key");
                    // Stays null when the cursor has no row, which is how an absent match reaches
                    // the caller.
                    Container container = null;
                    // Only the first row is mapped; if the query matches three rows, the other two
                    // are ignored.
                    if (cursorQuery.moveToFirst()) {
                        String string = cursorQuery.getString(columnIndexOrThrow);
                        // Nullable text columns are tested with isNull first, so an SQL NULL in
                        // name, parent, batch_id or organization becomes a Java null in the
                        // Container.
                        String string2 = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                        // Type and status are stored as integers and turned into enums by their
                        // fromValue factories; whatever those return for a given number is passed
                        // on unchecked.
                        ContainerType value = ContainerType.fromValue(cursorQuery.getInt(columnIndexOrThrow3));
                        ContainerStatus value2 = ContainerStatus.fromValue(cursorQuery.getInt(columnIndexOrThrow4));
                        String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                        String string4 = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                        String string5 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                        // The items text, or null for SQL NULL, goes through the dao's converter;
                        // a null list from it aborts the read with IllegalStateException instead
                        // of building a Container.
                        List containerItems = codedWriter.toContainerItems(cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8));
                        if (containerItems == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.dalmetix.android.v6.model.ContainerItem>', but it was NULL.");
                        }
                        // The created column is boxed as a Long and converted by the static
                        // CodedWriter.toDate, and it is the only date here that must come back
                        // non-null.
                        Date date = CodedWriter.toDate(cursorQuery.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow9)));
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // Modified, deleted, synced and expiration use the same conversion but
                        // have no null check, so whatever toDate returns, including null, goes
                        // into the Container.
                        Date date2 = CodedWriter.toDate(cursorQuery.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow10)));
                        Date date3 = CodedWriter.toDate(cursorQuery.isNull(columnIndexOrThrow11) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow11)));
                        Date date4 = CodedWriter.toDate(cursorQuery.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow12)));
                        Date date5 = CodedWriter.toDate(cursorQuery.isNull(columnIndexOrThrow13) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow13)));
                        // Color and public_key are read with getString directly, without an isNull
                        // test, and public_key is then handed to NullChecks.checkNotNull under the
                        // label "value".
                        String string6 = cursorQuery.getString(columnIndexOrThrow14);
                        String string7 = cursorQuery.getString(columnIndexOrThrow15);
                        NullChecks.checkNotNull(string7, "value");
                        // Arguments follow the same order as the column lookups above, from id
                        // through public_key.
                        container = new Container(string, string2, value, value2, string3, string4, string5, containerItems, date, date2, date3, date4, date5, string6, string7);
                    }
                    // Returning inside try still runs the finally block first, so the cursor is
                    // closed before the caller receives the Container.
                    return container;
                } finally {
                    // Closing comes before release, and both run even when a mapping step throws;
                    // the exception then propagates to the caller.
                    cursorQuery.close();
                    // Release hands the RoomSQLiteQuery back to Room's shared pool, which is why
                    // the query cannot be reused after this call.
                    roomSQLiteQuery.release();
                }
            // Kinds 1, 2 and 3 run identical mapping code, so what they return differs only
            // through the query the caller passed in.
            case 1:
                RoomDatabase roomDatabase2 = containerDaoImpl.database;
                CodedWriter codedWriter2 = containerDaoImpl.converter;
                Cursor cursorQuery2 = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "name");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "type");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "status");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "parent");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "batch_id");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "organization");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "items");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "created");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "modified");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "deleted");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "synced");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "expiration");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "color");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "public_key");
                    // The list is presized from the cursor's row count; with zero rows the loop
                    // never runs and an empty list, not null, is returned.
                    ArrayList arrayList = new ArrayList(cursorQuery2.getCount());
                    // moveToNext starts before the first row, so every row is visited once; for
                    // three rows the list ends with three Containers in cursor order.
                    while (cursorQuery2.moveToNext()) {
                        String string8 = cursorQuery2.getString(columnIndexOrThrow16);
                        String string9 = cursorQuery2.isNull(columnIndexOrThrow17) ? null : cursorQuery2.getString(columnIndexOrThrow17);
                        ContainerType value3 = ContainerType.fromValue(cursorQuery2.getInt(columnIndexOrThrow18));
                        ContainerStatus value4 = ContainerStatus.fromValue(cursorQuery2.getInt(columnIndexOrThrow19));
                        String string10 = cursorQuery2.isNull(columnIndexOrThrow20) ? null : cursorQuery2.getString(columnIndexOrThrow20);
                        String string11 = cursorQuery2.isNull(columnIndexOrThrow21) ? null : cursorQuery2.getString(columnIndexOrThrow21);
                        String string12 = cursorQuery2.isNull(columnIndexOrThrow22) ? null : cursorQuery2.getString(columnIndexOrThrow22);
                        // A null items list or null created date on any row throws and discards
                        // the partly filled list, so earlier rows are not returned either.
                        List containerItems2 = codedWriter2.toContainerItems(cursorQuery2.isNull(columnIndexOrThrow23) ? null : cursorQuery2.getString(columnIndexOrThrow23));
                        if (containerItems2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.dalmetix.android.v6.model.ContainerItem>', but it was NULL.");
                        }
                        Date date6 = CodedWriter.toDate(cursorQuery2.isNull(columnIndexOrThrow24) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow24)));
                        if (date6 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date date7 = CodedWriter.toDate(cursorQuery2.isNull(columnIndexOrThrow25) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow25)));
                        Date date8 = CodedWriter.toDate(cursorQuery2.isNull(columnIndexOrThrow26) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow26)));
                        Date date9 = CodedWriter.toDate(cursorQuery2.isNull(columnIndexOrThrow27) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow27)));
                        Date date10 = CodedWriter.toDate(cursorQuery2.isNull(columnIndexOrThrow28) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow28)));
                        String string13 = cursorQuery2.getString(columnIndexOrThrow29);
                        String string14 = cursorQuery2.getString(columnIndexOrThrow30);
                        NullChecks.checkNotNull(string14, "value");
                        // Each row gets its own new Container with no deduplication, so repeated
                        // ids in the result give repeated entries.
                        arrayList.add(new Container(string8, string9, value3, value4, string10, string11, string12, containerItems2, date6, date7, date8, date9, date10, string13, string14));
                    }
                    return arrayList;
                } finally {
                    cursorQuery2.close();
                    roomSQLiteQuery.release();
                }
            // Same list mapping as kind 1, with its own cursor and column indices.
            case 2:
                RoomDatabase roomDatabase3 = containerDaoImpl.database;
                CodedWriter codedWriter3 = containerDaoImpl.converter;
                Cursor cursorQuery3 = DBUtil.query(roomDatabase3, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "id");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "name");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "type");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "status");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "parent");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "batch_id");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "organization");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "items");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "created");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "modified");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "deleted");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "synced");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "expiration");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "color");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "public_key");
                    // Presized from getCount as in kind 1; an empty result yields an empty list.
                    ArrayList arrayList2 = new ArrayList(cursorQuery3.getCount());
                    while (cursorQuery3.moveToNext()) {
                        String string15 = cursorQuery3.getString(columnIndexOrThrow31);
                        String string16 = cursorQuery3.isNull(columnIndexOrThrow32) ? null : cursorQuery3.getString(columnIndexOrThrow32);
                        ContainerType value5 = ContainerType.fromValue(cursorQuery3.getInt(columnIndexOrThrow33));
                        ContainerStatus value6 = ContainerStatus.fromValue(cursorQuery3.getInt(columnIndexOrThrow34));
                        String string17 = cursorQuery3.isNull(columnIndexOrThrow35) ? null : cursorQuery3.getString(columnIndexOrThrow35);
                        String string18 = cursorQuery3.isNull(columnIndexOrThrow36) ? null : cursorQuery3.getString(columnIndexOrThrow36);
                        String string19 = cursorQuery3.isNull(columnIndexOrThrow37) ? null : cursorQuery3.getString(columnIndexOrThrow37);
                        List containerItems3 = codedWriter3.toContainerItems(cursorQuery3.isNull(columnIndexOrThrow38) ? null : cursorQuery3.getString(columnIndexOrThrow38));
                        if (containerItems3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.dalmetix.android.v6.model.ContainerItem>', but it was NULL.");
                        }
                        Date date11 = CodedWriter.toDate(cursorQuery3.isNull(columnIndexOrThrow39) ? null : Long.valueOf(cursorQuery3.getLong(columnIndexOrThrow39)));
                        // As in the other branches, a missing created date stops the whole read
                        // rather than skipping the row.
                        if (date11 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date date12 = CodedWriter.toDate(cursorQuery3.isNull(columnIndexOrThrow40) ? null : Long.valueOf(cursorQuery3.getLong(columnIndexOrThrow40)));
                        Date date13 = CodedWriter.toDate(cursorQuery3.isNull(columnIndexOrThrow41) ? null : Long.valueOf(cursorQuery3.getLong(columnIndexOrThrow41)));
                        Date date14 = CodedWriter.toDate(cursorQuery3.isNull(columnIndexOrThrow42) ? null : Long.valueOf(cursorQuery3.getLong(columnIndexOrThrow42)));
                        Date date15 = CodedWriter.toDate(cursorQuery3.isNull(columnIndexOrThrow43) ? null : Long.valueOf(cursorQuery3.getLong(columnIndexOrThrow43)));
                        String string20 = cursorQuery3.getString(columnIndexOrThrow44);
                        String string21 = cursorQuery3.getString(columnIndexOrThrow45);
                        NullChecks.checkNotNull(string21, "value");
                        arrayList2.add(new Container(string15, string16, value5, value6, string17, string18, string19, containerItems3, date11, date12, date13, date14, date15, string20, string21));
                    }
                    return arrayList2;
                } finally {
                    // Closes and releases here so this branch also frees both resources on return
                    // or throw.
                    cursorQuery3.close();
                    roomSQLiteQuery.release();
                }
            // Third list branch, again identical to kind 1 in columns, null checks and result
            // order.
            case 3:
                RoomDatabase roomDatabase4 = containerDaoImpl.database;
                CodedWriter codedWriter4 = containerDaoImpl.converter;
                Cursor cursorQuery4 = DBUtil.query(roomDatabase4, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "id");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "name");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "type");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "status");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "parent");
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "batch_id");
                    int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "organization");
                    int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "items");
                    int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "created");
                    int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "modified");
                    int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "deleted");
                    int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "synced");
                    int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "expiration");
                    int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "color");
                    int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "public_key");
                    // Capacity equals the row count, so no resizing occurs while rows are added.
                    ArrayList arrayList3 = new ArrayList(cursorQuery4.getCount());
                    while (cursorQuery4.moveToNext()) {
                        String string22 = cursorQuery4.getString(columnIndexOrThrow46);
                        String string23 = cursorQuery4.isNull(columnIndexOrThrow47) ? null : cursorQuery4.getString(columnIndexOrThrow47);
                        ContainerType value7 = ContainerType.fromValue(cursorQuery4.getInt(columnIndexOrThrow48));
                        ContainerStatus value8 = ContainerStatus.fromValue(cursorQuery4.getInt(columnIndexOrThrow49));
                        String string24 = cursorQuery4.isNull(columnIndexOrThrow50) ? null : cursorQuery4.getString(columnIndexOrThrow50);
                        String string25 = cursorQuery4.isNull(columnIndexOrThrow51) ? null : cursorQuery4.getString(columnIndexOrThrow51);
                        String string26 = cursorQuery4.isNull(columnIndexOrThrow52) ? null : cursorQuery4.getString(columnIndexOrThrow52);
                        List containerItems4 = codedWriter4.toContainerItems(cursorQuery4.isNull(columnIndexOrThrow53) ? null : cursorQuery4.getString(columnIndexOrThrow53));
                        if (containerItems4 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.dalmetix.android.v6.model.ContainerItem>', but it was NULL.");
                        }
                        Date date16 = CodedWriter.toDate(cursorQuery4.isNull(columnIndexOrThrow54) ? null : Long.valueOf(cursorQuery4.getLong(columnIndexOrThrow54)));
                        if (date16 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date date17 = CodedWriter.toDate(cursorQuery4.isNull(columnIndexOrThrow55) ? null : Long.valueOf(cursorQuery4.getLong(columnIndexOrThrow55)));
                        Date date18 = CodedWriter.toDate(cursorQuery4.isNull(columnIndexOrThrow56) ? null : Long.valueOf(cursorQuery4.getLong(columnIndexOrThrow56)));
                        Date date19 = CodedWriter.toDate(cursorQuery4.isNull(columnIndexOrThrow57) ? null : Long.valueOf(cursorQuery4.getLong(columnIndexOrThrow57)));
                        Date date20 = CodedWriter.toDate(cursorQuery4.isNull(columnIndexOrThrow58) ? null : Long.valueOf(cursorQuery4.getLong(columnIndexOrThrow58)));
                        String string27 = cursorQuery4.getString(columnIndexOrThrow59);
                        String string28 = cursorQuery4.getString(columnIndexOrThrow60);
                        NullChecks.checkNotNull(string28, "value");
                        // Rows are appended in cursor order, so any ORDER BY in the query carries
                        // through to the list.
                        arrayList3.add(new Container(string22, string23, value7, value8, string24, string25, string26, containerItems4, date16, date17, date18, date19, date20, string27, string28));
                    }
                    // As in the other list branches, an empty cursor returns an empty ArrayList.
                    return arrayList3;
                } finally {
                    cursorQuery4.close();
                    roomSQLiteQuery.release();
                }
            // Integer result that reads only column 0 of the first row, so a count query returning
            // 7 yields 7 and an empty result yields 0.
            case 4:
                RoomDatabase roomDatabase5 = containerDaoImpl.database;
                // No converter is taken here because only a plain int is read.
                Cursor cursorQuery5 = DBUtil.query(roomDatabase5, roomSQLiteQuery, false, null);
                try {
                    // The int is boxed to Integer because call() returns Object, and how a NULL or
                    // text first column converts is left to Cursor.getInt.
                    return cursorQuery5.moveToFirst() ? cursorQuery5.getInt(0) : 0;
                } finally {
                    // Cursor and query are freed here just as in the row-mapping branches.
                    cursorQuery5.close();
                    roomSQLiteQuery.release();
                }
            // Boolean result for every other kind: true only when a first row exists and its
            // column 0 is non-zero, so 0 or no row gives false while 5 or -1 gives true.
            default:
                RoomDatabase roomDatabase6 = containerDaoImpl.database;
                Cursor cursorQuery6 = DBUtil.query(roomDatabase6, roomSQLiteQuery, false, null);
                try {
                    // && short-circuits, so getInt is never called on an empty cursor.
                    return Boolean.valueOf(cursorQuery6.moveToFirst() && cursorQuery6.getInt(0) != 0);
                } finally {
                    // Keeps the rule that every branch frees both the cursor and the query before
                    // returning.
                    cursorQuery6.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
