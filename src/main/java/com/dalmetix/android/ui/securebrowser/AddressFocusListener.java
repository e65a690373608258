/*
 * Reacts to the address field gaining or losing focus in the secure browser fragment. On focus it
 * shows the clear button, frees the address bar from its neighbouring icons, shows the full page
 * URL selected for overwriting and sets the fragment's isPopupShowing flag, which
 * AddressTextWatcher reads. On blur it restores the layout, applies the white_themeless colour,
 * schedules SecureBrowserRunnable action 1 to run after 300 ms, and shows only the host if the
 * field was left empty.
 */
package com.dalmetix.android.ui.securebrowser;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;

public final class AddressFocusListener implements View.OnFocusChangeListener {
    // Fields
    public final SecureBrowserFragment fragment;

    // Callbacks
    @Override
    public final void onFocusChange(final View view, final boolean b) {
        final SecureBrowserFragment fragment = this.fragment;
        byte b2;
        if (b) {
            b2 = 0;
        } else {
            b2 = 8;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the clear button is present only while the
        // field has focus.
        fragment.clearButton.setVisibility(b2);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.rlAddress.getLayoutParams();
        int n;
        if (b) {
            n = 0;
        } else {
            n = R.id.fr_sb_iv_more;
        }
        // Verb 0 is LEFT_OF and verb 1 is RIGHT_OF; an anchor of 0 clears the rule, so while
        // focused the address bar is no longer pinned between the more and close icons.
        layoutParams.addRule(0, n);
        int n2;
        if (b) {
            n2 = 0;
        } else {
            n2 = R.id.fr_sb_iv_close;
        }
        layoutParams.addRule(1, n2);
        if (!b) {
            fragment.addressView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white_themeless));
            fragment.addressView.setHintTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white_themeless));
            fragment.rlAddress.postDelayed(new SecureBrowserRunnable(fragment, 1), 300L);
        }
        // hidePopup runs on both focus gain and focus loss, before either branch.
        fragment.hidePopup();
        if (b) {
            // With the full URL shown and all of it selected, the first keystroke replaces it; the
            // isPopupShowing flag lets AddressTextWatcher enforce that.
            fragment.setAddressText(fragment.webView.getUrl());
            fragment.addressView.selectAll();
            fragment.isPopupShowing = true;
            return;
        }
        // Only an empty field is refilled, so typed but unsubmitted text stays; setSelection(0)
        // then scrolls the field back to its start.
        if (TextUtils.isEmpty(fragment.addressView.getText())) {
            fragment.setAddressText(SecureBrowserFragment.extractHost(fragment.webView.getUrl()));
        }
        fragment.addressView.setSelection(0);
        fragment.isPopupShowing = false;
    }

    // Constructors
    public AddressFocusListener(final SecureBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
