/*
 * Submits the address field when Enter is pressed: it hides the soft keyboard, moves focus to the
 * web view and posts SecureBrowserRunnable action 0, which loads the typed text.
 */
package com.dalmetix.android.ui.securebrowser;

import android.view.KeyEvent;
import android.view.View;

public final class SecureBrowserKeyListener implements View.OnKeyListener {
    // Fields
    public final SecureBrowserFragment fragment;

    // Callbacks
    @Override
    public final boolean onKey(final View view, final int i, final KeyEvent event) {
        final SecureBrowserFragment fragment = this.fragment;
        // Enter key
        if (i == 66) {
            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.addressView.getWindowToken(), 0);
            fragment.webView.requestFocus();
            // Posting defers the load until the focus change has been processed, so the address
            // text is read at that later point.
            fragment.addressView.post(new SecureBrowserRunnable(fragment, 0));
            return true;
        }
        // Other keys return false, so the field still handles them.
        return false;
    }

    // Constructors
    public SecureBrowserKeyListener(final SecureBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
