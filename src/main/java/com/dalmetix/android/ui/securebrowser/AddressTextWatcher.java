/*
 * Makes the first single character typed into a freshly focused address field replace the whole
 * field. It works with AddressFocusListener, which sets the fragment's isPopupShowing flag when
 * the field gains focus.
 */
package com.dalmetix.android.ui.securebrowser;

import android.text.Editable;
import android.text.TextWatcher;

public final class AddressTextWatcher implements TextWatcher {
    // Fields
    public final SecureBrowserFragment fragment;

    // Callbacks
    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(
            final CharSequence charSequence,
            final int i,
            final int i2,
            final int i3
    ) {
    }

    @Override
    public final void onTextChanged(
            final CharSequence charSequence,
            final int n,
            final int n2,
            final int n3
    ) {
        final SecureBrowserFragment fragment = this.fragment;
        // n3 == 1 means exactly one character was inserted at offset n; pastes and deletions fall
        // through. Example: the field holds a URL, the user types "g", and the field becomes "g".
        if (fragment.isPopupShowing && n3 == 1 && charSequence.length() > 0) {
            // The watcher is detached while the text is rewritten, so clear() and append() do not
            // re-enter onTextChanged.
            fragment.addressView.removeTextChangedListener(fragment.addressTextWatcher);
            final String string = String.valueOf(charSequence.charAt(n));
            fragment.addressView.getText().clear();
            fragment.addressView.append(string);
            fragment.addressView.addTextChangedListener(fragment.addressTextWatcher);
            // Clearing the flag limits the replacement to the first keystroke after focus.
            fragment.isPopupShowing = false;
        }
    }

    // Constructors
    public AddressTextWatcher(final SecureBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
