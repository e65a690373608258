/*
 * Maps rows of the secure_item_share table through ORMLite, each row tying one SecureItem to one
 * ShareBatch joined on the batch's share_group column. Callers set the id and both links, then
 * call stampCreatedDate and stampLastModifiedDate to record timestamps as the string form of
 * Clock.now(). An active flag is kept alongside the links.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

import unnamed.Clock;

@DatabaseTable(tableName = "secure_item_share")
public class SecureItemShare {

    @DatabaseField(columnName = "id", dataType = DataType.STRING)
    private String id;

    /**
     * Both foreign columns carry uniqueCombo, so one item can be linked to a given batch only
     * once. Without foreignAutoRefresh, a loaded row holds a SecureItem with just its id filled
     * in.
     */
    @DatabaseField(columnName = "secure_item_id", foreign = true, foreignColumnName = "id", index = true, uniqueCombo = true)
    private SecureItem secureItem;

    /**
     * Joins on ShareBatch's share_group column rather than its id, and foreignAutoRefresh loads
     * the whole batch when this row is read.
     */
    @DatabaseField(columnName = "share_group", foreign = true, foreignColumnName = "share_group", foreignAutoRefresh = true, index = true, uniqueCombo = true)
    private ShareBatch shareBatch;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String createdDate;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;

    /**
     * The default of true goes into the column definition; the Java field itself starts false
     * until it is set or loaded.
     */
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void stampCreatedDate() {
        this.createdDate = Clock.now().toString();
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public final void stampLastModifiedDate() {
        this.lastModifiedDate = Clock.now().toString();
    }

    public final SecureItem getSecureItem() {
        return this.secureItem;
    }

    public final void setSecureItem(SecureItem secureItem) {
        this.secureItem = secureItem;
    }

    public final ShareBatch getShareBatch() {
        return this.shareBatch;
    }

    public final void setShareBatch(ShareBatch shareBatch) {
        // A null batch throws NullPointerException here, unlike the other setters, which accept
        // null.
        this.shareBatch = Objects.requireNonNull(shareBatch);
    }
}
