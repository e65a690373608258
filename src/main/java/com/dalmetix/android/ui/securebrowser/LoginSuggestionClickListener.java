/*
 * Handles a tap on an address suggestion. It puts the suggestion's login URL in the address field,
 * loads it through loadUrlOrSearch, and moves focus to the web view.
 */
package com.dalmetix.android.ui.securebrowser;

import android.view.View;
import android.widget.AdapterView;

public final class LoginSuggestionClickListener implements AdapterView.OnItemClickListener {
    // Fields
    public final SecureBrowserFragment fragment;

    // Callbacks
    @Override
    public final void onItemClick(
            final AdapterView adapterView,
            final View view,
            final int i,
            final long l
    ) {
        final SecureBrowserFragment fragment = this.fragment;
        String loginUrl = fragment.suggestionAdapter.getItem(i).getLoginUrl();
        fragment.setAddressText(loginUrl);
        fragment.loadUrlOrSearch(loginUrl);
        // This pulls focus out of the address field once the load has been requested.
        fragment.webView.requestFocus();
    }

    // Constructors
    public LoginSuggestionClickListener(final SecureBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
