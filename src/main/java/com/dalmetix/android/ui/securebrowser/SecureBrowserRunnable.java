/*
 * Runs one of several deferred fragment actions, chosen by an integer code, so one class can be
 * posted to a view's queue for different jobs. AddressFocusListener posts code 1 and
 * SecureBrowserKeyListener posts code 0.
 */
package com.dalmetix.android.ui.securebrowser;

public final class SecureBrowserRunnable implements Runnable {
    // Fields
    public final int action;
    public final SecureBrowserFragment fragment;

    // Callbacks
    @Override
    public final void run() {
        SecureBrowserFragment fragment = this.fragment;
        // 0: load the typed address, 1: restore the address colours, otherwise: hide keyboard and popup
        switch (this.action) {
            case 0:
                // The text is read when the runnable executes, not when it was posted.
                fragment.loadUrlOrSearch(fragment.addressView.getText().toString());
                return;
            case 1:
                // Restores the colours held by the fragment, undoing the white_themeless colour
                // set when the address field lost focus.
                fragment.addressView.setTextColor(fragment.addressTextColor);
                fragment.addressView.setHintTextColor(fragment.addressHintTextColor);
                return;
            default:
                fragment.inputMethodManager.hideSoftInputFromWindow(fragment.webView.getWindowToken(), 0);
                fragment.hidePopup();
        }
    }

    // Constructors
    public SecureBrowserRunnable(final SecureBrowserFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
