/*
 * Puts a required toolbar on the wrapped fragment screen by fixing the layout to its toolbar
 * variant; findToolbar ignores its argument and returns the bound toolbar.
 */
package com.dalmetix.android.activity;

import android.view.View;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;

import unnamed.ToolbarProvider;

public abstract class ToolbarWrappedFragmentActivity extends WrappedFragmentActivity implements ToolbarProvider {
    @BindView(R.id.in_tb_toolbar)
    AppToolbar toolbar;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_toolbar;
    }

    @Override
    public final AppToolbar findToolbar(View view) {
        return toolbar;
    }
}
