/*
 * Binds the activity's required toolbar view into its toolbar field when constructed, and clears
 * both that field and the stored target on unbind.
 */
package com.dalmetix.android.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;

import unnamed.ViewFinder;

public class ToolbarWrappedFragmentActivity_ViewBinding implements Unbinder {
    private ToolbarWrappedFragmentActivity target;

    @UiThread
    public ToolbarWrappedFragmentActivity_ViewBinding(ToolbarWrappedFragmentActivity toolbarWrappedFragmentActivity, View view) {
        this.target = toolbarWrappedFragmentActivity;
        toolbarWrappedFragmentActivity.toolbar = (AppToolbar) ViewFinder.findRequiredViewAsType(view, R.id.in_tb_toolbar, "field 'toolbar'", AppToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolbarWrappedFragmentActivity target = this.target;
        // The target is nulled below, so a second unbind throws; each binding may be unbound only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
    }
}
