package com.dalmetix.android.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;

import unnamed.ViewFinder;

public class SecureItemActivity_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemActivity_ViewBinding(SecureItemActivity secureItemActivity, View view) {
        // Fills mToolbar from the in_tb_toolbar view cast to AppToolbar, so the layout must have
        // that id with that type.
        secureItemActivity.mToolbar = (AppToolbar) ViewFinder.findRequiredViewAsType(view, R.id.in_tb_toolbar, "field 'mToolbar'", AppToolbar.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
