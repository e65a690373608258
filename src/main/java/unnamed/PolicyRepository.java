package unnamed;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.beans.Policy;

/** The organization policies stored from the last sync. */
public final class PolicyRepository extends BaseBll<Policy> {

    public PolicyRepository(Dao<Policy, ?> dao) {
        super(dao);
    }
}
