package unnamed;

import com.google.common.base.Optional;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemStats;

import io.reactivex.functions.Function;

/** Kind 0: the stored security-score stats of the item in the open vault, absent when it has none. */
public final class SecureItemFunction implements Function<SecureDatabaseHelper, Optional<SecureItemStats>> {
    public final SecureItem item;
    public final int kind;

    public SecureItemFunction(SecureItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Optional<SecureItemStats> apply(SecureDatabaseHelper helper) throws DataException {
        return Optional.fromNullable(new DalmeTixDao(helper, 5).findStatsByItem(item));
    }
}
