package com.dalmetix.android.v6.ui.emergency.main;

import unnamed.AbstractFlexibleItem;
import unnamed.ConfirmListener;
import unnamed.Intrinsics;
import unnamed.SentEmergencyItemV5Item;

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
        // The item is the sent v5 row whose delete view was tapped (EmergencyItemDelegate case
        // 13). Its share batch goes down the same batch delete path as DeleteBatchListener.
        emergencyViewModel.updateV5Data(new DeleteBatchV5Block(emergencyViewModel, ((SentEmergencyItemV5Item) item).batch));
    }
}
