/*
 * Runs the delete when the user confirms it for the share held by EmergencyEditFragment. It reads
 * the fragment's share and passes that share's batch to startDelete.
 */
package com.dalmetix.android.ui.emergency;

import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;

import unnamed.ConfirmListener;
import kotlin.jvm.internal.Intrinsics;

public final class EmergencyDeleteShareCallback implements ConfirmListener {

    public final EmergencyEditFragment fragment;

    public EmergencyDeleteShareCallback(EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        Share share = this.fragment.getShare();
        if (share == null) {
            // This call always throws, so a null share never reaches startDelete.
            Intrinsics.throwUninitializedPropertyAccessException("share");
            throw null;
        } else {
            ShareBatch shareBatch = share.getShareBatch();
            // A null batch throws here instead of being passed on.
            Intrinsics.checkNotNullExpressionValue(shareBatch, "getShareBatch(...)");
            // The screen's delete shows its progress dialog and is disposed with the screen.
            this.fragment.startDelete(shareBatch);
        }
    }
}
