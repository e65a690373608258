/*
 * Builds emergency-access entries from the container model and passes them to a callback in one
 * call. For each emergency-access container it loads the member accounts, splits them into owners
 * and everyone else, and loads the container's secure items. The current user's membership then
 * becomes sent items when that user is an owner, or a single received item otherwise. Containers
 * the user is not a member of add nothing.
 */
package com.dalmetix.android.v6.ui.emergency.main.item

import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.repository.getSecureItemsByContainer
import unnamed.Logger2
import unnamed.Member
import unnamed.ReceivedEmergencyItem
import unnamed.SentEmergencyItemV6Item

class EmergencyItemsV6Load(private val source: EmergencyItemsV6Source) {

    suspend operator fun invoke(onLoaded: suspend (List<Any?>) -> Unit) {
        val user = source.authV6Store.user
        val myId = user?.id
        // Without a signed-in user id, no repository is queried and the callback gets an empty
        // list.
        if (myId.isNullOrEmpty()) {
            onLoaded(emptyList())
            return
        }
        val containers = source.containerRepository.getEaContainers()
        val apps = mutableListOf<Any?>()
        for (container in containers) {
            val accounts = source.containerAccountRepository.getShareRecipients(container.id)
            val senders = mutableListOf<Member>()
            val receivers = mutableListOf<Member>()
            // Any permission other than OWNER counts as a receiver.
            for (account in accounts) {
                if (account.permission == PermissionV6.OWNER) {
                    senders.add(account)
                } else {
                    receivers.add(account)
                }
            }
            val secureItems = source.secureItemRepository.getSecureItemsByContainer(container.id)
            Logger2.debug("loadV6Ea, container: ${container.id}\nreceivers: $receivers\nsenders: $senders\nsecureItems: ${secureItems.size}")

            // The user's own membership decides the item kind; no membership means this container
            // yields nothing.
            val items: List<Any> = when (val member = accounts.firstOrNull { it.userId == myId }) {
                null -> emptyList()
                else -> {
                    if (member.permission == PermissionV6.OWNER) {
                        // One sent item per non-owner member, so a container with no receivers
                        // yields none; the summary is computed again for each receiver.
                        receivers.map {
                            SentEmergencyItemV6Item(
                                container,
                                member,
                                it,
                                EmergencyItemsV6Source.summarizeItems(source, secureItems, container.isShared),
                            )
                        }
                    } else {
                        // A received item needs exactly one owner to name as sender; zero or
                        // several owners log an error and drop the container.
                        if (senders.size != 1) {
                            Logger2.error("Invalid number of senders")
                            emptyList()
                        } else {
                            listOf(
                                ReceivedEmergencyItem(
                                    container,
                                    senders[0],
                                    member,
                                    EmergencyItemsV6Source.summarizeItems(source, secureItems, container.isShared),
                                )
                            )
                        }
                    }
                }
            }
            apps.addAll(items)
        }
        // Items keep container order and, within an owned container, receiver order.
        onLoaded(apps)
    }
}
