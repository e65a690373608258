/*
 * A mutable holder whose fields are filled one by one and then turned into a single Segment event
 * by the send extension below. send starts from Analytics.baseProperties() and adds every field
 * under a fixed display-name key. Both scan dates go out as text, or as null when they were never
 * set.
 */
package unnamed

import org.joda.time.DateTime

/** The usage counts SyncJob gathers for the daily analytics (at most once every six hours). */
class AnalyticsData {
    /**
     * Counts start at zero and the region at empty text, so any field the gatherer leaves unset is
     * still sent, as 0 or "".
     */
    var pvCount: Long = 0
    var dwCount: Long = 0
    var piCount: Long = 0
    var snCount: Long = 0
    var identityCount: Long = 0
    var storageRegion: String = ""
    var activeItemCount: Long = 0
    var standardShareCount: Long = 0
    var emergencyShareCount: Long = 0
    var hasCreditCards: Boolean = false
    /**
     * accountSettings, both scan dates and both stats maps stay null until they are set, and send
     * hands them on to putValue unchanged.
     */
    var accountSettings: String? = null
    var tagCount: Long = 0
    var passwordScore: Int = 0
    var passwordLastScan: DateTime? = null
    var emailScore: Int = 0
    var emailLastScan: DateTime? = null
    var organizationStats: Map<String, Int>? = null
    var personalStats: Map<String, Int>? = null
    var vaultCount: Int = 0
    var memberCount: Int = 0
    var folderCount: Int = 0

    /**
     * The text shows the counts only; region, account settings, scores, scan dates and stats are
     * left out. The two share counts print as standard/emergency, e.g. 3 standard and 1 emergency
     * give "shares=3/1".
     */
    override fun toString(): String =
        "AnalyticsData(pv=$pvCount, dw=$dwCount, pi=$piCount, sn=$snCount, identities=$identityCount, " +
            "items=$activeItemCount, shares=$standardShareCount/$emergencyShareCount, tags=$tagCount, " +
            "vaults=$vaultCount, members=$memberCount, folders=$folderCount)"
}

/** Sends the daily usage counts to Segment as one event (SyncJob reads the graph's Analytics as AnalyticsImpl). */
fun Analytics.send(data: AnalyticsData) {
    // The keys are the property names of the tracked event, so renaming one changes the property
    // the event carries. A DateTime's toString gives Joda's ISO 8601 text.
    val properties = Analytics.baseProperties()
        .putValue("PV Count", data.pvCount).putValue("DW Count", data.dwCount)
        .putValue("PI Count", data.piCount).putValue("SN Count", data.snCount)
        .putValue("Identity Count", data.identityCount).putValue("Storage Region", data.storageRegion)
        .putValue("Active Item Count", data.activeItemCount)
        .putValue("Standard Share Count", data.standardShareCount)
        .putValue("Emergency Share Count", data.emergencyShareCount)
        .putValue("Has Credit Cards", data.hasCreditCards).putValue("Account Settings", data.accountSettings)
        .putValue("Tag Count", data.tagCount)
        .putValue("Password Score", data.passwordScore).putValue("Password Last Scan", data.passwordLastScan?.toString())
        .putValue("Email Score", data.emailScore).putValue("Email Last Scan", data.emailLastScan?.toString())
        .putValue("Organization Stats", data.organizationStats).putValue("Personal Stats", data.personalStats)
        .putValue("Vault Count", data.vaultCount).putValue("Member Count", data.memberCount)
        .putValue("Folder Count", data.folderCount)
    // segment is the receiver's Segment client; every call sends one event under the fixed name
    // "Daily Analytics".
    segment.track("Daily Analytics", properties)
}
