/*
 * Opens the create-account popup over the secure browser. It closes any open popup, records a
 * breadcrumb, builds a CreateAccountView for the in-app browser source from the fragment's
 * decrypted URL and the web view's favicon, wires the view's "no" button and shows the view
 * through the fragment.
 */
package com.dalmetix.android.ui.securebrowser;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.securebrowser.view.CreateAccountView;

import unnamed.Logger2;
import unnamed.PopupClickListener;

public final class CreateAccountClickListener implements View.OnClickListener {
    // Fields
    public final SecureBrowserFragment fragment;

    // Callbacks
    @Override
    public final void onClick(final View view) {
        SecureBrowserFragment sbf = this.fragment;
        // Any open popup is closed before the new view is built and shown.
        sbf.hidePopup();
        Logger2.breadcrumb("showCreateNewAccountPopup");
        sbf.createAccountView = new CreateAccountView(sbf.getContext(), CreateAccountView.Source.IN_APP_BROWSER, sbf.getDecryptedUrl(), new BitmapDrawable(sbf.getResources(), sbf.webView.favicon));
        // The "no" button gets a PopupClickListener bound to the same fragment.
        sbf.createAccountView.findViewById(R.id.vw_ca_btn_no).setOnClickListener(new PopupClickListener(sbf, 5));
        sbf.showPopupView(sbf.createAccountView);
    }

    // Constructors
    public CreateAccountClickListener(final SecureBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
