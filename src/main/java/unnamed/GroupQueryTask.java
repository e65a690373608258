/*
 * Runs a Room query against the DAO's database and turns the first row of the result into a
 * GroupEntity, or returns null when there are no rows. Every column is looked up by name first, so
 * the query must select all eleven columns the mapping reads. Nullable columns go through isNull
 * checks, and created and modified must be present. The cursor is closed and the query released in
 * a finally block, so a task can run only once. The mode value picks a branch, but both branches
 * run the same steps.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalmetix.android.v6.model.GroupType;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class GroupQueryTask implements Callable {
    /**
     * Picks the branch in call(); case 0 and the default branch map rows the same way, so every
     * value gives the same result.
     */
    public final int mode;
    /**
     * Supplies the RoomDatabase through its database field; the task reads nothing else from it.
     */
    public final GroupDao storage;
    /**
     * Released in call()'s finally block, so the same query must not be run again after one call.
     */
    public final RoomSQLiteQuery query;

    public GroupQueryTask(GroupDao storage, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.storage = storage;
        this.query = query;
    }

    @Override
    public final Object call() {
        GroupEntity groupEntity = null;
        switch (this.mode) {
            case 0: {
                GroupDao storage = this.storage;
                RoomDatabase database = storage.database;
                // The false argument asks Room not to copy the cursor into memory, and null passes
                // no cancellation signal.
                Cursor queryResult = DBUtil.query(database, this.query, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the result lacks that column,
                    // before any row is read; indexes are resolved once and reused below.
                    int idCol = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                    int nameCol = CursorUtil.getColumnIndexOrThrow(queryResult, "name");
                    int typeCol = CursorUtil.getColumnIndexOrThrow(queryResult, "type");
                    int organizationCol = CursorUtil.getColumnIndexOrThrow(queryResult, "organization");
                    int accountsCol = CursorUtil.getColumnIndexOrThrow(queryResult, "accounts");
                    int containersCol = CursorUtil.getColumnIndexOrThrow(queryResult, "containers");
                    int createdCol = CursorUtil.getColumnIndexOrThrow(queryResult, "created");
                    int modifiedCol = CursorUtil.getColumnIndexOrThrow(queryResult, "modified");
                    int deletedCol = CursorUtil.getColumnIndexOrThrow(queryResult, "deleted");
                    int syncedCol = CursorUtil.getColumnIndexOrThrow(queryResult, "synced");
                    int publicKeyCol = CursorUtil.getColumnIndexOrThrow(queryResult, "public_key");
                    // Only the first row is mapped and any later rows are ignored; an empty cursor
                    // skips the mapping and leaves groupEntity null.
                    if (queryResult.moveToFirst()) {
                        // id and name
                        String id = queryResult.getString(idCol);
                        String name;
                        // The isNull check maps an SQL NULL name to a Java null instead of reading
                        // it as text.
                        if (queryResult.isNull(nameCol)) {
                            name = null;
                        } else {
                            name = queryResult.getString(nameCol);
                        }

                        // type
                        GroupType groupType = GroupTypeUtils.groupTypeFromValue(queryResult.getInt(typeCol));

                        // organization
                        String organization;
                        if (queryResult.isNull(organizationCol)) {
                            organization = null;
                        } else {
                            organization = queryResult.getString(organizationCol);
                        }

                        // accounts and containers
                        ArrayList accounts = CodedWriter.parseStringList(queryResult.getString(accountsCol));
                        ArrayList containers = CodedWriter.parseStringList(queryResult.getString(containersCol));

                        // created, modified, deleted, synced
                        Long timestamp;
                        // getLong returns a primitive, so this check is the only way a NULL
                        // created column reaches toDate as a null Long.
                        if (queryResult.isNull(createdCol)) {
                            timestamp = null;
                        } else {
                            timestamp = queryResult.getLong(createdCol);
                        }

                        Date created = CodedWriter.toDate(timestamp);

                        // created is required: a null Date aborts the mapping with
                        // IllegalStateException, which is thrown inside the try so the finally
                        // block still closes the cursor and releases the query.
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            Long timestamp1;
                            if (queryResult.isNull(modifiedCol)) {
                                timestamp1 = null;
                            } else {
                                timestamp1 = queryResult.getLong(modifiedCol);
                            }

                            Date modified = CodedWriter.toDate(timestamp1);

                            // modified follows the same rule as created; a missing value throws
                            // before the remaining columns are read.
                            if (modified == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            } else {
                                Long timestamp2;
                                if (queryResult.isNull(deletedCol)) {
                                    timestamp2 = null;
                                } else {
                                    timestamp2 = queryResult.getLong(deletedCol);
                                }

                                // deleted and synced may stay null and are passed to the entity as
                                // they are.
                                Date deleted = CodedWriter.toDate(timestamp2);
                                Long timestamp3;
                                if (queryResult.isNull(syncedCol)) {
                                    timestamp3 = null;
                                } else {
                                    timestamp3 = queryResult.getLong(syncedCol);
                                }

                                Date synced = CodedWriter.toDate(timestamp3);

                                // public key
                                String publicKey;
                                if (queryResult.isNull(publicKeyCol)) {
                                    publicKey = null;
                                } else {
                                    publicKey = queryResult.getString(publicKeyCol);
                                }
                                // Guarded by the null test, so this check cannot fail here; a null
                                // public key goes straight to the entity.
                                if (publicKey != null) {
                                    Intrinsics.checkNotNullParameter(publicKey, "value");
                                }

                                // Arguments follow the column order: id, name, type, organization,
                                // the two lists, then the four dates and the public key.
                                groupEntity = new GroupEntity(id, name, groupType, organization, accounts, containers, created, modified, deleted, synced, publicKey);
                            }
                        }
                    }
                } finally {
                    // Runs after a mapped row, an empty result or any exception above, so the
                    // cursor never outlives the call.
                    queryResult.close();
                    // Release hands the RoomSQLiteQuery back to Room, which is why the query field
                    // is usable only for this single call.
                    this.query.release();
                }

                // Null here means the query matched no row.
                return groupEntity;
            }

            // Repeats case 0 step for step, so a change to the mapping must be made in both
            // branches to keep them alike.
            default: {
                GroupDao storage = this.storage;
                RoomDatabase database = storage.database;
                // Same query call as case 0: no in-memory copy and no cancellation signal.
                Cursor queryResult = DBUtil.query(database, this.query, false, null);
                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                    int nameCol = CursorUtil.getColumnIndexOrThrow(queryResult, "name");
                    int typeCol = CursorUtil.getColumnIndexOrThrow(queryResult, "type");
                    int organizationCol = CursorUtil.getColumnIndexOrThrow(queryResult, "organization");
                    int accountsCol = CursorUtil.getColumnIndexOrThrow(queryResult, "accounts");
                    int containersCol = CursorUtil.getColumnIndexOrThrow(queryResult, "containers");
                    int createdCol = CursorUtil.getColumnIndexOrThrow(queryResult, "created");
                    int modifiedCol = CursorUtil.getColumnIndexOrThrow(queryResult, "modified");
                    int deletedCol = CursorUtil.getColumnIndexOrThrow(queryResult, "deleted");
                    int syncedCol = CursorUtil.getColumnIndexOrThrow(queryResult, "synced");
                    int publicKeyCol = CursorUtil.getColumnIndexOrThrow(queryResult, "public_key");
                    // As in case 0, only the first row counts and an empty cursor yields null.
                    if (queryResult.moveToFirst()) {
                        // id and name
                        String id = queryResult.getString(idCol);
                        String name;
                        if (queryResult.isNull(nameCol)) {
                            name = null;
                        } else {
                            name = queryResult.getString(nameCol);
                        }

                        // type
                        GroupType groupType = GroupTypeUtils.groupTypeFromValue(queryResult.getInt(typeCol));

                        // organization
                        String organization;
                        if (queryResult.isNull(organizationCol)) {
                            organization = null;
                        } else {
                            organization = queryResult.getString(organizationCol);
                        }

                        // accounts and containers
                        ArrayList accounts = CodedWriter.parseStringList(queryResult.getString(accountsCol));
                        ArrayList containers = CodedWriter.parseStringList(queryResult.getString(containersCol));

                        // created, modified, deleted, synced
                        Long timestamp;
                        if (queryResult.isNull(createdCol)) {
                            timestamp = null;
                        } else {
                            timestamp = queryResult.getLong(createdCol);
                        }

                        Date created = CodedWriter.toDate(timestamp);

                        // A missing created value throws IllegalStateException here too, with
                        // cleanup still done by the finally block.
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            Long timestamp1;
                            if (queryResult.isNull(modifiedCol)) {
                                timestamp1 = null;
                            } else {
                                timestamp1 = queryResult.getLong(modifiedCol);
                            }

                            Date modified = CodedWriter.toDate(timestamp1);

                            if (modified == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            } else {
                                Long timestamp2;
                                if (queryResult.isNull(deletedCol)) {
                                    timestamp2 = null;
                                } else {
                                    timestamp2 = queryResult.getLong(deletedCol);
                                }

                                Date deleted = CodedWriter.toDate(timestamp2);
                                Long timestamp3;
                                if (queryResult.isNull(syncedCol)) {
                                    timestamp3 = null;
                                } else {
                                    timestamp3 = queryResult.getLong(syncedCol);
                                }

                                Date synced = CodedWriter.toDate(timestamp3);

                                // public key
                                String publicKey;
                                if (queryResult.isNull(publicKeyCol)) {
                                    publicKey = null;
                                } else {
                                    publicKey = queryResult.getString(publicKeyCol);
                                }
                                if (publicKey != null) {
                                    Intrinsics.checkNotNullParameter(publicKey, "value");
                                }

                                groupEntity = new GroupEntity(id, name, groupType, organization, accounts, containers, created, modified, deleted, synced, publicKey);
                            }
                        }
                    }
                } finally {
                    // Closes the cursor and then releases the query on every exit path of this
                    // branch.
                    queryResult.close();
                    this.query.release();
                }

                return groupEntity;
            }
        }
    }
}
