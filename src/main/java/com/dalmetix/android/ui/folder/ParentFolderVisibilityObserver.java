/*
 * Shows the parent-folder input when the loaded Long is nonzero and hides it when it is zero.
 */
package com.dalmetix.android.ui.folder;

import android.content.Context;

import unnamed.AsyncLoader;

public final class ParentFolderVisibilityObserver extends AsyncLoader {
    public final FolderFragment fragment;

    public ParentFolderVisibilityObserver(FolderFragment folderFragment, Context context) {
        super(context, 0);
        this.fragment = folderFragment;
    }

    @Override
    public final void onResult(Object obj) {
        Long l = (Long) obj;
        // 8 and 0 are View.GONE and View.VISIBLE, so a result of 0 hides the input and any other
        // value shows it.
        this.fragment.parentFolder.setVisibility(l.longValue() == 0 ? 8 : 0);
    }
}
