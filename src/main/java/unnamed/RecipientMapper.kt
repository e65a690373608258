package unnamed

import com.dalmetix.android.ui.share.model.ShareRecipient

/**
 * A member of a v6 container as the share editor lists it: an account by its email or a group by
 * its name, with its v5 permission and its account or group id (the group id is what the
 * recipients update compares with the container's groups).
 */
object RecipientMapper {
    @JvmStatic
    fun toRecipient(member: Member): ShareRecipient = ShareRecipient(
        member.name,
        if (member.key is AccountGroup) ShareRecipient.Type.GROUP else ShareRecipient.Type.ACCOUNT,
        member.permission.toV5(), false, 0, null, member.recipientId(), member.isPending, 0,
    )
}
