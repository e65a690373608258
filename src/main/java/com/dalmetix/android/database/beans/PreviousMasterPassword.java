/*
 * Gson-mapped record of a former master password and the time it was replaced, with a static
 * ordering to sort such records.
 */
package com.dalmetix.android.database.beans;

import com.google.common.collect.Ordering;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils;
import unnamed.MultiTaskHandler;
import unnamed.Clock;

public class PreviousMasterPassword {

    @SerializedName("master_password")
    private String masterPassword;
    @SerializedName("master_password_changed_date")
    private String masterPasswordChangedDate;

    /**
     * Sorts by the reverse natural order of the value MultiTaskHandler(26) returns for each
     * record.
     */
    public static final Ordering NEWEST_FIRST = Ordering.natural().reverse().onResultOf(new MultiTaskHandler(26));

    public PreviousMasterPassword(String masterPassword) {
        this.masterPassword = masterPassword;
        // The change date is set when the record is built, not passed in.
        this.masterPasswordChangedDate = Clock.C().toString();
    }

    public static DateTime getMasterPasswordChangedDate(PreviousMasterPassword previousMasterPassword) {
        // A null record gives a null date instead of throwing.
        if (previousMasterPassword == null) {
            return null;
        }
        return StringUtils.i(previousMasterPassword.masterPasswordChangedDate);
    }

    public final String getMasterPassword() {
        return masterPassword;
    }
}
