package com.dalmetix.android.ui.folder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;

import unnamed.ViewFinder;

public class FolderActivity_ViewBinding implements Unbinder {
    @UiThread
    public FolderActivity_ViewBinding(FolderActivity target, View source) {
        // Required lookup: a layout without this id fails at binding rather than on later use.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.in_tb_toolbar, "field 'toolbar'", AppToolbar.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
