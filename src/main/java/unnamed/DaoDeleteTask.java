/*
 * Builds one DELETE statement for a container and a set of ids, binds the values, and runs it
 * inside a Room transaction. The kind picks both the table and the class that owner is cast to in
 * order to reach its database, so the two must agree or the cast throws. The statement is compiled
 * from the finished SQL text before the transaction starts, and only its execution sits inside it.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Removes recipients from one container: kind 0 deletes the container_account rows of the given
 * account ids (owner: ContainerAccountDao2), kind 1 the container_group rows of the given group
 * ids (owner: ContainerGroupDao).
 */
public final class DaoDeleteTask implements Callable<Object> {
    public final Set<String> ids;
    public final int kind;
    public final Object owner;
    public final String containerId;

    public DaoDeleteTask(Set<String> ids, int kind, Object owner, String containerId) {
        this.ids = ids;
        this.kind = kind;
        this.owner = owner;
        this.containerId = containerId;
    }

    @Override
    public final Object call() {
        StringBuilder sql = StringUtil.newStringBuilder();
        RoomDatabase database;
        if (kind == 0) {
            sql.append("DELETE FROM container_account WHERE container=? AND account in (");
            database = ((ContainerAccountDao2) owner).database;
        } else {
            // `group` is quoted because GROUP is an SQL keyword; every kind other than 0 lands in
            // this branch.
            sql.append("DELETE FROM container_group WHERE container=? AND `group` in (");
            database = ((ContainerGroupDao) owner).database;
        }
        // One placeholder per id: three ids give "... in (?,?,?)", so the parameters run from
        // index 1 (the container) to 4.
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        statement.bindString(1, containerId);
        int index = 2;
        for (String id : ids) {
            // Ids are bound from index 2 in the Set's iteration order; for IN the order does not
            // matter, only that the count matches the placeholders.
            statement.bindString(index++, id);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
    }
}
