package com.dalmetix.android.ui.emergency;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;

import unnamed.CoroutineBuilders;
import unnamed.LoadingDialog;
import unnamed.d22;
import unnamed.q41;

public final class EmergencySaveClickListener implements View.OnClickListener {

    public final EmergencyEditFragment fragment;

    public EmergencySaveClickListener(EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // With no waiting period change, nothing is saved. Only EmergencyChangedEvent is handed
        // over, which closes EmergencyEditActivity.
        if (!this.fragment.hasWaitingPeriodChanged()) {
            q41.c().j(new EmergencyChangedEvent());
        } else {
            LoadingDialog loadingDialog = new LoadingDialog(this.fragment);
            loadingDialog.show(this.fragment.getText(R.string.SavingData));
            // The save runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed. The loading dialog is passed in for the coroutine to close.
            LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
            d22.n(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new EmergencyEditFragment$saveEmergency$1(this.fragment, loadingDialog, null), 3);
        }
    }
}
