/*
 * Runs one prepared Room query against the DAO's database and turns each result row into a
 * SecureItemV6 built from the same eighteen named columns. The caller builds the task with a DAO,
 * a bound RoomSQLiteQuery and an int index; call() then switches on that index. Index 0 returns a
 * single item or null, and every other index returns an ArrayList. Indices 3 to 10 go to private
 * loaders that repeat the row mapping written inline in the other branches. Every path opens a
 * cursor, resolves all column positions by name, reads the rows, and then in a finally block
 * closes the cursor and releases the query, so one instance serves one call.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.model.DecryptedContent;
import com.dalmetix.android.v6.model.ItemTypeV6;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.v6.model.SharedStatusV6;
import com.dalmetix.android.v6.model.UnprotectedContent;
import com.dalmetix.android.v6.model.changes.SecureItemChanges;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() returns a plain Object. The caller must cast the
 * result to SecureItemV6 when the index is 0 and to a list of SecureItemV6 for any other index. A
 * wrong cast fails only at run time, at the caller's site, not inside this class.
 */
public final class SecureItemQueryTask implements Callable {
    /**
     * Picks the branch in call(). 0 is the single-row read; 1, 2 and any value outside 0 to 10 run
     * an inline list read; 3 to 10 call the private loaders. The field is final, so one task
     * always takes the same branch.
     */
    public final int queryIndex;
    /**
     * Supplies both the RoomDatabase the cursor is opened on and the Converters instance used for
     * the decrypted content, unprotected content and changes columns. Each read takes both from
     * the DAO at the time of the call rather than copying them when the task is built.
     */
    public final SecureItemDao daoImpl;
    /**
     * Already bound statement whose SQL alone decides which rows come back and in what order; no
     * code in this class adds conditions or drops rows. Every branch releases it in a finally
     * block, so call() should run only once per task.
     */
    public final RoomSQLiteQuery sqlQuery;

    /**
     * Only stores its three arguments, and no database work happens until call(). The index is
     * assigned before the other two fields, which makes no difference because nothing reads them
     * during construction.
     */
    public SecureItemQueryTask(SecureItemDao secureItemDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryIndex = i;
        this.daoImpl = secureItemDao;
        this.sqlQuery = roomSQLiteQuery;
    }

