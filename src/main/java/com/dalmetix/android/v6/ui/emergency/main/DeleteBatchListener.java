/*
 * Confirm callback that deletes one share batch through the fragment's view model, which raises
 * loading before the delete block runs.
 */
package com.dalmetix.android.v6.ui.emergency.main;

import com.dalmetix.android.database.beans.ShareBatch;

import unnamed.ConfirmListener;
import unnamed.Intrinsics;

public final class DeleteBatchListener implements ConfirmListener {
    public final EmergencyFragment fragment;
    public final ShareBatch batch;

    public DeleteBatchListener(EmergencyFragment fragment, ShareBatch batch) {
        this.fragment = fragment;
        this.batch = batch;
    }

    @Override
    public final void onConfirm() {
        EmergencyViewModel emergencyViewModel = fragment.viewModel;
        // The view model must be set before the user can confirm; otherwise this ends in an
        // exception, and the throw null keeps the branch from falling through.
        if (emergencyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        emergencyViewModel.updateV5Data(new DeleteBatchV5Block(emergencyViewModel, batch));
    }
}
