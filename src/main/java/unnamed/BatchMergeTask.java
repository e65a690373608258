package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.beans.UserIdentity;

import java.sql.SQLException;
import java.util.List;

/**
 * The clean-up after a downloaded database was merged into the local one (DatabaseSyncer.mergeRecords),
 * run as one batch. Kind 0 (SaveHelper): both sides may have brought a default identity; the one
 * changed last stays the default. Kind 1 (TagDeleter): tags removed on the other side are deleted
 * with the items still attached to them.
 */
public final class BatchMergeTask extends BatchTask {
    private final OrmRepository repository;
    private final int kind;

    public BatchMergeTask(OrmRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() throws DataException, SQLException {
        if (kind == 0) {
            List<UserIdentity> defaults = repository.dao.queryBuilder().orderBy("last_modified_date", false)
                    .where().eq("isdefault", true).and().eq("active", true).query();
            for (UserIdentity identity : defaults.subList(Math.min(1, defaults.size()), defaults.size())) {
                identity.setDefault(false);
                repository.dao.update(identity);
            }
        } else {
            TagDeleter tagDeleter = (TagDeleter) repository;
            for (Tag tag : (List<Tag>) tagDeleter.dao.queryForEq("active", false)) {
                tagDeleter.delete(tag);
            }
        }
    }
}
