/*
 * Runs one of four Room reads chosen by variant: 0 and 2 map the first result row to a
 * ContainerGroup or return null, 1 maps every row into a list, and any other value reads inside a
 * transaction and returns the first row wrapped with its related Container and GroupEntity. Every
 * branch resolves the same ten columns by name, turns integer columns into PermissionV6 and
 * ContainerStatus values and long columns into Dates through CodedWriter.toDate, then closes the
 * cursor and releases the query in a finally block. Because the query is released at the end of
 * call, each instance serves a single call.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.PermissionV6;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ContainerQueryCallable3 implements Callable {
    /**
     * Selects the branch in call: 0, 1 and 2 pick their own cases, and every other value, negative
     * ones included, takes the transactional relation read.
     */
    public final int variant;
    /**
     * Holds the DAO whose db, converters and fill methods every branch uses.
     */
    public final ContainerGroupDao database;
    /**
     * The statement to run; every branch releases it in its finally, so a second call on the same
     * instance would reuse a released query.
     */
    public final RoomSQLiteQuery query;

    public ContainerQueryCallable3(ContainerGroupDao containerGroupDao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.database = containerGroupDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ContainerGroupDao containerGroupDao = this.database;
        switch (this.variant) {
            case 0: {
                // Passes false for the copy flag, where the relation branch passes true; this
                // cursor is read once, forward only.
                Cursor cursor = DBUtil.query(containerGroupDao.db, this.query, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the result lacks that column,
                    // so the SELECT must return all ten columns under exactly these names.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int containerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "container");
                    int permissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    int privateKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "private_key");
                    ContainerGroup containerGroup = null;
                    // Only the first row is mapped; extra rows are ignored, and an empty result
                    // returns null rather than throwing.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String groupId = cursor.getString(groupIndex);
                        String containerId = cursor.getString(containerIndex);
                        // Permission and status are stored as integers and turned back into values
                        // through static lookups.
                        int permissionValue = cursor.getInt(permissionIndex);
                        // Dereferencing the converters only forces a NullPointerException if they
                        // are null; the class is discarded and the conversion goes through the
                        // static PermissionV6.fromValue.
                        containerGroupDao.converters.getClass();
                        PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                        int statusValue = cursor.getInt(statusIndex);
                        // The same null check, here on the status companion, before the static
                        // status lookup.
                        ContainerStatus.Companion.getClass();
                        ContainerStatus status = ContainerStatusMapper.fromValue(statusValue);
                        // SQL NULL becomes a null Long before conversion, so the check below
                        // throws when toDate returns null; created and modified are required,
                        // while deleted and synced may stay null.
                        Date created = CodedWriter.toDate(cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex)));
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date modified = CodedWriter.toDate(cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex)));
                        if (modified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date deleted = CodedWriter.toDate(cursor.isNull(deletedIndex) ? null : Long.valueOf(cursor.getLong(deletedIndex)));
                        Date synced = CodedWriter.toDate(cursor.isNull(syncedIndex) ? null : Long.valueOf(cursor.getLong(syncedIndex)));
                        // private_key is optional and stays null when the column is SQL NULL.
                        String privateKey = null;
                        if (!cursor.isNull(privateKeyIndex)) {
                            privateKey = cursor.getString(privateKeyIndex);
                        }
                        containerGroup = new ContainerGroup(id, groupId, containerId, permission, status, created, modified, deleted, synced, privateKey);
                    }
                    return containerGroup;
                } finally {
                    // Runs on every exit, including the IllegalStateException from a missing date,
                    // so the cursor is closed and the query is handed back to Room either way.
                    cursor.close();
                    this.query.release();
                }
            }
            // Same column mapping as case 0, but every row becomes an element of the returned
            // list.
            case 1: {
                Cursor cursor = DBUtil.query(containerGroupDao.db, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int containerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "container");
                    int permissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    int privateKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "private_key");
                    // Presized to the row count; an empty result yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // moveToNext from the starting position before the first row visits each row
                    // once; a throw on any row discards the whole list.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String groupId = cursor.getString(groupIndex);
                        String containerId = cursor.getString(containerIndex);
                        int permissionValue = cursor.getInt(permissionIndex);
                        containerGroupDao.converters.getClass();
                        PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                        int statusValue = cursor.getInt(statusIndex);
                        ContainerStatus.Companion.getClass();
                        ContainerStatus status = ContainerStatusMapper.fromValue(statusValue);
                        Date created = CodedWriter.toDate(cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex)));
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date modified = CodedWriter.toDate(cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex)));
                        if (modified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // The optional deleted, synced and private_key values are converted inline
                        // with the same null handling as the single-row branches.
                        arrayList.add(new ContainerGroup(id, groupId, containerId, permission, status, created, modified, CodedWriter.toDate(cursor.isNull(deletedIndex) ? null : Long.valueOf(cursor.getLong(deletedIndex))), CodedWriter.toDate(cursor.isNull(syncedIndex) ? null : Long.valueOf(cursor.getLong(syncedIndex))), cursor.isNull(privateKeyIndex) ? null : cursor.getString(privateKeyIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Identical to case 0: the first row as a ContainerGroup, or null when there are no
            // rows.
            case 2: {
                Cursor cursor = DBUtil.query(containerGroupDao.db, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int containerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "container");
                    int permissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    int privateKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "private_key");
                    ContainerGroup containerGroup = null;
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String groupId = cursor.getString(groupIndex);
                        String containerId = cursor.getString(containerIndex);
                        int permissionValue = cursor.getInt(permissionIndex);
                        containerGroupDao.converters.getClass();
                        PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                        int statusValue = cursor.getInt(statusIndex);
                        ContainerStatus.Companion.getClass();
                        ContainerStatus status = ContainerStatusMapper.fromValue(statusValue);
                        Date created = CodedWriter.toDate(cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex)));
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date modified = CodedWriter.toDate(cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex)));
                        if (modified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date deleted = CodedWriter.toDate(cursor.isNull(deletedIndex) ? null : Long.valueOf(cursor.getLong(deletedIndex)));
                        Date synced = CodedWriter.toDate(cursor.isNull(syncedIndex) ? null : Long.valueOf(cursor.getLong(syncedIndex)));
                        String privateKey = null;
                        if (!cursor.isNull(privateKeyIndex)) {
                            privateKey = cursor.getString(privateKeyIndex);
                        }
                        containerGroup = new ContainerGroup(id, groupId, containerId, permission, status, created, modified, deleted, synced, privateKey);
                    }
                    return containerGroup;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            default: {
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                RoomDatabase roomDatabase = containerGroupDao.db;
                // The main row and its related rows are read in one transaction so they reflect
                // the same database state; endTransaction in the outer finally commits only if
                // setTransactionSuccessful was reached, and rolls back otherwise.
                roomDatabase.beginTransaction();
                try {
                    // Unlike the other branches this passes true for the copy flag; this cursor is
                    // traversed twice, once for keys and once for mapping.
                    Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                        int containerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "container");
                        int permissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                        int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                        int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                        int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                        int privateKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "private_key");
                        // Keys map to null placeholders until the fill calls run; afterwards
                        // containerMap values are read as Container and groupMap values as
                        // GroupEntity.
                        ArrayMap containerMap = new ArrayMap();
                        ArrayMap groupMap = new ArrayMap();
                        // Collect the keys of all related rows before loading them in bulk.
                        while (cursor.moveToNext()) {
                            // Duplicate keys collapse, so rows with containers c1, c1 and c2 leave
                            // just two entries to load.
                            containerMap.put(cursor.getString(containerIndex), null);
                            groupMap.put(cursor.getString(groupIndex), null);
                        }
                        // Rewinds to before the first row after the key pass, so the cursor is
                        // back at its starting position for the mapping pass.
                        cursor.moveToPosition(-1);
                        // Both fills run once for all collected keys before any row is mapped, so
                        // each relation below is a map read.
                        containerGroupDao.fillContainerMap(containerMap);
                        containerGroupDao.fillGroupMap(groupMap);
                        ContainerGroupWithData result = null;
                        // Only the first row becomes the result, although keys were gathered from
                        // every row.
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(idIndex);
                            String groupId = cursor.getString(groupIndex);
                            String containerId = cursor.getString(containerIndex);
                            int permissionValue = cursor.getInt(permissionIndex);
                            containerGroupDao.converters.getClass();
                            PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                            int statusValue = cursor.getInt(statusIndex);
                            ContainerStatus.Companion.getClass();
                            ContainerStatus status = ContainerStatusMapper.fromValue(statusValue);
                            Date created = CodedWriter.toDate(cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex)));
                            if (created == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date modified = CodedWriter.toDate(cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex)));
                            if (modified == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date deleted = CodedWriter.toDate(cursor.isNull(deletedIndex) ? null : Long.valueOf(cursor.getLong(deletedIndex)));
                            Date synced = CodedWriter.toDate(cursor.isNull(syncedIndex) ? null : Long.valueOf(cursor.getLong(syncedIndex)));
                            String privateKey = null;
                            if (!cursor.isNull(privateKeyIndex)) {
                                privateKey = cursor.getString(privateKeyIndex);
                            }
                            ContainerGroup containerGroup = new ContainerGroup(id, groupId, containerId, permission, status, created, modified, deleted, synced, privateKey);
                            // The container relation is required: a null Container for this key
                            // throws instead of building a partial result.
                            Container container = (Container) containerMap.get(cursor.getString(containerIndex));
                            if (container == null) {
                                throw new IllegalStateException("Relationship item 'container' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'container' and entityColumn named 'id'.");
                            }
                            // The group relation is optional, so a missing GroupEntity is passed
                            // on as null.
                            result = new ContainerGroupWithData(containerGroup, container, (GroupEntity) groupMap.get(cursor.getString(groupIndex)));
                        }
                        // Reached only when mapping finished without throwing; an empty cursor
                        // still commits and returns null.
                        roomDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        // The cursor is closed and the query released before endTransaction runs
                        // in the outer finally.
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
