package com.dalmetix.android.ui.emergency;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Share;

import unnamed.CoroutineBuilders;
import unnamed.LoadingDialog;
import unnamed.d22;

public final class EmergencySendInvitationClickListener implements DialogInterface.OnClickListener {

    public final EmergencyEditFragment fragment;

    public EmergencySendInvitationClickListener(EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Share share = this.fragment.share;
        // throw null raises a NullPointerException, so nothing below runs when share is unset.
        if (share == null) {
            d22.e0("share");
            throw null;
        } else {
            LoadingDialog loadingDialog = new LoadingDialog(this.fragment);
            loadingDialog.show(this.fragment.getText(R.string.SavingData));
            LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
            d22.n(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // The share object is passed to the coroutine directly, and the view lifecycle cancels
            // it along with the screen.
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new EmergencyEditFragment$sendInvitation$1(this.fragment, loadingDialog, share, null), 3);
        }
    }
}
