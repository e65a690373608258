/*
 * Dialog button handler that sends an invitation to the fragment's container account. It shows a
 * loading message while the call runs in the fragment's view lifecycle scope.
 */
package com.dalmetix.android.v6.ui.emergency.edit;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;

import unnamed.ScreenCalls;
import unnamed.CoroutineBuilders;
import unnamed.LoadingDialog;
import unnamed.Member;

public final class SendInvitationClickListener implements DialogInterface.OnClickListener {
    public final EmergencyEditFragmentV6 fragment;

    public SendInvitationClickListener(EmergencyEditFragmentV6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        EmergencyEditFragmentV6 fragment = this.fragment;
        Member containerAccount = fragment.getContainerAccount();
        String accountId = containerAccount != null ? containerAccount.getId() : null;
        // With no container account, or an account whose id is null, the click does nothing: no
        // dialog is created and no coroutine starts.
        if (accountId != null) {
            LoadingDialog loadingDialog = new LoadingDialog(fragment);
            loadingDialog.setMessage(fragment.getText(R.string.UpdatingData));
            CoroutineBuilders.launch$default(
                    LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                    null,
                    null,
                    ScreenCalls.sendInvitation(fragment, accountId, loadingDialog),
                    3);
        }
    }
}
