/*
 * Handles the result of an AsyncLoader PIN check for a PinFragment. It expects a Boolean; a null
 * result would throw on unboxing. Success posts AuthSuccessEvent and switches the fragment to
 * progress. Failure clears the entered PIN, shows the error label in place of the enter-PIN label,
 * and falls back to the master password once failedAttempts reaches the limit.
 */
package com.dalmetix.android.ui.auth.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.auth.event.UseMasterPasswordEvent;

import unnamed.AsyncLoader;
import unnamed.AuthSuccessEvent;

public final class PinLoginTask extends AsyncLoader {

    public final PinFragment pinFragment;

    public PinLoginTask(PinFragment fragment, @NonNull Context context) {
        super(context, 0);
        pinFragment = fragment;
    }

    @Override
    public final void onResult(@Nullable Object o) {
        boolean success = (boolean) o;
        PinFragment pinFragment = this.pinFragment;
        if (success) {
            pinFragment.eventBus.post(new AuthSuccessEvent());
            pinFragment.showProgress(true);
            return;
        }
        pinFragment.clearPin(null);
        pinFragment.errorView.setVisibility(View.VISIBLE);
        pinFragment.enterPinView.setVisibility(View.INVISIBLE);
        // The counter is only read here. For example, with 2 failures only the error label shows;
        // with 3 or more the user also gets a long toast and UseMasterPasswordEvent is posted.
        if (pinFragment.failedAttempts >= 3) {
            Toast.makeText(context, R.string.PinLoginFailedMessage, Toast.LENGTH_LONG).show();
            pinFragment.eventBus.post(new UseMasterPasswordEvent());
        }
    }

}
