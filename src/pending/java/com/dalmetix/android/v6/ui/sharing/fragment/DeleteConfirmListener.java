package com.dalmetix.android.v6.ui.sharing.fragment;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;

import unnamed.CoroutineBuilders;
import unnamed.ProgressDialogHelper;

/**
 * Runs the share delete once the dialog is confirmed. A "saving" progress dialog is shown, and the
 * delete runs in the fragment's view lifecycle scope with that progress dialog handed to it.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ShareViewFragmentV6 fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is never checked, so any click on this listener starts the delete.
        ShareViewFragmentV6 fragment = this.fragment;
        ProgressDialogHelper progress = new ProgressDialogHelper(fragment);
        progress.show(fragment.getString(R.string.SavingData));
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
                new ShareViewFragmentV6$delete$1(fragment, progress, null), 3);
    }
    public DeleteConfirmListener(ShareViewFragmentV6 fragment) {
        this.fragment = fragment;
    }
}
