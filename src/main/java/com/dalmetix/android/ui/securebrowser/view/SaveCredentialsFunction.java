/*
 * Saves the username and password typed in UpdateExistingAccountPasswordView into the stored data
 * rows of one SecureItem, then syncs that item. It runs as a mapping step over a SecureItemDataDao
 * and returns a Result2 instead of throwing.
 */
package com.dalmetix.android.ui.securebrowser.view;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.v6.mapper.V6SyncMapper;

import unnamed.ItemClickListener;
import unnamed.Result2;
import unnamed.SecureItemDataDao;

public final class SaveCredentialsFunction implements ItemClickListener {
    public final UpdateExistingAccountPasswordView view;
    public final SecureItem item;

    public SaveCredentialsFunction(UpdateExistingAccountPasswordView view, SecureItem item) {
        this.view = view;
        this.item = item;
    }

    /**
     * source must be a SecureItemDataDao, or the cast throws before the try block. Any exception
     * thrown during the lookups, updates or sync becomes Result2.failure, and the item is returned
     * only on success.
     */
    @Override
    public final Object apply(Object source) {
        SecureItem item = this.item;
        SecureItemDataDao dao = (SecureItemDataDao) source;
        int visibility = UpdateExistingAccountPasswordView.DEFAULT_VISIBILITY;
        UpdateExistingAccountPasswordView view = this.view;
        Result2 result;

        try {
            // A null result means the item has no "username" row, and that field is then left
            // unsaved rather than created.
            SecureItemData data = dao.findByItemAndIdentifier(item.getId(), "username");
            SecureItemData data2;
            if (data != null) {
                data.setValue(view.etUsername.getText().toString());
                data.setLastModifiedDateNow();
                dao.update(data);
            }

            // The "password" row is looked up and handled the same way as the username row.
            data2 = dao.findByItemAndIdentifier(item.getId(), "password");
            if (data2 != null) {
                data2.setValue(view.passwordEditText.getText().toString());
                data2.setLastModifiedDateNow();
                dao.update(data2);
            }
            // Sync runs even when neither row was found, so an item with no matching rows still
            // succeeds.
            V6SyncMapper.syncSecureItem(item);

            result = Result2.success(item);
        } catch (Exception e) {
            result = Result2.failure(e);
        }
        return result;
    }
}
