/*
 * Handles a click on the share batch delete dialog; the button index is not read. It shows a
 * loading dialog with the saving message, then passes DeleteShareBatchBlock to un0.V together with
 * the lifecycle scope of the fragment's view. The block gets the fragment, its data manager, its
 * current share batch and the loading dialog.
 */
package com.dalmetix.android.ui.share;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;

import unnamed.LoadingDialog;
import unnamed.un0;

public final class ShareDeleteClickListener implements DialogInterface.OnClickListener {
    public final ShareListFragment fragment;

    public ShareDeleteClickListener(final ShareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareListFragment fragment = this.fragment;
        final LoadingDialog loading = new LoadingDialog(fragment);
        loading.show(fragment.getString(R.string.SavingData));
        // The view's lifecycle owner, not the fragment's, scopes the work, so it is cancelled once
        // the view is destroyed.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Delete the share batch within the view's lifecycle; the server and database work runs on IO
        un0.V(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new DeleteShareBatchBlock(fragment, fragment.dataManager, fragment.shareBatch, loading), 3);
    }
}
