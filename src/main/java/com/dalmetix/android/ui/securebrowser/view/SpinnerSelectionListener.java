/*
 * Fills the username field of UpdateExistingAccountPasswordView when a spinner entry is chosen. It
 * maps the selected position to a name, the name to a SecureItem via the view's itemsByName, then
 * queries the first active "username" data row for that item through the ORMLite DAO from
 * SecureDatabaseHelper.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.view.View;
import android.widget.AdapterView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;

import java.util.ArrayList;

import unnamed.Logger2;
import unnamed.SecureDatabaseHelper;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final UpdateExistingAccountPasswordView view;
    /**
     * Names shown by the spinner. Position indexes this list directly, so it must hold the same
     * names in the same order as the spinner's adapter.
     */
    public final ArrayList items;


    public SpinnerSelectionListener(UpdateExistingAccountPasswordView view, ArrayList items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View itemView, int position, long id) {
        UpdateExistingAccountPasswordView view = this.view;
        // A name missing from itemsByName gives null, and the selection is ignored.
        SecureItem item = (SecureItem) view.itemsByName.get(items.get(position));
        if (item == null) {
            return;
        } else {
            try {
                SecureDatabaseHelper helper = SecureDatabaseHelper.getInstance();
                Dao itemDataDao = helper.getDao(SecureItemData.class);
                String itemId = item.getId();
                QueryBuilder builder = itemDataDao.queryBuilder();
                // Fill in the stored username of the selected item
                builder.where()
                        .eq("secure_item_id", itemId)
                        .and()
                        .eq("active", true)
                        .and()
                        .eq("identifier", "username");
                // queryForFirst returns only one row even if several active username rows match.
                SecureItemData data = (SecureItemData)itemDataDao.queryForFirst(builder.prepare());
                // With no matching row, etUsername keeps whatever it showed before, which may be
                // the previous item's username.
                if (data != null) {
                    view.etUsername.setText(data.getValue());
                    return;
                }
            } catch (Exception e) {
                // Query failures are logged and swallowed, so selection never throws to the
                // spinner.
                Logger2.logError(e);
                return;
            }
        }
    }

    /**
     * Clearing the selection leaves the username field as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
