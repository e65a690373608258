/*
 * Dialog button that asks EmergencyEditFragment to resend the invitation for its current share.
 * The pressed button index is ignored.
 */
package com.dalmetix.android.ui.emergency;

import android.content.DialogInterface;

import com.dalmetix.android.database.beans.Share;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencySendInvitationClickListener implements DialogInterface.OnClickListener {

    public final EmergencyEditFragment fragment;

    public EmergencySendInvitationClickListener(EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Share share = this.fragment.getShare();
        if (share == null) {
            // This call always throws, so resendInvitation never receives a null share.
            Intrinsics.throwUninitializedPropertyAccessException("share");
            throw null;
        } else {
            // The screen's resend shows its progress dialog and is disposed with the screen.
            this.fragment.resendInvitation(share);
        }
    }
}
