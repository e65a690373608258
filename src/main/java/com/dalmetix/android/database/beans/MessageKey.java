/*
 * Pairs the message keys stored in Message rows with Android string resources. valueFromKey is how
 * Message turns a stored key into text in the current locale.
 */
package com.dalmetix.android.database.beans;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;

import unnamed.AppComponentProvider;

public enum MessageKey {
    ACCESS_REQUEST(R.string.AccessRequestHeadline, "AccessRequestHeadline"),
    EMERGENCY_CONTACT(R.string.ItemEmergencyContact, "ItemEmergencyContact"),
    INVITATION_ACCEPTED(R.string.ShareInvitationAccepted, "ShareInvitationAccepted"),
    INVITATION_DECLINED(R.string.ShareInvitationDeclined, "ShareInvitationDeclined"),
    PENDING_INVITATION(R.string.SharePendingInvitation, "SharePendingInvitation"),
    ACCESS_DENIED(R.string.ShareAccessDenied, "ShareAccessDenied"),
    ACCESS_APPROVED(R.string.ShareAccessApproved, "ShareAccessApproved"),
    CONTACT_REMOVED(R.string.ContactRemovedHeadline, "ContactRemovedHeadline"),
    SHARING_INVITATION(R.string.SharingNotification_Pending, "SharingNotification_Pending");

    private final String key;
    private final int resValue;

    private MessageKey(int resValue, String key) {
        this.key = key;
        this.resValue = resValue;
    }

    public String getKey() {
        return key;
    }

    public int getResValue() {
        return resValue;
    }

    /**
     * Scans all constants for a case-insensitive key match, so "sharependinginvitation" resolves
     * to PENDING_INVITATION. A match is looked up through the application context's resources. No
     * match, including a null key, returns the input unchanged.
     */
    public static String valueFromKey(String key) {
        for (MessageKey value : values()) {
            if (value.getKey().equalsIgnoreCase(key)) {
                App app = App.instance;
                return AppComponentProvider.getContext().getResources().getString(value.getResValue());
            }
        }
        return key;
    }
}
