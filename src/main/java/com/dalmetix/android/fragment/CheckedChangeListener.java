/*
 * Checked-change listener shared by two fragments, chosen by the kind passed in. Kind 0 shows or
 * hides an identity fragment's star view. Any other kind updates a secure item's favorite flag. In
 * the favorite case, an "ignore" tag on the favorite view absorbs exactly one change and is then
 * cleared.
 */
package com.dalmetix.android.fragment;

import com.dalmetix.android.ui.secure_item.view.ViewSecureItemBaseFragment;

import android.view.View;
import android.widget.CompoundButton;


import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;


import unnamed.ToolbarFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ToolbarFragment fragment;

    public CheckedChangeListener(ToolbarFragment toolbarFragment, int i) {
        this.kind = i;
        this.fragment = toolbarFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = 0;
        switch (this.kind) {
            case 0:
                IdentityFragment identityFragment = (IdentityFragment) this.fragment;
                if (!z) {
                    // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so unchecking hides
                    // the star but keeps its space in the layout.
                    i = 4;
                }
                identityFragment.starView.setVisibility(i);
                return;
            default:
                // Every kind other than 0 lands here, and the cast throws ClassCastException
                // unless the fragment is a SecureItemBaseFragment.
                SecureItemBaseFragment secureItemBaseFragment = (SecureItemBaseFragment) this.fragment;
                SecureItem secureItem = secureItemBaseFragment.secureItem;
                // With no secure item loaded, the change is dropped and any "ignore" tag stays in
                // place for a later change.
                if (secureItem != null) {
                    View view = secureItemBaseFragment.favoriteView;
                    if ("ignore".equals(view.getTag())) {
                        View view2 = secureItemBaseFragment.favoriteView;
                        // Clearing the tag means only the next change is skipped; the one after
                        // that is saved again.
                        view2.setTag(null);
                    } else {
                        // The favorite update runs off the main thread.
                        secureItemBaseFragment.onCheckedChangedFavorite(secureItem, z);
                        // A website item also records this use (last access, access count) in
                        // the background, as viewing it does.
                        ViewSecureItemBaseFragment.trackWebsiteUsage(secureItem);
                    }
                }
                return;
        }
    }
}
