/*
 * Enables the parent-folder view only when the boolean result is true and the editable flag given
 * at construction is also true.
 */
package com.dalmetix.android.ui.folder;

import android.content.Context;

import unnamed.AsyncLoader;

public final class ParentFolderEnabledObserver extends AsyncLoader {
    public final FolderFragment fragment;
    public final boolean editable;

    public ParentFolderEnabledObserver(FolderFragment folderFragment, Context context, boolean z) {
        super(context, 0);
        this.fragment = folderFragment;
        this.editable = z;
    }

    @Override
    public final void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        // Both must hold, e.g. editable false with a result of true still leaves the view
        // disabled.
        this.fragment.parentFolderView.setEnabled(this.editable && bool.booleanValue());
    }
}
