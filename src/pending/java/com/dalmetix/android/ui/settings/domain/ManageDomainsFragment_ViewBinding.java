/*
 * Binds ManageDomainsFragment's views from its inflated layout and releases them again. The
 * constructor fills the fragment's coordinator layout and recycler view fields and wires the
 * new-domain button to onClickButtonNew through a debouncing click listener. unbind clears those
 * fields and the listener and may run only once.
 */
package com.dalmetix.android.ui.settings.domain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;
import unnamed.DebouncingClickListener;

public class ManageDomainsFragment_ViewBinding implements Unbinder {
    public ManageDomainsFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    public View buttonNewView;

    @UiThread
    public ManageDomainsFragment_ViewBinding(final ManageDomainsFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // of another type.
        target.coordinatorLayout = ViewFinder.findRequiredViewAsType(source, R.id.fr_domains_root, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.fr_domains_recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view = ViewFinder.findRequiredView(source, R.id.fr_domains_button_new, "method 'onClickButtonNew'");
        buttonNewView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p_clicked) {
                target.onClickButtonNew();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageDomainsFragment target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.recyclerView = null;

        buttonNewView.setOnClickListener(null);
        buttonNewView = null;
    }
}
