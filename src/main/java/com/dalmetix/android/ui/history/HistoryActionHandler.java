/*
 * Does the background steps and one toolbar action for the history screens, with the type field
 * choosing the step. Type 0 reads and sorts the fragment's category from the database, type 2
 * deactivates the whole category, and any other type deactivates the single History passed as
 * target. Each step turns its failure into Result2.error instead of throwing. onMenuItemClick
 * opens the delete-all question, whose button starts the type 2 step through
 * DeleteAllHistoryListener.
 */
package com.dalmetix.android.ui.history;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.History;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.EmptyFlowable;
import unnamed.HistoryDao;
import unnamed.IndexedFunction;
import unnamed.OrmRepository;
import unnamed.Result2;
import unnamed.SecureDatabaseHelper;
import io.reactivex.functions.Function;

public final class HistoryActionHandler implements Function, Toolbar.OnMenuItemClickListener {

    /**
     * Types 0 and 2 need target to be a HistoryBaseFragment, and any other value needs a History.
     * onMenuItemClick always casts target to a fragment, and setupToolbar creates it with type 1.
     */
    public final int type;

    /**
     * The fragment or History that apply and onMenuItemClick work on, chosen by type.
     */
    public final Object target;

    public HistoryActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // 0: load the fragment's history, 2: delete the fragment's history, otherwise update the captured entry
    @Override
    public Object apply(Object input) {
        Object target = this.target;
        switch (type) {
            case 0: {
                // The input comes from SecureDatabaseHelper.observeInstance in loadHistory.
                SecureDatabaseHelper database = (SecureDatabaseHelper) input;
                Ordering dateOrdering = HistoryBaseFragment.dateOrdering;
                HistoryBaseFragment that = (HistoryBaseFragment) target;
                Result2 result;
                try {
                    // Only active entries of the category are fetched. They are sorted by
                    // dateOrdering before each one is wrapped by IndexedFunction(9).
                    List list = new HistoryDao(database).findActiveItemsByIdentifier(that.getCategory());
                    Collections.sort(list, HistoryBaseFragment.dateOrdering);
                    // Lists.transform gives a lazy view, so the wrapping function runs each time
                    // an element is read, not once here.
                    result = Result2.just(Lists.transform(list, new IndexedFunction(9)));
                } catch (Exception e) {
                    result = Result2.error(e);
                }
                return result;
            }
            case 2: {
                HistoryDao historyDao = (HistoryDao) input;
                Ordering dateOrdering = HistoryBaseFragment.dateOrdering;
                HistoryBaseFragment that = (HistoryBaseFragment) target;
                Result2 result;
                try {
                    // Entries are marked inactive rather than removed, so a later load, which asks
                    // for active items only, no longer shows them.
                    historyDao.deactivateHistoryByIdentifier(that.getCategory());
                    int bufferSize = Result2.bufferSize;
                    result = EmptyFlowable.INSTANCE;
                } catch (DataException e) {
                    result = Result2.error(e);
                }
                return result;
            }
            default: {
                History history = (History) target;
                OrmRepository repository = (HistoryDao) input;
                Ordering dateOrdering = HistoryBaseFragment.dateOrdering;
                Result2 result;
                try {
                    // An entry that is already inactive is left as it is, so running the action
                    // twice writes only once.
                    if (history.isActive()) {
                        history.deactivate();
                        // The modified date is stamped before the update, so a single write stores
                        // both changes.
                        history.updateLastModifiedDate();
                        try {
                            repository.dao.update(history);
                        } catch (SQLException e) {
                            // Rewrapping the SQLException lets the outer catch turn it into an
                            // error result.
                            throw new DataException(e);
                        }
                    }
                    int bufferSize = Result2.bufferSize;
                    result = EmptyFlowable.INSTANCE;
                } catch (DataException e) {
                    result = Result2.error(e);
                }
                return result;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Ordering dateOrdering = HistoryBaseFragment.dateOrdering;
        HistoryBaseFragment that = (HistoryBaseFragment) this.target;
        boolean handled;
        // Only the delete item is handled. Other ids return false, so the click is not consumed.
        if (item.getItemId() == R.id.menu_delete) {
            // Without a context, as when the fragment is not attached, no dialog opens, but the
            // click still counts as handled.
            if (that.getContext() != null) {
                new AlertDialogBuilder(that.requireContext()).setTitleRes(R.string.HistroyDeleteAllHistory).setMessageRes(R.string.DeleteSecureItemsMessageText).setPositiveButton(R.string.Delete, new DeleteAllHistoryListener(that)).setNegativeButton(R.string.Cancel, null).show();
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
