/*
 * Confirm callback that deletes the user share held by a received emergency item, using the same
 * view-model update path as the other delete listeners.
 */
package com.dalmetix.android.v6.ui.emergency.main;

import unnamed.AbstractFlexibleItem;
import unnamed.ConfirmListener;
import unnamed.Intrinsics;
import unnamed.ReceivedEmergencyItem2;

public final class DeleteEaListener implements ConfirmListener {
    public final EmergencyFragment fragment;
    public final AbstractFlexibleItem item;

    public DeleteEaListener(EmergencyFragment fragment, AbstractFlexibleItem item) {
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
        // The item is cast to ReceivedEmergencyItem2, so any other item type throws
        // ClassCastException before the view model is called.
        emergencyViewModel.updateV5Data(new DeleteEaV5Block(emergencyViewModel, ((ReceivedEmergencyItem2) item).userShare));
    }
}
