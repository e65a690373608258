/*
 * Save button on the emergency edit screen. If the fragment has no changes, it posts a sticky
 * EmergencyChangedEvent at once. Otherwise it leaves the save to the fragment.
 */
package com.dalmetix.android.ui.emergency;

import android.view.View;

import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;

import unnamed.EventBus;

public final class EmergencySaveClickListener implements View.OnClickListener {

    public final EmergencyEditFragment fragment;

    public EmergencySaveClickListener(EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (!this.fragment.hasChanges()) {
            // With nothing to save, this event alone lets EmergencyEditActivity finish and
            // EmergencyActivity post its refresh.
            EventBus.getDefault().postSticky(new EmergencyChangedEvent());
        } else {
            // The screen's save shows its progress dialog and is disposed with the screen.
            this.fragment.saveChanges();
        }
    }
}
