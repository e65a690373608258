/*
 * Performs one Room database write or lookup per call, picked by an integer kind across 29
 * numbered cases and a default. Most branches follow one of three patterns: deleting rows whose
 * ids are in a Set through an IN clause sized to the set, inserting through a DAO's insertion
 * adapter, or running a DAO's shared one-string statement. Kind 16 instead reads a single
 * GroupAccountEntity. Each write sits between beginTransaction and an endTransaction in a finally,
 * so a throw before setTransactionSuccessful rolls it back. The id-set deletes and kinds 1 and 2
 * expect the DAO in second; every other branch casts first to the DAO.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmetix.android.v6.database.model.DomainRule;
import com.dalmetix.android.v6.model.GroupPermission;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** Runs one DAO operation, chosen by {@link #kind}, on the two stored arguments. */
public final class DatabaseTask3 implements Callable {
    /**
     * Selects the branch of call(). Values 0 to 28 pick their own case, and every other value,
     * negative ones included, runs the default SecurityScoreDao2 insert.
     */
    public final int kind;
    /**
     * Holds the Set of ids, the DAO, or the value to write, depending on kind. call() casts it
     * without checking, so a mismatch only surfaces as a ClassCastException when call() runs.
     */
    public final Object first;
    /**
     * The counterpart of first: the DAO for id-set deletes and kinds 1 and 2, otherwise the
     * entity, list, id string or query.
     */
    public final Object second;

