package com.dalmetix.android.ui.emergency;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;

import unnamed.ConfirmListener;
import unnamed.CoroutineBuilders;
import unnamed.LoadingDialog;
import unnamed.d22;

public final class EmergencyDeleteShareCallback implements ConfirmListener {

    public final EmergencyEditFragment fragment;

    public EmergencyDeleteShareCallback(EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        Share share = this.fragment.share;
        // throw null raises a NullPointerException, so no dialog or coroutine starts when share is
        // unset.
        if (share == null) {
            d22.e0("share");
            throw null;
        } else {
            // The batch is read now, at confirm time, and handed to the delete coroutine rather
            // than read again later.
            ShareBatch shareBatch = share.getShareBatch();
            d22.n(shareBatch, "getShareBatch(...)");
            LoadingDialog loadingDialog = new LoadingDialog(this.fragment);
            loadingDialog.show(this.fragment.getText(R.string.SavingData));
            // Tied to the view's lifecycle scope; leaving the screen cancels the delete while it
            // is still running.
            LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
            d22.n(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new EmergencyEditFragment$deleteShare$1(this.fragment, loadingDialog, shareBatch, null), 3);
        }
    }
}
