package com.dalmetix.android.v6.ui.emergency.main;

import unnamed.AbstractFlexibleItem;
import unnamed.ConfirmListener;
import unnamed.Intrinsics;
import unnamed.ReceivedEmergencyBatchItem;

public final class DeleteBatchFromItemListener implements ConfirmListener {
    public final EmergencyFragment fragment;
    public final AbstractFlexibleItem item;

    public DeleteBatchFromItemListener(EmergencyFragment fragment, AbstractFlexibleItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onConfirm() {
        EmergencyViewModel emergencyViewModel = fragment.viewModel;
        if (emergencyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The item must be a ReceivedEmergencyBatchItem. Its share batch goes down the same batch
        // delete path as DeleteBatchListener.
        emergencyViewModel.updateV5Data(new DeleteBatchV5Block(emergencyViewModel, ((ReceivedEmergencyBatchItem) item).shareBatch));
    }
}