    /**
     * Stores the arguments as given with no check, so the caller must pair kind with the types its
     * branch casts; for example kind 13 needs a DomainRuleDao first and a DomainRule second.
     */
    public DatabaseTask3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // Builds the IN list with one placeholder per id, so a set of three ids gives
                // DELETE FROM account WHERE id in (?,?,?). An empty set yields an empty list and
                // binds nothing.
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                stringBuilder.append("DELETE FROM account WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                // StringBuilder.toString never returns null, so this check cannot fail; it only
                // asserts the value handed to compileStatement.
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                AccountDaoImpl dao = (AccountDaoImpl) this.second;
                // The statement is compiled anew on each call rather than shared, because its
                // placeholder count depends on the size of the set.
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                // SQLite bind positions start at 1, so the first id goes to position 1 and each
                // next id to the next placeholder, in the set's iteration order.
                int index = 1;

                // The Set is cast unchecked, so an element that is not a String throws
                // ClassCastException here, before any transaction has begun.
                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and the
                // endTransaction in the finally rolls the delete back.
                database.beginTransaction();

                try {
                    // The number of rows removed is discarded, so ids with no matching row are
                    // ignored rather than reported.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            // Kinds 1 and 2 take the value as first and the AccountDaoImpl as second, which is the
            // order the second constructor stores.
            case 1: {
                AccountDaoImpl dao = (AccountDaoImpl) this.second;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    // The cast to AccountEntity selects the adapter's single-entity overload,
                    // unlike kind 2, which passes a list.
                    dao.insertionAdapter.insert((AccountEntity) this.first);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                AccountDaoImpl dao = (AccountDaoImpl) this.second;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    // Casting the list to Iterable selects the adapter's multi-row overload. Every
                    // row is written inside this one transaction, so a failure part way through
                    // rolls back the rows already inserted.
                    dao.insertionAdapter.insert((Iterable) ((List) this.first));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // Kind 3 repeats kind 0 for container_account, again with the Set first and
                // ContainerAccountDao2 second.
                stringBuilder.append("DELETE FROM container_account WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                ContainerAccountDao2 dao = (ContainerAccountDao2) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 flips the order used by kind 3: the ContainerAccountDao2 is first and the
                // list to insert is second.
                ContainerAccountDao2 dao = (ContainerAccountDao2) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    dao.insertionAdapter.insert((Iterable) ((List) this.second));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                ContainerDaoImpl dao = (ContainerDaoImpl) this.first;
                // The shared statement is acquired and its single parameter bound before the
                // transaction opens. The SQL it holds is set inside ContainerDaoImpl.
                SharedSQLiteStatement sharedStatement = dao.updateAdapter;
                RoomDatabase database = dao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);

                // The outer finally releases the statement even when the transaction throws, so
                // the shared statement is returned for the next acquire. Because of the nesting,
                // the release always runs after endTransaction.
                try {
                    database.beginTransaction();

                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }

                return Unit.INSTANCE;
            }
            case 6: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // Kind 6 deletes from container by id, with the Set first and ContainerDaoImpl
                // second.
                stringBuilder.append("DELETE FROM container WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                ContainerDaoImpl dao = (ContainerDaoImpl) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 passes the ArrayList from second straight to the adapter, without the
                // Iterable cast used in kinds 2, 4 and 11.
                ContainerDaoImpl dao = (ContainerDaoImpl) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    dao.insertionAdapter.insert((ArrayList) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 8: {
                ContainerGroupDao dao = (ContainerGroupDao) this.first;
                // Kind 8 follows kind 5's sequence of acquire, bind, execute and release, but uses
                // ContainerGroupDao's deleteStatement and the id string from second.
                SharedSQLiteStatement sharedStatement = dao.deleteStatement;
                RoomDatabase database = dao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, (String) this.second);

                try {
                    database.beginTransaction();

                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }

                return Unit.INSTANCE;
            }
            case 9: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // Kind 9 deletes container_group rows by id, with the Set first and
                // ContainerGroupDao second.
                stringBuilder.append("DELETE FROM container_group WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                ContainerGroupDao dao = (ContainerGroupDao) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 10: {
                ContainerGroupDao dao = (ContainerGroupDao) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    // Kind 10 writes one ContainerGroup, while kind 11 below writes a list through
                    // the same adapter.
                    dao.insertionAdapter.insert((ContainerGroup) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 11: {
                ContainerGroupDao dao = (ContainerGroupDao) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    dao.insertionAdapter.insert((Iterable) ((List) this.second));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 12: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // Kind 12 deletes domain_rule rows by id, with the Set first and DomainRuleDao
                // second.
                stringBuilder.append("DELETE FROM domain_rule WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                DomainRuleDao dao = (DomainRuleDao) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 13: {
                DomainRuleDao dao = (DomainRuleDao) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    // Kinds 13 and 14 share the DomainRuleDao adapter, writing one DomainRule and
                    // an ArrayList respectively.
                    dao.insertionAdapter.insert((DomainRule) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 14: {
                DomainRuleDao dao = (DomainRuleDao) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    dao.insertionAdapter.insert((ArrayList) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 15: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // Kind 15 deletes from group_account through RoomDaoImpl, the same DAO type that
                // kinds 16 and 17 cast first to.
                stringBuilder.append("DELETE FROM group_account WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                RoomDaoImpl dao = (RoomDaoImpl) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 16: {
                // Kind 16 is the only branch that reads. It opens no transaction and returns a
                // GroupAccountEntity rather than Unit.
                RoomDaoImpl dao = (RoomDaoImpl) this.first;
                RoomDatabase database = dao.database;
                // converter is used only by the getClass() call below, which throws
                // NullPointerException only if converter is null. The date conversions go through
                // the static CodedWriter.toDate.
                CodedWriter converter = dao.converter;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.second;
                // Both start null: privateKey stays null when the private_key column is NULL, and
                // result stays null when the cursor is empty.
                String privateKey = null;
                Object result = null;
                // Runs the query with a null cancellation signal. The cursor must be closed
                // afterwards, which the finally below guarantees.
                Cursor cursor = DBUtil.query(database, query, false, null);

                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // so the query must select all nine columns under these names, in any order.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                    int permissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permission");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    int privateKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "private_key");
                    // Only the first row is read; with no row the result stays null
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String group = cursor.getString(groupIndex);
                        String account = cursor.getString(accountIndex);
                        int permissionCode = cursor.getInt(permissionIndex);
                        converter.getClass();
                        // Like the converter check above, this only throws if the companion is
                        // null; fromValue then maps the stored int to a GroupPermission.
                        GroupPermission.Companion.getClass();
                        GroupPermission permission = GroupPermission.fromValue(permissionCode);
                        Long timestamp;
                        // isNull is tested before getLong so that a NULL column reaches toDate as
                        // null instead of as the number getLong would return. The same Long is
                        // reused for all four dates.
                        if (cursor.isNull(createdIndex)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(createdIndex);
                        }

                        Date created = CodedWriter.toDate(timestamp);
                        // created and modified are required. If toDate gives null, the read aborts
                        // with IllegalStateException, and the finally still closes the cursor.
                        if (created == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }

                        if (cursor.isNull(modifiedIndex)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(modifiedIndex);
                        }

                        Date modified = CodedWriter.toDate(timestamp);
                        if (modified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }

                        if (cursor.isNull(deletedIndex)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(deletedIndex);
                        }

                        // deleted and synced are optional and go into the entity as null when
                        // toDate returns null.
                        Date deleted = CodedWriter.toDate(timestamp);
                        if (cursor.isNull(syncedIndex)) {
                            timestamp = null;
                        } else {
                            timestamp = cursor.getLong(syncedIndex);
                        }

                        Date synced = CodedWriter.toDate(timestamp);
                        if (!cursor.isNull(privateKeyIndex)) {
                            privateKey = cursor.getString(privateKeyIndex);
                            // The String read from a non-NULL column is passed to
                            // checkNotNullParameter, which throws only if it is null.
                            Intrinsics.checkNotNullParameter(privateKey, "value");
                        }

                        result = new GroupAccountEntity(id, group, account, permission, created, modified, deleted, synced, privateKey);
                    }
                } finally {
                    // Closing the cursor and releasing the query both run even after a throw.
                    // release hands the query back to Room's pool, so the caller must not reuse it
                    // after call() returns.
                    cursor.close();
                    query.release();
                }

                return result;
            }
            case 17: {
                RoomDaoImpl dao = (RoomDaoImpl) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    // Kind 17 inserts an ArrayList through RoomDaoImpl's adapter and is the write
                    // counterpart of kind 16.
                    dao.insertionAdapter.insert((ArrayList) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 18: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // group is quoted with backticks because GROUP is an SQL keyword and would not
                // parse as a bare table name.
                stringBuilder.append("DELETE FROM `group` WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                GroupDao dao = (GroupDao) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 19: {
                // Kind 19 takes the GroupDao from first, the reverse of kind 18's delete, which
                // takes it from second.
                GroupDao dao = (GroupDao) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    dao.insertionAdapter.insert((ArrayList) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 20: {
                NotificationDaoImpl dao = (NotificationDaoImpl) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    // Kind 20 calls the DAO's handler rather than an insertion adapter, still
                    // inside a transaction, so any writes it makes through this database commit or
                    // roll back together.
                    dao.handler.handle((Notification2) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 21: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // Kind 21 deletes notifications by id, with the Set first and NotificationDaoImpl
                // second.
                stringBuilder.append("DELETE FROM notification WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                NotificationDaoImpl dao = (NotificationDaoImpl) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 22: {
                NotificationDaoImpl dao = (NotificationDaoImpl) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    // Kind 22 inserts an ArrayList through NotificationDaoImpl's adapter, with the
                    // DAO first.
                    dao.insertionAdapter.insert((ArrayList) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 23: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // Kind 23 deletes organization rows by id, with the Set first and
                // OrganizationDaoImpl second.
                stringBuilder.append("DELETE FROM organization WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                OrganizationDaoImpl dao = (OrganizationDaoImpl) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            } case 24: {
                OrganizationDaoImpl dao = (OrganizationDaoImpl) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    // Kind 24 inserts an ArrayList, with OrganizationDaoImpl first.
                    dao.insertionAdapter.insert((ArrayList) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            } case 25: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // Kind 25 deletes secure_item_tag rows by id, with the Set first and
                // SecureItemTagDao2 second.
                stringBuilder.append("DELETE FROM secure_item_tag WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                SecureItemTagDao2 dao = (SecureItemTagDao2) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            } case 26: {
                SecureItemTagDao2 dao = (SecureItemTagDao2) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    // Kinds 26 and 27 share SecureItemTagDao2's adapter, one for a single
                    // SecureItemTagEntity and the other for an ArrayList.
                    dao.insertionAdapter.insert((SecureItemTagEntity) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            } case 27: {
                SecureItemTagDao2 dao = (SecureItemTagDao2) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    dao.insertionAdapter.insert((ArrayList) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            } case 28: {
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // Kind 28 deletes security_score rows by id. The backticks around the name do not
                // change the table it refers to.
                stringBuilder.append("DELETE FROM `security_score` WHERE id in (");
                Set ids = (Set) this.first;
                StringUtil.appendPlaceholders(stringBuilder, ids.size());
                stringBuilder.append(")");
                String sql = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
                SecurityScoreDao2 dao = (SecurityScoreDao2) this.second;
                SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                int index = 1;

                for (String id : (Set<String>) ids) {
                    statement.bindString(index, id);
                    index++;
                }

                // This branch names the database db, but its transaction pattern is the same as in
                // the other writes.
                RoomDatabase db = dao.database;
                db.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return Unit.INSTANCE;
            }
            // The default serves kind 29 and any unlisted value, negative ones included. An
            // out-of-range kind therefore still tries a SecurityScoreDao2 insert, which fails at
            // the cast unless first really is one.
            default: {
                SecurityScoreDao2 dao = (SecurityScoreDao2) this.first;
                RoomDatabase database = dao.database;
                database.beginTransaction();

                try {
                    dao.insertionAdapter.insert((ArrayList) this.second);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The parameter order differs from the field order: the DAO is stored as second and the
     * argument as first. This matches kinds 0 to 2, which cast second to AccountDaoImpl.
     */
    public DatabaseTask3(AccountDaoImpl dao, Object argument, int kind) {
        this.kind = kind;
        this.second = dao;
        this.first = argument;
    }
}
