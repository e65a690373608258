/*
 * Saves the account entered in a create-account event as a website item. apply takes a
 * SecureItemBll and returns a Result2 that wraps either the created item or the DataException. The
 * site address comes from the web view's defaultUrl at the moment apply runs, not from the event.
 */
package com.dalmetix.android.ui.securebrowser;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.securebrowser.view.CreateAccountView;

import unnamed.Result2;
import unnamed.ItemClickListener;

public final class CreateAccountFunction implements ItemClickListener {
    // Fields
    public final SecureBrowserFragment fragment;
    /**
     * Supplies the name, username and password for the new item.
     */
    public final CreateAccountView.CreateAccountEvent event;

    // Callbacks
    @Override
    public final Object apply(final Object o) {
        CreateAccountView.CreateAccountEvent event = this.event;
        final SecureItemBll bll = (SecureItemBll) o;
        final SecureBrowserFragment fragment = this.fragment;
        Result2 result;
        try {
            // keeps the DataException catch valid even when the call does not declare it
            if (false) {
                throw (DataException) null;
            }
            // A failure comes back as a value instead of being thrown, so whoever calls apply must
            // inspect the Result2. The last two arguments are always null.
            result = Result2.just(bll.createWebsiteItem(event.name, fragment.webView.defaultUrl, event.username, event.password, null, null));
        } catch (DataException e) {
            result = Result2.error(e);
        }
        return result;
    }

    // Constructors
    public CreateAccountFunction(
            final SecureBrowserFragment fragment,
            final CreateAccountView.CreateAccountEvent event
    ) {
        this.fragment = fragment;
        this.event = event;
    }
}
