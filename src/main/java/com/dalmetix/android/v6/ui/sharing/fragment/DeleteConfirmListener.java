package com.dalmetix.android.v6.ui.sharing.fragment;

import android.content.DialogInterface;


import com.dalmetix.android.R;

import unnamed.LoadingDialog;

/**
 * Runs the share delete once the dialog is confirmed. A "saving" progress dialog is shown, and the
 * delete runs in the fragment's view lifecycle scope with that progress dialog handed to it.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ShareViewFragmentV6 fragment;
    /** The share editor: its menu's delete (0) and the empty-share prompt (1) both delete the container. */
    public final ShareEditFragmentV6 editor;
    public final int variant;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is never checked, so any click on this listener starts the delete.
        if (editor != null) {
            editor.deleteContainer();
            return;
        }
        ShareViewFragmentV6 fragment = this.fragment;
        LoadingDialog progress = new LoadingDialog(fragment);
        progress.show(fragment.getString(R.string.SavingData));
        // delete runs in the fragment's own scope and dismisses the dialog when done.
        fragment.delete(progress);
    }
    public DeleteConfirmListener(ShareViewFragmentV6 fragment) {
        this.fragment = fragment;
        this.editor = null;
        this.variant = 0;
    }

    public DeleteConfirmListener(ShareEditFragmentV6 editor, int variant) {
        this.fragment = null;
        this.editor = editor;
        this.variant = variant;
    }
}
