/*
 * Sends an "Audit" analytics event for a secure item with its name, the given action and the value
 * of its active "username" data row. Any failure is logged and swallowed, so callers never see an
 * exception.
 */
package com.dalmetix.android.policy.policy

import com.j256.ormlite.dao.Dao
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import unnamed.Logger
import unnamed.SecureDatabaseHelper
import unnamed.SegmentAnalyticsTracker

internal fun PasswordAuditingPolicy.trackAuditEvent(secureItem: SecureItem, action: String) {
    try {
        val db: Dao<SecureItemData, *> = SecureDatabaseHelper.getHelper().getDao(SecureItemData::class.java)
        val pb = db.queryBuilder()
        pb.where().eq("secure_item_id", secureItem.id).and().eq("active", true).and().eq("identifier", "username")
        var username: String? = null
        // When no active username row matches, data is null and the event is sent with a null
        // username.
        val data = db.queryForFirst(pb.prepare())
        if (data != null) {
            username = data.value
        }
        // A tracker of another type throws ClassCastException here, which the catch below logs, so
        // no event is sent.
        val tracker = analytics as SegmentAnalyticsTracker
        val properties = SegmentAnalyticsTracker.newProperties()
        properties.put("username", username)
        properties.put("item name", secureItem.name)
        properties.put("action", action)
        tracker.analytics.track("Audit", properties)
    } catch (e: Exception) {
        Logger.logException(e)
    }
}
