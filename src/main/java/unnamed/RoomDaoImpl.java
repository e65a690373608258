/*
 * Room data access for group/account rows. Each operation builds a DatabaseTask3 that carries a
 * numeric selector with its input, then runs it synchronously with call() on the caller's thread.
 * The lookup first binds both ids into a pooled query. The insert and delete hand their argument
 * straight to the task.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RoomDaoImpl implements GroupAccountDao {

    public final RoomDatabase database;

    public final EntityInsertAdapter insertionAdapter;

    public final CodedWriter converter;

    public RoomDaoImpl(RoomDatabase __db) {
        // Throws at once on a null database, before any field is set.
        NullChecks.checkParameterIsNotNull(__db, "__db");
        this.converter = new CodedWriter(19);
        this.database = __db;
        this.insertionAdapter = new EntityInsertAdapter(
                __db,
                this,
                5
        );
    }

    @Override
    public GroupAccountEntity getGroupAccount(String groupId, String accountId) {
        // The second argument to acquire is the number of bind slots; it must match the two
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM group_account WHERE `group`=? AND account=?", 2);
        query.bindString(1, groupId);
        query.bindString(2, accountId);
        return (GroupAccountEntity) new DatabaseTask3(16, this, query).call();
    }

    @Override
    public void insertOrReplace(List<GroupAccountEntity> groupAccounts) {
        // The task gets its own ArrayList, so later changes the caller makes to groupAccounts do
        // not reach it.
        new DatabaseTask3(17, this, new ArrayList<>(groupAccounts)).call();
    }

    @Override
    public void deleteContainerGroups(Set<String> ids) {
        new DatabaseTask3(15, ids, this).call();
    }
}