    /**
     * Used by call() for index 3. Builds an ArrayList with one SecureItemV6 per cursor row, in
     * cursor order. An empty result gives an empty list, never null. The return type is Object
     * only to match what call() hands back.
     */
    private final Object loadAllItems() {
        SecureItemDao dao = this.daoImpl;
        // The database and converters are read from the DAO here, at call time, so a task built
        // early still uses whatever instances the DAO holds when it finally runs.
        RoomDatabase database = dao.database;
        Converters converters = dao.converters;
        RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
        // Room's helper runs the bound query on this database. false asks for the live cursor
        // rather than an in-memory copy, and the null cancellation signal means the read cannot be
        // cancelled from outside once it has started.
        Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
        ArrayList<SecureItemV6> list;
        // Everything from the column lookup to the last row sits inside this try. A missing column
        // or a failed conversion therefore still reaches the finally block that closes the cursor
        // and releases the query.
        try {
            // Column positions are looked up by name once, before any row is read, so the SELECT
            // may list the columns in any order but must include all eighteen. A query that
            // returns only id, for example, makes getColumnIndexOrThrow throw
            // IllegalArgumentException here, and no item is built.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
            int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
            int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
            int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
            int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
            int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
            int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
            int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
            int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
            // getCount() presizes the list to the number of rows, so adding rows never has to grow
            // the backing array. With zero rows the list starts at capacity 0 and is returned
            // empty.
            list = new ArrayList<>(query.getCount());
            // A fresh cursor sits before its first row. moveToNext() therefore lands on row 0
            // first and returns false after the last row, ending the loop. For three rows the body
            // runs exactly three times and the list ends with three items.
            while (query.moveToNext()) {
                // id is read with no isNull branch, unlike the nullable text columns that follow,
                // so whatever getString yields for this column goes straight into the item.
                String id = query.getString(idIndex);
                // The nullable text columns use an explicit isNull test, so an SQL NULL becomes a
                // Java null by the code's own choice and does not depend on what getString returns
                // for NULL.
                String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                // type, shared_status and permission are read as plain ints with no null test.
                // Each int is then mapped to its enum, and that mapping lives in fromValue or the
                // converter, not in this loop.
                int typeValue = query.getInt(typeIndex);
                ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                int sharedStatusValue = query.getInt(sharedStatusIndex);
                // Unlike type and permission, whose enums provide their own fromValue, the shared
                // status goes through the separate SharedStatusConverter helper.
                SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                int permissionValue = query.getInt(permissionIndex);
                PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                String organization = query.isNull(organizationIndex) ? null : query.getString(organizationIndex);
                // protected_content is kept in the item as the raw stored string. Only the
                // decrypted content, unprotected content and changes columns are turned into
                // objects by a converter.
                String protectedContent = query.isNull(protectedContentIndex) ? null
                        : query.getString(protectedContentIndex);
                // The converter always gets called, with null when the column is NULL. No null
                // check follows, so the item receives whatever Converters returns for that input.
                DecryptedContent decryptedContent = converters.toDecryptedContent(query.isNull(decryptedContentIndex)
                        ? null : query.getString(decryptedContentIndex));
                UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                        query.isNull(unprotectedContentIndex) ? null : query.getString(unprotectedContentIndex));
                // The stored long is boxed with Long.valueOf so that the same expression can hand
                // either a value or null to Converters.toDate. A NULL column passes null without
                // ever calling getLong.
                Date created = Converters.toDate(query.isNull(createdIndex) ? null
                        : Long.valueOf(query.getLong(createdIndex)));
                // created must come out non-null. A NULL column, or any stored value that toDate
                // maps to null, throws IllegalStateException and aborts the whole read. The items
                // already built are discarded, and the finally block still closes the cursor.
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // modified has the same non-null rule as created, so every row needs both
                // timestamps. A single row missing either one fails the entire result; it is not
                // skipped.
                Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                        : Long.valueOf(query.getLong(modifiedIndex)));
                if (modified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // recycled and synced have no non-null check, so a NULL column reaches the item as
                // a null Date.
                Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                        : Long.valueOf(query.getLong(recycledIndex)));
                Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                        : Long.valueOf(query.getLong(syncedIndex)));
                // The three flags are stored as integers, and any non-zero value counts as true. 1
                // gives true, and so would 2 or -1; only 0 gives false.
                boolean favorite = query.getInt(favoriteIndex) != 0;
                boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                // changes is the last column read. Like the content columns, it is converted
                // through the Converters instance, which receives null for a NULL column.
                SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                        : query.getString(changesIndex));
                // The constructor arguments are positional and follow the order of the column
                // lookups above. Adding or reordering a column means changing the lookup, the read
                // and this call together, in every copy of the row mapping in this class.
                list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission, organization,
                        protectedContent, decryptedContent, unprotectedContent, created, modified, recycled, synced,
                        favorite, passwordHistory, noteHistory, changes));
            }
        } finally {
            // Runs on success and on any exception from the try block, so this method never leaves
            // the cursor open once the query has returned one.
            query.close();
            // release() hands the RoomSQLiteQuery back to Room's shared statement pool, where
            // another query may reuse it. The task should therefore not touch sqlQuery after this
            // point.
            sqLiteQuery.release();
        }
        // The list is returned only after the cursor is closed. It holds fully built items and no
        // reference to the cursor, so the caller may keep it for as long as needed.
        return list;
    }

    /**
     * Used by call() for index 4, and it runs the same column mapping as loadAllItems. Which rows
     * it returns depends only on the SQL bound into sqlQuery, because this method neither filters
     * nor reorders rows.
     */
    private final Object loadItemsByQuery() {
        SecureItemDao dao = this.daoImpl;
        RoomDatabase database = dao.database;
        Converters converters = dao.converters;
        RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
        Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
        ArrayList<SecureItemV6> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
            int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
            int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
            int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
            int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
            int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
            int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
            int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
            int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
            // When the query matches nothing, getCount() is 0 and the loop body never runs. The
            // caller then gets an empty list rather than null, unlike the index 0 path.
            list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Each pass of the loop reads only the row the cursor is on. No value carries over
                // between rows, so each item depends solely on its own row.
                String id = query.getString(idIndex);
                String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                int typeValue = query.getInt(typeIndex);
                ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                int sharedStatusValue = query.getInt(sharedStatusIndex);
                SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                int permissionValue = query.getInt(permissionIndex);
                PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                String organization = query.isNull(organizationIndex) ? null : query.getString(organizationIndex);
                String protectedContent = query.isNull(protectedContentIndex) ? null
                        : query.getString(protectedContentIndex);
                DecryptedContent decryptedContent = converters.toDecryptedContent(query.isNull(decryptedContentIndex)
                        ? null : query.getString(decryptedContentIndex));
                UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                        query.isNull(unprotectedContentIndex) ? null : query.getString(unprotectedContentIndex));
                // Example: if the created column holds NULL, isNull is true and null goes to
                // toDate. If toDate then gives back null, the check below throws before this row
                // is added, and the items from earlier rows are lost with the exception.
                Date created = Converters.toDate(query.isNull(createdIndex) ? null
                        : Long.valueOf(query.getLong(createdIndex)));
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                        : Long.valueOf(query.getLong(modifiedIndex)));
                if (modified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                        : Long.valueOf(query.getLong(recycledIndex)));
                Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                        : Long.valueOf(query.getLong(syncedIndex)));
                // Worked case: a row storing 1, 0 and 5 in favorite, password_history and
                // note_history yields true, false and true.
                boolean favorite = query.getInt(favoriteIndex) != 0;
                boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                        : query.getString(changesIndex));
                list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission, organization,
                        protectedContent, decryptedContent, unprotectedContent, created, modified, recycled, synced,
                        favorite, passwordHistory, noteHistory, changes));
            }
        } finally {
            query.close();
            sqLiteQuery.release();
        }
        return list;
    }

    /**
     * Used by call() for index 5, and it runs the same column mapping as the other list loaders.
     * Every row the cursor yields becomes an item, so any narrowing has to be written into the
     * bound SQL.
     */
    private final Object loadItemsByFilter() {
        SecureItemDao dao = this.daoImpl;
        RoomDatabase database = dao.database;
        Converters converters = dao.converters;
        RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
        Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
        ArrayList<SecureItemV6> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
            int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
            int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
            int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
            int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
            int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
            int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
            int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
            int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
            // Like every list path, this allocates exactly one list per call and fills it in
            // place; the list is not shared with any other task or call.
            list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String id = query.getString(idIndex);
                String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                int typeValue = query.getInt(typeIndex);
                ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                int sharedStatusValue = query.getInt(sharedStatusIndex);
                SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                int permissionValue = query.getInt(permissionIndex);
                PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                String organization = query.isNull(organizationIndex) ? null : query.getString(organizationIndex);
                String protectedContent = query.isNull(protectedContentIndex) ? null
                        : query.getString(protectedContentIndex);
                // The stored text of decrypted_content is handed to the converter as it is read.
                // No other step in this method transforms it.
                DecryptedContent decryptedContent = converters.toDecryptedContent(query.isNull(decryptedContentIndex)
                        ? null : query.getString(decryptedContentIndex));
                UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                        query.isNull(unprotectedContentIndex) ? null : query.getString(unprotectedContentIndex));
                Date created = Converters.toDate(query.isNull(createdIndex) ? null
                        : Long.valueOf(query.getLong(createdIndex)));
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                        : Long.valueOf(query.getLong(modifiedIndex)));
                if (modified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                        : Long.valueOf(query.getLong(recycledIndex)));
                Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                        : Long.valueOf(query.getLong(syncedIndex)));
                // favorite is computed per row from its own integer, so the result list can mix
                // favorite and non-favorite items in whatever order the SQL returns them.
                boolean favorite = query.getInt(favoriteIndex) != 0;
                boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                        : query.getString(changesIndex));
                list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission, organization,
                        protectedContent, decryptedContent, unprotectedContent, created, modified, recycled, synced,
                        favorite, passwordHistory, noteHistory, changes));
            }
        } finally {
            query.close();
            sqLiteQuery.release();
        }
        return list;
    }

    /**
     * Used by call() for index 6. Each row is appended at the end of the list, so list position i
     * matches cursor row i. Any ordering the caller relies on must come from the SQL.
     */
    private final Object loadItemsBySort() {
        SecureItemDao dao = this.daoImpl;
        RoomDatabase database = dao.database;
        Converters converters = dao.converters;
        RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
        Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
        ArrayList<SecureItemV6> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
            int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
            int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
            int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
            int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
            int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
            int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
            int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
            int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
            list = new ArrayList<>(query.getCount());
            // The loop preserves the cursor's row order exactly and never sorts, deduplicates or
            // skips rows. A result with two rows sharing an id therefore gives two items.
            while (query.moveToNext()) {
                String id = query.getString(idIndex);
                String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                int typeValue = query.getInt(typeIndex);
                ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                int sharedStatusValue = query.getInt(sharedStatusIndex);
                SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                int permissionValue = query.getInt(permissionIndex);
                PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                String organization = query.isNull(organizationIndex) ? null : query.getString(organizationIndex);
                String protectedContent = query.isNull(protectedContentIndex) ? null
                        : query.getString(protectedContentIndex);
                DecryptedContent decryptedContent = converters.toDecryptedContent(query.isNull(decryptedContentIndex)
                        ? null : query.getString(decryptedContentIndex));
                UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                        query.isNull(unprotectedContentIndex) ? null : query.getString(unprotectedContentIndex));
                // Both timestamps are mandatory here as well. A query over rows lacking either one
                // fails as a whole instead of returning the rows that are complete.
                Date created = Converters.toDate(query.isNull(createdIndex) ? null
                        : Long.valueOf(query.getLong(createdIndex)));
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                        : Long.valueOf(query.getLong(modifiedIndex)));
                if (modified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                        : Long.valueOf(query.getLong(recycledIndex)));
                Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                        : Long.valueOf(query.getLong(syncedIndex)));
                boolean favorite = query.getInt(favoriteIndex) != 0;
                boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                        : query.getString(changesIndex));
                list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission, organization,
                        protectedContent, decryptedContent, unprotectedContent, created, modified, recycled, synced,
                        favorite, passwordHistory, noteHistory, changes));
            }
        } finally {
            query.close();
            sqLiteQuery.release();
        }
        return list;
    }

    /**
     * Used by call() for index 7, with the same column mapping. shared_status, recycled and synced
     * are only copied into each item here; none of them decides whether a row is kept.
     */
    private final Object loadItemsByStatus() {
        SecureItemDao dao = this.daoImpl;
        RoomDatabase database = dao.database;
        Converters converters = dao.converters;
        RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
        Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
        ArrayList<SecureItemV6> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
            int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
            int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
            int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
            int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
            int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
            int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
            int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
            int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
            list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String id = query.getString(idIndex);
                String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                int typeValue = query.getInt(typeIndex);
                ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                int sharedStatusValue = query.getInt(sharedStatusIndex);
                // The stored shared status is passed on as whatever int the column holds. What an
                // unfamiliar number becomes is decided inside SharedStatusConverter, not here.
                SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                int permissionValue = query.getInt(permissionIndex);
                PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                String organization = query.isNull(organizationIndex) ? null : query.getString(organizationIndex);
                String protectedContent = query.isNull(protectedContentIndex) ? null
                        : query.getString(protectedContentIndex);
                DecryptedContent decryptedContent = converters.toDecryptedContent(query.isNull(decryptedContentIndex)
                        ? null : query.getString(decryptedContentIndex));
                UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                        query.isNull(unprotectedContentIndex) ? null : query.getString(unprotectedContentIndex));
                Date created = Converters.toDate(query.isNull(createdIndex) ? null
                        : Long.valueOf(query.getLong(createdIndex)));
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                        : Long.valueOf(query.getLong(modifiedIndex)));
                if (modified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                        : Long.valueOf(query.getLong(recycledIndex)));
                // A row whose synced column is NULL still produces an item, with a null synced
                // date; only created and modified can abort the read.
                Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                        : Long.valueOf(query.getLong(syncedIndex)));
                boolean favorite = query.getInt(favoriteIndex) != 0;
                boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                        : query.getString(changesIndex));
                list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission, organization,
                        protectedContent, decryptedContent, unprotectedContent, created, modified, recycled, synced,
                        favorite, passwordHistory, noteHistory, changes));
            }
        } finally {
            query.close();
            sqLiteQuery.release();
        }
        return list;
    }

    /**
     * Used by call() for index 8, with the same column mapping. folder is treated like any other
     * nullable text column, so rows with no folder come back with a null folder if the SQL returns
     * them.
     */
    private final Object loadItemsByFolder() {
        SecureItemDao dao = this.daoImpl;
        RoomDatabase database = dao.database;
        Converters converters = dao.converters;
        RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
        Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
        ArrayList<SecureItemV6> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
            int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
            int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
            int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
            int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
            int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
            int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
            int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
            int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
            list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String id = query.getString(idIndex);
                String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                // A NULL folder column becomes a null folder field, not an empty string. Callers
                // comparing folders therefore need to handle null.
                String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                int typeValue = query.getInt(typeIndex);
                ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                int sharedStatusValue = query.getInt(sharedStatusIndex);
                SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                int permissionValue = query.getInt(permissionIndex);
                PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                String organization = query.isNull(organizationIndex) ? null : query.getString(organizationIndex);
                String protectedContent = query.isNull(protectedContentIndex) ? null
                        : query.getString(protectedContentIndex);
                DecryptedContent decryptedContent = converters.toDecryptedContent(query.isNull(decryptedContentIndex)
                        ? null : query.getString(decryptedContentIndex));
                UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                        query.isNull(unprotectedContentIndex) ? null : query.getString(unprotectedContentIndex));
                Date created = Converters.toDate(query.isNull(createdIndex) ? null
                        : Long.valueOf(query.getLong(createdIndex)));
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                        : Long.valueOf(query.getLong(modifiedIndex)));
                if (modified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // recycled is copied through unchanged. Whether recycled items appear at all is up
                // to the bound SQL.
                Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                        : Long.valueOf(query.getLong(recycledIndex)));
                Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                        : Long.valueOf(query.getLong(syncedIndex)));
                boolean favorite = query.getInt(favoriteIndex) != 0;
                boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                        : query.getString(changesIndex));
                list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission, organization,
                        protectedContent, decryptedContent, unprotectedContent, created, modified, recycled, synced,
                        favorite, passwordHistory, noteHistory, changes));
            }
        } finally {
            query.close();
            sqLiteQuery.release();
        }
        return list;
    }

    /**
     * Used by call() for index 9, with the same column mapping. The organization column is copied
     * into the item as text, or null when NULL, and is not compared with anything here.
     */
    private final Object loadItemsByOwner() {
        SecureItemDao dao = this.daoImpl;
        RoomDatabase database = dao.database;
        Converters converters = dao.converters;
        RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
        Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
        ArrayList<SecureItemV6> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
            int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
            int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
            int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
            int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
            int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
            int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
            int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
            int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
            list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String id = query.getString(idIndex);
                String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                int typeValue = query.getInt(typeIndex);
                ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                int sharedStatusValue = query.getInt(sharedStatusIndex);
                SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                int permissionValue = query.getInt(permissionIndex);
                PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                // organization is one of the nullable text columns, so an item without one carries
                // null rather than failing the read.
                String organization = query.isNull(organizationIndex) ? null : query.getString(organizationIndex);
                String protectedContent = query.isNull(protectedContentIndex) ? null
                        : query.getString(protectedContentIndex);
                DecryptedContent decryptedContent = converters.toDecryptedContent(query.isNull(decryptedContentIndex)
                        ? null : query.getString(decryptedContentIndex));
                UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                        query.isNull(unprotectedContentIndex) ? null : query.getString(unprotectedContentIndex));
                Date created = Converters.toDate(query.isNull(createdIndex) ? null
                        : Long.valueOf(query.getLong(createdIndex)));
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                        : Long.valueOf(query.getLong(modifiedIndex)));
                if (modified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                        : Long.valueOf(query.getLong(recycledIndex)));
                Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                        : Long.valueOf(query.getLong(syncedIndex)));
                boolean favorite = query.getInt(favoriteIndex) != 0;
                boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                        : query.getString(changesIndex));
                list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission, organization,
                        protectedContent, decryptedContent, unprotectedContent, created, modified, recycled, synced,
                        favorite, passwordHistory, noteHistory, changes));
            }
        } finally {
            query.close();
            sqLiteQuery.release();
        }
        return list;
    }

    /**
     * Used by call() for index 10, with the same column mapping. Each row's type column becomes an
     * ItemTypeV6, but rows of every type are kept; which types appear is fixed by the SQL.
     */
    private final Object loadItemsByType() {
        SecureItemDao dao = this.daoImpl;
        RoomDatabase database = dao.database;
        Converters converters = dao.converters;
        RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
        Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
        ArrayList<SecureItemV6> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
            int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
            int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
            int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
            int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
            int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
            int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
            int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
            int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
            int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
            list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String id = query.getString(idIndex);
                String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                int typeValue = query.getInt(typeIndex);
                // type is decoded per row without a null test, so even a row whose type column is
                // NULL reaches fromValue with whatever getInt returns for it.
                ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                int sharedStatusValue = query.getInt(sharedStatusIndex);
                SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                int permissionValue = query.getInt(permissionIndex);
                PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                String organization = query.isNull(organizationIndex) ? null : query.getString(organizationIndex);
                String protectedContent = query.isNull(protectedContentIndex) ? null
                        : query.getString(protectedContentIndex);
                DecryptedContent decryptedContent = converters.toDecryptedContent(query.isNull(decryptedContentIndex)
                        ? null : query.getString(decryptedContentIndex));
                UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                        query.isNull(unprotectedContentIndex) ? null : query.getString(unprotectedContentIndex));
                Date created = Converters.toDate(query.isNull(createdIndex) ? null
                        : Long.valueOf(query.getLong(createdIndex)));
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                        : Long.valueOf(query.getLong(modifiedIndex)));
                if (modified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                        : Long.valueOf(query.getLong(recycledIndex)));
                Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                        : Long.valueOf(query.getLong(syncedIndex)));
                boolean favorite = query.getInt(favoriteIndex) != 0;
                boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                        : query.getString(changesIndex));
                list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission, organization,
                        protectedContent, decryptedContent, unprotectedContent, created, modified, recycled, synced,
                        favorite, passwordHistory, noteHistory, changes));
            }
        } finally {
            query.close();
            sqLiteQuery.release();
        }
        return list;
    }

    // Index 0 reads at most one item; every other index reads the whole result as a list.
    @Override
    public final Object call() {
        // Indices 0 to 10 have explicit cases, and everything else, negative values included,
        // falls to default. An unexpected index therefore does not throw here; it runs the list
        // mapping.
        switch (this.queryIndex) {
            // The single-row read uses the same column lookups and per-column rules as the list
            // paths, but yields one SecureItemV6 or null.
            case 0: {
                SecureItemDao dao = this.daoImpl;
                RoomDatabase database = dao.database;
                Converters converters = dao.converters;
                RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
                // As in the list paths, the cursor is opened before the try, and everything after
                // it is covered by the finally block below.
                Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
                SecureItemV6 secureItemV6;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
                    int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
                    int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
                    int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
                    int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
                    int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
                    int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
                    int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
                    int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
                    int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
                    int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
                    // moveToFirst() looks only at the first row, and any further rows the query
                    // returns are ignored. For a two-row result, only the first row becomes the
                    // item, and the second is never read or checked.
                    if (query.moveToFirst()) {
                        String id = query.getString(idIndex);
                        String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                        String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                        int typeValue = query.getInt(typeIndex);
                        ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                        int sharedStatusValue = query.getInt(sharedStatusIndex);
                        SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                        int permissionValue = query.getInt(permissionIndex);
                        PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                        // Because only the first row is read, a NULL created or modified in a
                        // later row cannot make this path throw, unlike the list paths.
                        String organization = query.isNull(organizationIndex) ? null
                                : query.getString(organizationIndex);
                        String protectedContent = query.isNull(protectedContentIndex) ? null
                                : query.getString(protectedContentIndex);
                        DecryptedContent decryptedContent = converters.toDecryptedContent(
                                query.isNull(decryptedContentIndex) ? null : query.getString(decryptedContentIndex));
                        UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                                query.isNull(unprotectedContentIndex) ? null
                                        : query.getString(unprotectedContentIndex));
                        Date created = Converters.toDate(query.isNull(createdIndex) ? null
                                : Long.valueOf(query.getLong(createdIndex)));
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                                : Long.valueOf(query.getLong(modifiedIndex)));
                        if (modified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                                : Long.valueOf(query.getLong(recycledIndex)));
                        Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                                : Long.valueOf(query.getLong(syncedIndex)));
                        boolean favorite = query.getInt(favoriteIndex) != 0;
                        // password_history and note_history are read as flags, not as lists of
                        // entries. Only whether the stored integer is non-zero is kept in the
                        // item.
                        boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                        boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                        SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                                : query.getString(changesIndex));
                        // Built once, after every column of the first row has been read and
                        // checked. If either timestamp check throws, no item is assigned, and the
                        // finally block still runs.
                        secureItemV6 = new SecureItemV6(id, container, folder, type, sharedStatus, permission,
                                organization, protectedContent, decryptedContent, unprotectedContent, created,
                                modified, recycled, synced, favorite, passwordHistory, noteHistory, changes);
                    } else {
                        // An empty result is not an error on this path. null here tells the caller
                        // that no row came back.
                        secureItemV6 = null;
                    }
                } finally {
                    query.close();
                    sqLiteQuery.release();
                }
                // Returned after the finally block has run, so even the null result comes back
                // with the cursor closed and the query released.
                return secureItemV6;
            }
            // Index 1 runs the list mapping inline rather than through a private loader. It
            // returns the same ArrayList shape as indices 3 to 10.
            case 1: {
                SecureItemDao dao = this.daoImpl;
                RoomDatabase database = dao.database;
                Converters converters = dao.converters;
                RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
                Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
                ArrayList<SecureItemV6> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
                    int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
                    int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
                    int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
                    int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
                    int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
                    int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
                    int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
                    int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
                    int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
                    int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
                    list = new ArrayList<>(query.getCount());
                    // The cursor is walked from before its first row to past its last, so every
                    // row of the result is mapped, in order.
                    while (query.moveToNext()) {
                        String id = query.getString(idIndex);
                        String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                        String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                        int typeValue = query.getInt(typeIndex);
                        ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                        int sharedStatusValue = query.getInt(sharedStatusIndex);
                        SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                        int permissionValue = query.getInt(permissionIndex);
                        PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                        String organization = query.isNull(organizationIndex) ? null
                                : query.getString(organizationIndex);
                        String protectedContent = query.isNull(protectedContentIndex) ? null
                                : query.getString(protectedContentIndex);
                        DecryptedContent decryptedContent = converters.toDecryptedContent(
                                query.isNull(decryptedContentIndex) ? null : query.getString(decryptedContentIndex));
                        UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                                query.isNull(unprotectedContentIndex) ? null
                                        : query.getString(unprotectedContentIndex));
                        Date created = Converters.toDate(query.isNull(createdIndex) ? null
                                : Long.valueOf(query.getLong(createdIndex)));
                        // The exception message names java.util.Date but not the column, so the
                        // thrown error does not say whether created or modified was missing.
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                                : Long.valueOf(query.getLong(modifiedIndex)));
                        if (modified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                                : Long.valueOf(query.getLong(recycledIndex)));
                        Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                                : Long.valueOf(query.getLong(syncedIndex)));
                        boolean favorite = query.getInt(favoriteIndex) != 0;
                        boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                        boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                        SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                                : query.getString(changesIndex));
                        list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission,
                                organization, protectedContent, decryptedContent, unprotectedContent, created,
                                modified, recycled, synced, favorite, passwordHistory, noteHistory, changes));
                    }
                } finally {
                    query.close();
                    sqLiteQuery.release();
                }
                // The list is returned after the finally block has closed the cursor, so the
                // caller gets a complete, detached list or an exception, never a partly filled
                // list.
                return list;
            }
            // Index 2 is another inline copy of the list mapping and returns an ArrayList exactly
            // as index 1 does. A change to one column has to be made here too.
            case 2: {
                SecureItemDao dao = this.daoImpl;
                RoomDatabase database = dao.database;
                Converters converters = dao.converters;
                RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
                Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
                ArrayList<SecureItemV6> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
                    int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
                    int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
                    int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
                    int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
                    int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
                    int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
                    int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
                    int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
                    int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
                    int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
                    // Same presizing as the other list paths: with n rows the list is created at
                    // capacity n and holds n items when the loop ends.
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.getString(idIndex);
                        String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                        String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                        int typeValue = query.getInt(typeIndex);
                        ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                        int sharedStatusValue = query.getInt(sharedStatusIndex);
                        SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                        int permissionValue = query.getInt(permissionIndex);
                        PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                        String organization = query.isNull(organizationIndex) ? null
                                : query.getString(organizationIndex);
                        String protectedContent = query.isNull(protectedContentIndex) ? null
                                : query.getString(protectedContentIndex);
                        DecryptedContent decryptedContent = converters.toDecryptedContent(
                                query.isNull(decryptedContentIndex) ? null : query.getString(decryptedContentIndex));
                        UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                                query.isNull(unprotectedContentIndex) ? null
                                        : query.getString(unprotectedContentIndex));
                        Date created = Converters.toDate(query.isNull(createdIndex) ? null
                                : Long.valueOf(query.getLong(createdIndex)));
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                                : Long.valueOf(query.getLong(modifiedIndex)));
                        if (modified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                                : Long.valueOf(query.getLong(recycledIndex)));
                        Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                                : Long.valueOf(query.getLong(syncedIndex)));
                        boolean favorite = query.getInt(favoriteIndex) != 0;
                        boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                        boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                        SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                                : query.getString(changesIndex));
                        list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission,
                                organization, protectedContent, decryptedContent, unprotectedContent, created,
                                modified, recycled, synced, favorite, passwordHistory, noteHistory, changes));
                    }
                } finally {
                    query.close();
                    sqLiteQuery.release();
                }
                return list;
            }
            // Indices 3 to 10 each call one private loader, in declaration order from loadAllItems
            // to loadItemsByType. Each loader opens, reads, closes and releases on its own, so
            // these cases need no cleanup here.
            case 3:
                return this.loadAllItems();
            case 4:
                return this.loadItemsByQuery();
            case 5:
                return this.loadItemsByFilter();
            case 6:
                return this.loadItemsBySort();
            case 7:
                return this.loadItemsByStatus();
            case 8:
                return this.loadItemsByFolder();
            case 9:
                return this.loadItemsByOwner();
            case 10:
                // Index 10 is the last explicit case. An index of 11 or more goes to the default
                // branch below, not to a loader.
                return this.loadItemsByType();
            // Catch-all list path, reached for 11 and above and for negative indices. It reads
            // rows the same way as index 1 and returns a list.
            default: {
                SecureItemDao dao = this.daoImpl;
                RoomDatabase database = dao.database;
                Converters converters = dao.converters;
                RoomSQLiteQuery sqLiteQuery = this.sqlQuery;
                Cursor query = DBUtil.query(database, sqLiteQuery, false, null);
                ArrayList<SecureItemV6> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int containerIndex = CursorUtil.getColumnIndexOrThrow(query, "container");
                    int folderIndex = CursorUtil.getColumnIndexOrThrow(query, "folder");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int sharedStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "shared_status");
                    int permissionIndex = CursorUtil.getColumnIndexOrThrow(query, "permission");
                    int organizationIndex = CursorUtil.getColumnIndexOrThrow(query, "organization");
                    int protectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "protected_content");
                    int decryptedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "decrypted_content");
                    int unprotectedContentIndex = CursorUtil.getColumnIndexOrThrow(query, "unprotected_content");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "modified");
                    int recycledIndex = CursorUtil.getColumnIndexOrThrow(query, "recycled");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(query, "synced");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
                    int passwordHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "password_history");
                    int noteHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "note_history");
                    int changesIndex = CursorUtil.getColumnIndexOrThrow(query, "changes");
                    // Even in the catch-all branch the list is presized from getCount(), so an
                    // unexpected index still costs one full pass over the result.
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.getString(idIndex);
                        String container = query.isNull(containerIndex) ? null : query.getString(containerIndex);
                        String folder = query.isNull(folderIndex) ? null : query.getString(folderIndex);
                        int typeValue = query.getInt(typeIndex);
                        ItemTypeV6 type = ItemTypeV6.fromValue(typeValue);
                        int sharedStatusValue = query.getInt(sharedStatusIndex);
                        SharedStatusV6 sharedStatus = SharedStatusConverter.fromValue(sharedStatusValue);
                        int permissionValue = query.getInt(permissionIndex);
                        PermissionV6 permission = PermissionV6.fromValue(permissionValue);
                        String organization = query.isNull(organizationIndex) ? null
                                : query.getString(organizationIndex);
                        String protectedContent = query.isNull(protectedContentIndex) ? null
                                : query.getString(protectedContentIndex);
                        DecryptedContent decryptedContent = converters.toDecryptedContent(
                                query.isNull(decryptedContentIndex) ? null : query.getString(decryptedContentIndex));
                        UnprotectedContent unprotectedContent = converters.toUnprotectedContent(
                                query.isNull(unprotectedContentIndex) ? null
                                        : query.getString(unprotectedContentIndex));
                        Date created = Converters.toDate(query.isNull(createdIndex) ? null
                                : Long.valueOf(query.getLong(createdIndex)));
                        // Same hard stop as the other paths: a row without a created date ends the
                        // read with IllegalStateException, and the exception propagates out of
                        // call() to whoever runs the task.
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date modified = Converters.toDate(query.isNull(modifiedIndex) ? null
                                : Long.valueOf(query.getLong(modifiedIndex)));
                        if (modified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Date recycled = Converters.toDate(query.isNull(recycledIndex) ? null
                                : Long.valueOf(query.getLong(recycledIndex)));
                        Date synced = Converters.toDate(query.isNull(syncedIndex) ? null
                                : Long.valueOf(query.getLong(syncedIndex)));
                        boolean favorite = query.getInt(favoriteIndex) != 0;
                        boolean passwordHistory = query.getInt(passwordHistoryIndex) != 0;
                        boolean noteHistory = query.getInt(noteHistoryIndex) != 0;
                        SecureItemChanges changes = converters.toSecureItemChanges(query.isNull(changesIndex) ? null
                                : query.getString(changesIndex));
                        list.add(new SecureItemV6(id, container, folder, type, sharedStatus, permission,
                                organization, protectedContent, decryptedContent, unprotectedContent, created,
                                modified, recycled, synced, favorite, passwordHistory, noteHistory, changes));
                    }
                } finally {
                    query.close();
                    sqLiteQuery.release();
                }
                // The returned ArrayList is mutable, and the task keeps no reference to it once
                // returned, so the caller owns it.
                return list;
            }
        }
    }
}
