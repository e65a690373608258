/*
 * On confirmation, builds a loading dialog with the updating-data message and launches the
 * container delete in the fragment's view lifecycle scope. The delete is therefore cancelled when
 * the fragment's view is destroyed.
 */
package com.dalmetix.android.v6.ui.emergency.edit;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;

import unnamed.ScreenCalls;
import unnamed.ConfirmListener;
import unnamed.CoroutineBuilders;
import unnamed.LoadingDialog;

public final class DeleteContainerListener implements ConfirmListener {
    public final EmergencyEditFragmentV6 fragment;

    public DeleteContainerListener(EmergencyEditFragmentV6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        EmergencyEditFragmentV6 fragment = this.fragment;
        // The getClass() call only forces a null check on the field: a null fragment throws
        // NullPointerException before any dialog is built.
        fragment.getClass();
        LoadingDialog loadingDialog = new LoadingDialog(fragment);
        loadingDialog.setMessage(fragment.getText(R.string.UpdatingData));
        CoroutineBuilders.launch$default(
                LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                null,
                null,
                ScreenCalls.deleteEmergencyContainer(fragment, loadingDialog),
                3);
    }
}
