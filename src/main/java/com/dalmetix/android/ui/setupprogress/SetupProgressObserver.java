/*
 * Receives each SetupProgress produced by the fragment's stream. It either posts
 * SetupProgressCompleted, which makes SetupProgressActivity finish, or copies the four step flags
 * onto the fragment's step views.
 */
package com.dalmetix.android.ui.setupprogress;

import android.content.Context;

import com.dalmetix.android.ui.setupprogress.event.SetupProgressCompleted;
import com.dalmetix.android.ui.setupprogress.model.SetupProgress;

import unnamed.AsyncLoader;
import unnamed.EventBus;

public final class SetupProgressObserver extends AsyncLoader {

    public final SetupProgressFragment target;

    public SetupProgressObserver(SetupProgressFragment target, Context context) {
        super(context, 0);
        this.target = target;
    }

    @Override
    public final void onNext(Object object) {
        SetupProgress setupProgress = (SetupProgress) object;
        // When every step is done, the views are left unchanged because the screen is about to
        // close.
        if (setupProgress.isAllComplete()) {
            EventBus.getDefault().post(new SetupProgressCompleted());
        } else {
            target.setup2.setChecked(setupProgress.getSavePassword());
            target.setup3.setChecked(setupProgress.getSaveSecureNote());
            target.setup4.setChecked(setupProgress.getCreateYourIdentity());
            target.setup5.setChecked(setupProgress.getSetupEmergencyAccess());
        }
    }

}
