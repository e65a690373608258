/*
 * Gson-mapped record of which of four onboarding steps the user has finished, keyed by the
 * serialized names below. The setters only ever turn a flag on, so once a step is marked done it
 * stays done for this object. isAllComplete and getCompletedCount both read the same four flags,
 * and ProfileCompleteProgress reads them through the getters.
 */
package com.dalmetix.android.ui.setupprogress.model;

import com.google.gson.annotations.SerializedName;

public class SetupProgress {
    @SerializedName("version")
    private int version = 1;

    @SerializedName("save_a_password")
    private boolean savePassword;

    @SerializedName("save_a_secure_note")
    private boolean saveSecureNote;

    @SerializedName("create_your_identity")
    private boolean createYourIdentity;

    @SerializedName("setup_emergency_access")
    private boolean setupEmergencyAccess;

    public final boolean isAllComplete() {
        // Uses the non-short-circuit & operator. On booleans it gives the same result as &&.
        return (savePassword & saveSecureNote & createYourIdentity & setupEmergencyAccess);
    }

    public final int getCompletedCount() {
        // The count starts at 1, not 0, so the range is 1 to 5. No steps done returns 1, and all
        // four done returns 5. This differs from the zero-based count in
        // ProfileCompleteProgress.getLevelBySetups.
        int completed = 1;
        if (savePassword) {
            completed++;
        }
        if (saveSecureNote) {
            completed++;
        }
        if (createYourIdentity) {
            completed++;
        }
        if (setupEmergencyAccess) {
            completed++;
        }
        return completed;
    }

    public final boolean getCreateYourIdentity() {
        return createYourIdentity;
    }

    public final boolean getSavePassword() {
        return savePassword;
    }

    public final boolean getSaveSecureNote() {
        return saveSecureNote;
    }

    public final boolean getSetupEmergencyAccess() {
        return setupEmergencyAccess;
    }

    public final void setCreateYourIdentity() {
        createYourIdentity = true;
    }

    public final void setSavePassword() {
        savePassword = true;
    }

    public final void setSaveSecureNote() {
        saveSecureNote = true;
    }

    public final void setSetupEmergencyAccess() {
        setupEmergencyAccess = true;
    }
}
