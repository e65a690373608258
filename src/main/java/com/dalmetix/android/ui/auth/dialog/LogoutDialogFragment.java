/*
 * Builds a two-button confirmation dialog from string resources. Each button gets a
 * DialogClickHandler with its own code. The file also defines SyncBeforeLogout, an event that
 * carries one flag.
 */
package com.dalmetix.android.ui.auth.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.R;

import unnamed.AlertDialogBuilder;
import unnamed.BaseEvent;
import unnamed.BaseDialogFragment;
import unnamed.DialogClickHandler;

public class LogoutDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.n(R.string.Logout_Confirmation_Title);
        builder.e(R.string.Logout_Confirmation_Message);
        // The handlers differ only by their code: 1 goes with the do-it-now label and 2 with the
        // do-it-later label.
        builder.k(R.string.ButtonDoItNow,
                new DialogClickHandler(1));
        builder.g(R.string.ButtonDoItLater,
                new DialogClickHandler(2));
        return builder.create();
    }

    public static class SyncBeforeLogout extends BaseEvent {

        /**
         * Set once in the constructor and never changed; the constructor hands null to BaseEvent.
         */
        public final boolean syncFirst;

        public SyncBeforeLogout(boolean syncFirst) {
            super((Object) null);
            this.syncFirst = syncFirst;
        }

    }

}
