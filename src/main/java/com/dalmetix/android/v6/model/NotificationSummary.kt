package com.dalmetix.android.v6.model

import com.dalmetix.android.database.beans.MessageKey
import com.dalmetix.android.database.beans.UiDestination

/**
 * The keys a v6 notification carries as its title or summary (the v5 message keys): the text shown
 * for each and the screen a tap opens; the emergency-contact headline names no single screen.
 */
enum class NotificationSummary(messageKey: MessageKey, val destination: UiDestination?) {
    SHARING_INVITATION(MessageKey.SHARING_INVITATION, UiDestination.SHARED_CENTER),
    EMERGENCY_CONTACT(MessageKey.EMERGENCY_CONTACT, null),
    ACCESS_REQUEST(MessageKey.ACCESS_REQUEST, UiDestination.EA_PEOPLE_I_TRUST),
    INVITATION_ACCEPTED(MessageKey.INVITATION_ACCEPTED, UiDestination.EA_PEOPLE_I_TRUST),
    INVITATION_DECLINED(MessageKey.INVITATION_DECLINED, UiDestination.EA_PEOPLE_I_TRUST),
    PENDING_INVITATION(MessageKey.PENDING_INVITATION, UiDestination.EA_PEOPLE_WHO_TRUST_ME),
    ACCESS_DENIED(MessageKey.ACCESS_DENIED, UiDestination.EA_PEOPLE_WHO_TRUST_ME),
    ACCESS_APPROVED(MessageKey.ACCESS_APPROVED, UiDestination.EA_PEOPLE_WHO_TRUST_ME),
    CONTACT_REMOVED(MessageKey.CONTACT_REMOVED, UiDestination.EA_PEOPLE_WHO_TRUST_ME);

    val key: String = messageKey.key
    val resourceId: Int = messageKey.resValue

    companion object {
        /** The string resource of a known key, or null for text that is no key. */
        @JvmStatic
        fun resourceIdFor(key: String?): Int? = entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.resourceId
    }
}
