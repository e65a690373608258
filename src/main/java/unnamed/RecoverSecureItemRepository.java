/*
 * Gives the recycle-bin records the generic operations of BaseBll over the passed DAO, adding none
 * of its own.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.beans.RecoverSecureItem;

/** The recycle bin's entries (table recover_secure_item). */
public final class RecoverSecureItemRepository extends BaseBll<RecoverSecureItem> {

    public RecoverSecureItemRepository(Dao<RecoverSecureItem, ?> dao) {
        super(dao);
    }
}
