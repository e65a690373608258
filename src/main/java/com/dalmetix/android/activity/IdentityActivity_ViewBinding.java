package com.dalmetix.android.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;

public class IdentityActivity_ViewBinding implements Unbinder {
    @UiThread
    public IdentityActivity_ViewBinding(IdentityActivity target, View source) {
        // The id must match @BindView on mToolbar; findToolbar returns this field.
        target.mToolbar = (AppToolbar) Utils.findRequiredViewAsType(source, R.id.in_tb_toolbar, "field 'mToolbar'", AppToolbar.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
