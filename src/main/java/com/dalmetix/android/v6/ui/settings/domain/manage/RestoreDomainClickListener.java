/*
 * Restores one EquivalentDomains record when its view is clicked, by handing the record captured
 * at construction to the fragment's view model.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage;

import android.view.View;

import com.dalmetix.android.database.beans.EquivalentDomains;

public final class RestoreDomainClickListener implements View.OnClickListener {
    public final EquivalentDomains domain;
    public final ManageDomainsFragment fragment;

    public RestoreDomainClickListener(ManageDomainsFragment fragment, EquivalentDomains domain) {
        this.fragment = fragment;
        this.domain = domain;
    }

    @Override
    public final void onClick(View view) {
        // The view model is read at click time, so this uses whatever viewModel the fragment holds
        // then.
        ManageDomainsViewModel m = this.fragment.viewModel;
        EquivalentDomains domain = this.domain;
        m.restore(domain);
    }
}
