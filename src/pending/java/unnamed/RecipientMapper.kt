package unnamed

import com.dalmetix.android.ui.share.model.ShareRecipient

/**
 * A member of a v6 container as the share editor lists it: an account by its email or a group by
 * its name, with its v5 permission and its container_account or container_group id.
 */
object RecipientMapper {
    @JvmStatic
    fun toRecipient(member: Member): ShareRecipient = ShareRecipient(
        member.name,
        if (member.key is AccountGroup) ShareRecipient.Type.GROUP else ShareRecipient.Type.ACCOUNT,
        member.permission.toV5(), false, 0, null, member.id, member.isPending, 0,
    )
}
