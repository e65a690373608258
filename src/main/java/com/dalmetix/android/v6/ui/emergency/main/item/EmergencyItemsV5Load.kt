/*
 * Builds the list of emergency-access entries from the local share database and passes it to a
 * callback in one call. A raw SQL query selects and ranks the active emergency-access share
 * groups. The batches of each group are then loaded in that order. Each batch becomes a sent item
 * when the user owns it, or a received item otherwise. Batches whose matching share row can't be
 * found are left out, and database errors surface as DataException instead of reaching the
 * callback.
 */
package com.dalmetix.android.v6.ui.emergency.main.item

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.ui.emergency.item.TrustMeEmergencyItem
import com.dalmetix.android.ui.share.model.ShareStatus
import java.sql.SQLException
import unnamed.ReceivedEmergencyItem2
import unnamed.DatabaseHelper
import unnamed.SentEmergencyItemV5Item as SentEmergencyItemV5
import unnamed.ShareGroupRowMapper
import unnamed.ShareRepository

class EmergencyItemsV5Load(private val summary: ShareBatchSummary) {

    /**
     * The database helper and repository are fetched anew on each call, and onLoaded receives the
     * finished list only after every batch is processed.
     */
    suspend operator fun invoke(onLoaded: suspend (List<Any?>) -> Unit) {
        val db = DatabaseHelper.getHelper()
        val repository = ShareRepository(db)

        val result = mutableListOf<Any?>()
        // Active emergency-access share groups in share center order, then their batches
        val batches: List<ShareBatch> = try {
            val dao = repository.shareBatchDao
            // Rank 1 holds owner batches whose share is 'requested' and readonly-visible batches
            // in 'approving', 'requested' or 'approved'. Rank 2 holds the remaining owner batches
            // and rank 3 the remaining readonly-visible ones. Shares still 'waiting' or
            // 'waiting4data' never qualify. For example, an owner batch whose share is 'requested'
            // lands in rank 1, and the EXCEPT removes it from rank 2. Groups with an active share
            // give one row each, sorted by rank and then nickname.
            val shareGroups = dao.queryRaw(
                "SELECT sb.share_group FROM ( SELECT * FROM (SELECT sb.*, 2 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.permission IN ('owner') AND sb.share_type = 'emergency-access' AND sb.active = 1 AND s.active = 1 AND s.status NOT IN ('waiting', 'waiting4data') EXCEPT SELECT sb.*, 2 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.sender WHERE sb.permission IN ('owner') AND sb.active = 1 AND sb.share_type = 'emergency-access' AND s.status='requested' AND s.active = 1 ) UNION SELECT * FROM ( SELECT sb.*, 3 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.permission IN ('readonly-visible') AND sb.active = 1 AND sb.share_type = 'emergency-access' AND s.active = 1 AND s.status NOT IN ('waiting', 'waiting4data') EXCEPT SELECT sb.*, 3 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.permission IN ('readonly-visible') AND sb.active = 1 AND sb.share_type = 'emergency-access' AND s.status IN ('approving', 'requested', 'approved') AND s.active = 1 UNION SELECT sb.*, 1 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.sender WHERE sb.permission IN ('owner') AND sb.active = 1 AND sb.share_type = 'emergency-access' AND s.status = 'requested' AND s.active = 1 UNION SELECT sb.*, 1 as share_center_order FROM share_batch sb JOIN share s on sb.share_group = s.share_group JOIN user_info ui on ui.email = s.receiver WHERE sb.permission IN ('readonly-visible') AND sb.active = 1 AND sb.share_type = 'emergency-access' AND s.status IN ('approving', 'requested', 'approved') AND s.active = 1 ) )as sb JOIN share s ON sb.share_group = s.share_group WHERE s.active = 1 GROUP BY s.share_group HAVING COUNT(s.uuid) > 0 ORDER BY share_center_order, nickname",
                ShareGroupRowMapper(2),
            ).results
            // One group id can match several batches; flatMap keeps them together and keeps the
            // query's group order.
            shareGroups.flatMap { dao.queryBuilder().where().eq("share_group", it).query() }
        } catch (e: SQLException) {
            // A failure in either query aborts the whole load, so onLoaded is not called and the
            // caller gets a DataException wrapping the SQL error.
            throw DataException(e)
        }
        batches.forEach { batch ->
            val item: Any = if (batch.isOwner) {
                // Without the other party's share there is nothing to show, so only this batch is
                // skipped and the loop goes on.
                val otherReceiverShare = repository.findOtherReceiverShare(batch) ?: return@forEach
                val shareStatus = otherReceiverShare.status
                val recipients = batch.getShareRecipients(true)
                // Only the first recipient is shown; an empty recipient list gives a null
                // receiver.
                val receiver = if (recipients.size > 0) recipients[0] else null
                val itemsSummary = ShareBatchSummary.summarizeBatch(repository, batch)
                // Both flags come from the same test, so a 'requested' share sets both true and
                // any other status sets both false.
                SentEmergencyItemV5(
                    batch,
                    otherReceiverShare,
                    receiver,
                    itemsSummary,
                    shareStatus == ShareStatus.REQUESTED,
                    shareStatus == ShareStatus.REQUESTED,
                )
            } else {
                // A received batch is keyed on the user's own share; if that share is missing, the
                // batch is skipped as on the owner side.
                val ownShare = repository.findOwnShare(batch) ?: return@forEach
                val shareStatus = ownShare.status
                val isShared = shareStatus == ShareStatus.SHARED
                val recipients = batch.getShareRecipients(true)
                val receiver = if (recipients.size > 0) recipients[0] else null
                val itemsSummary = ShareBatchSummary.summarizeBatch(repository, batch)
                // The offered action depends on status: APPROVED gives accept/decline, SHARED
                // gives request access, and any other status shows no button.
                val button = when (shareStatus) {
                    ShareStatus.APPROVED -> TrustMeEmergencyItem.Buttons.ACCEPT_DECLINE
                    ShareStatus.SHARED -> TrustMeEmergencyItem.Buttons.REQUEST_ACCESS
                    else -> null
                }
                ReceivedEmergencyItem2(
                    batch,
                    ownShare,
                    receiver,
                    itemsSummary,
                    button,
                    isShared,
                    shareStatus == ShareStatus.APPROVING,
                )
            }
            result.add(item)
        }
        // Called even when no batch qualified, in which case the list is empty.
        onLoaded(result)
    }
}
