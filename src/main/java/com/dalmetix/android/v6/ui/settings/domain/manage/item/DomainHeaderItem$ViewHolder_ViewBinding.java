/*
 * Fills the spinner field of one DomainHeaderItem$ViewHolder from its item view and clears it
 * again on unbind, which can happen only once per binding.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage.item;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

public final class DomainHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    private DomainHeaderItem$ViewHolder target;

    @UiThread
    public DomainHeaderItem$ViewHolder_ViewBinding(DomainHeaderItem$ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // ButterKnife's findRequiredViewAsType throws if the view has no it_dmh_spinner child or
        // that child is not a Spinner.
        viewHolder.spinner = (Spinner) Utils.findRequiredViewAsType(view, R.id.it_dmh_spinner, "field 'spinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        DomainHeaderItem$ViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.spinner = null;
    }
}
