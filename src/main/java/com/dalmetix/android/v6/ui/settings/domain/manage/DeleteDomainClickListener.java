/*
 * Sends a domain row's delete click to the fragment's view model, choosing the call by item type.
 * EquivalentDomainsItem rows go to deleteV5 and DomainRuleItem rows go to deleteV6. Any other
 * DomainItem throws NoWhenBranchMatchedException. onBind supplies the delete view from a
 * DomainItem$ViewHolder and returns null for other holders.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage;

import android.view.View;

import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.v6.database.model.DomainRule;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.NoWhenBranchMatchedException;

import unnamed.DomainItem;
import unnamed.DomainRuleItem;
import unnamed.EquivalentDomainsItem;
import unnamed.ev0;
import unnamed.vv1;

public final class DeleteDomainClickListener extends ev0 {
    /**
     * viewModel is read from this fragment on each click, not captured when the listener is built.
     */
    public final ManageDomainsFragment fragment;

    public DeleteDomainClickListener(ManageDomainsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(View v, final int position, FastAdapter adapter, vv1 clickedItem) {
        // A clicked item that is not a DomainItem fails here with a ClassCastException before any
        // branch runs.
        DomainItem item = (DomainItem) clickedItem;
        if (item instanceof EquivalentDomainsItem) {
            ManageDomainsViewModel m = this.fragment.viewModel;
            EquivalentDomains domain = ((EquivalentDomainsItem) item).domain;
            m.deleteV5(domain);
            return;
        }
        if (!(item instanceof DomainRuleItem)) {
            // Reached only by a DomainItem that is neither of the two handled subtypes.
            throw new NoWhenBranchMatchedException();
        }
        ManageDomainsViewModel m2 = this.fragment.viewModel;
        DomainRule domain2 = ((DomainRuleItem) item).domain;
        m2.deleteV6(domain2);
    }

    /** The hook sits on the row's delete button. */
    @Override
    public View onBind(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        // Any other holder type gets null, so no delete view is returned for it.
        return viewHolder instanceof com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainItem$ViewHolder
                ? ((com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainItem$ViewHolder) viewHolder).deleteView : null;
    }
}
