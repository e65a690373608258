package com.dalmetix.android.ui.favorites;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.profile.Profiles;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

/**
 * The recently used tab beside the favourites: the current profile's items opened at least once,
 * latest first.
 */
public class SecureItemsRecentFragment extends SecureItemsBaseFragment {
    private static final long MAX_ITEMS = 20;

    @Override
    public List loadItems(SecureItemBll secureItemBll) throws DataException {
        try {
            Dao<SecureItem, String> dao = secureItemBll.databaseHelper.getDao(SecureItem.class);
            QueryBuilder<SecureItem, String> builder = dao.queryBuilder();
            SecureItemBll.activeItemsWhere(builder, Profiles.INSTANCE.getCurrentProfile(), null).and().isNotNull("last_access");
            return builder.orderBy("last_access", false).limit(MAX_ITEMS).query();
        } catch (Exception e) {
            throw new DataException(e);
        }
    }
}
