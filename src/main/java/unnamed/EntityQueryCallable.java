/*
 * Runs a prepared Room statement against the DAO's database and turns cursor rows into
 * OrganizationEntity objects. kind decides whether one entity or a list comes back. Each call
 * opens a cursor through DBUtil.query and finds the eight columns by name. Nullable timestamp
 * columns are converted to Date through Converters.fromTimestamp. A finally block closes the
 * cursor and releases the statement on both paths.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Runs one prepared Room query against dao.database and maps each row to an OrganizationEntity.
 */
public final class EntityQueryCallable implements Callable {
    // 0 returns the first row or null; any other value returns all rows
    public final int kind;
    /**
     * Only its database field is read, to run the query.
     */
    public final OrganizationDaoImpl dao;
    /**
     * Bound query, released in the finally block of either branch at the end of each call.
     */
    public final RoomSQLiteQuery statement;

    public EntityQueryCallable(OrganizationDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Both branches repeat the same column mapping, so a change to the entity's columns or
        // conversions must be made in both.
        switch (this.kind) {
            case 0:
                {
                    RoomDatabase database = this.dao.database;
                    RoomSQLiteQuery statement = this.statement;
                    String iconUrl = null;
                    Object result = null;
                    Cursor cursor = DBUtil.query(database, statement, false, null);
                    try {
                        // getColumnIndexOrThrow throws if the result lacks a named column, so the
                        // statement must select all eight of id, name, public_key, created,
                        // modified, deleted, synced and icon_url.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int publicKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "public_key");
                        int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                        int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                        int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                        int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                        int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                        // Only the first row is mapped and any further rows are ignored. An empty
                        // result skips the block and returns null.
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String publicKey = cursor.isNull(publicKeyIndex) ? null
                                    : cursor.getString(publicKeyIndex);
                            // A NULL column passes null into Converters.fromTimestamp. created and
                            // modified must come back non-null, otherwise the whole call fails
                            // with IllegalStateException.
                            Date created = Converters.fromTimestamp(cursor.isNull(createdIndex) ? null
                                    : Long.valueOf(cursor.getLong(createdIndex)));
                            if (created == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date modified = Converters.fromTimestamp(cursor.isNull(modifiedIndex) ? null
                                    : Long.valueOf(cursor.getLong(modifiedIndex)));
                            if (modified == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            // deleted and synced have no check and may stay null in the entity.
                            Date deleted = Converters.fromTimestamp(cursor.isNull(deletedIndex) ? null
                                    : Long.valueOf(cursor.getLong(deletedIndex)));
                            Date synced = Converters.fromTimestamp(cursor.isNull(syncedIndex) ? null
                                    : Long.valueOf(cursor.getLong(syncedIndex)));
                            if (!cursor.isNull(iconUrlIndex)) {
                                iconUrl = cursor.getString(iconUrlIndex);
                            }
                            // The constructor takes the dates before name, publicKey and iconUrl,
                            // not in column lookup order. For example, a row with NULL deleted and
                            // synced gives an entity whose created and modified are set and whose
                            // deleted and synced are null.
                            result = new OrganizationEntity(id, created, modified, deleted, synced, name, publicKey, iconUrl);
                        }
                    } finally {
                        // Runs even when a column lookup or a null check throws, so the cursor is
                        // closed and the statement released on every path.
                        cursor.close();
                        statement.release();
                    }
                    return result;
                }
            default:
                {
                    RoomDatabase database = this.dao.database;
                    RoomSQLiteQuery statement = this.statement;
                    Cursor cursor = DBUtil.query(database, statement, false, null);
                    ArrayList<OrganizationEntity> list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int publicKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "public_key");
                        int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                        int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                        int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                        int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                        int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                        // Presized to the row count. An empty result returns an empty list, not
                        // null.
                        list = new ArrayList<>(cursor.getCount());
                        // The cursor starts before the first row, so moveToNext visits each row
                        // once, in query order.
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String publicKey = cursor.isNull(publicKeyIndex) ? null
                                    : cursor.getString(publicKeyIndex);
                            Date created = Converters.fromTimestamp(cursor.isNull(createdIndex) ? null
                                    : Long.valueOf(cursor.getLong(createdIndex)));
                            // A NULL created or modified in any row aborts the whole call, and the
                            // rows already mapped are dropped.
                            if (created == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date modified = Converters.fromTimestamp(cursor.isNull(modifiedIndex) ? null
                                    : Long.valueOf(cursor.getLong(modifiedIndex)));
                            if (modified == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date deleted = Converters.fromTimestamp(cursor.isNull(deletedIndex) ? null
                                    : Long.valueOf(cursor.getLong(deletedIndex)));
                            Date synced = Converters.fromTimestamp(cursor.isNull(syncedIndex) ? null
                                    : Long.valueOf(cursor.getLong(syncedIndex)));
                            // A NULL icon_url gives a null iconUrl, matching the single-row
                            // branch.
                            String iconUrl = cursor.isNull(iconUrlIndex) ? null
                                    : cursor.getString(iconUrlIndex);
                            list.add(new OrganizationEntity(id, created, modified, deleted, synced, name, publicKey, iconUrl));
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    return list;
                }
        }
    }
}
