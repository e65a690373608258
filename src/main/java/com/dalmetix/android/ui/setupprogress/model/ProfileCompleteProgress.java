/*
 * Maps the four onboarding flags in SetupProgress to one of four progress drawables.
 * getLevelBySetups counts how many flags are set and uses that count as an index into values(). A
 * null result means every step is done. getView returns the drawable resource id bound to the
 * level.
 */
package com.dalmetix.android.ui.setupprogress.model;

import androidx.annotation.Nullable;

import com.dalmetix.android.R;

public enum ProfileCompleteProgress {
    LEVEL1(R.drawable.progress1),
    LEVEL2(R.drawable.progress2),
    LEVEL3(R.drawable.progress3),
    LEVEL4(R.drawable.progress4);

    private final int view;

    ProfileCompleteProgress(final int view) {
        this.view = view;
    }

    @Nullable
    public static ProfileCompleteProgress getLevelBySetups(SetupProgress setupProgress) {
        // Each true flag adds one. For example, password and identity set gives completed = 2, so
        // values()[2] is LEVEL3.
        int completed = 0;
        if (setupProgress.getSavePassword()) {
            completed++;
        }
        if (setupProgress.getSaveSecureNote()) {
            completed++;
        }
        if (setupProgress.getCreateYourIdentity()) {
            completed++;
        }
        if (setupProgress.getSetupEmergencyAccess()) {
            completed++;
        }
        // When all four flags are set, completed = 4, which equals values().length. It would
        // overflow the array, so the method returns null instead of a level.
        if (completed >= ProfileCompleteProgress.values().length) {
            return null;
        }
        return ProfileCompleteProgress.values()[completed];
    }

    public int getView() {
        return view;
    }

}
