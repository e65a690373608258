package unnamed;

import android.content.Context;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.SecureItemBll;

import java.sql.SQLException;

/** Repairs vault data left by older versions: item ids of the wrong length and items without their site. */
public final class DataUpgrader {

    public final Context context;

    public DataUpgrader(Context context) {
        this.context = context;
    }

    public void upgradeIfNeeded() throws DataException {
        try {
            SecureDatabaseHelper helper = SecureDatabaseHelper.getHelper();
            new SecureItemBll(helper).fixUuidLengths();
            new SiteRepository(helper).repairBrokenSites();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
