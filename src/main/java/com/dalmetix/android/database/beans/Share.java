/*
 * Maps one row of the ORMLite "share" table, keyed by uuid, and links each row to a ShareBatch
 * through the share_group column. It also implements Parcelable, with the Parcel constructor and
 * writeToParcel moving the ten fields in one fixed order. Dates and status are stored as strings,
 * and typed accessors convert them back through StringUtils.parseDateTime and
 * ShareStatus.getValue. The data column packs several encrypted payloads into one string. The
 * batch's share type decides which of isBackup, isEmergency and isStandard is true.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.ui.share.model.ShareType;

import java.io.Serializable;

import org.joda.time.DateTime;

import unnamed.MultiParcelCreator;
import unnamed.StringUtils;
import unnamed.Clock;

@DatabaseTable(tableName = Share.TABLE_NAME)
public class Share implements Serializable, Parcelable {
    public static final String TABLE_NAME = "share";

    /**
     * These public column names let query code refer to the same columns the annotations map.
     */
    public static final String COLUMN_ACTIVE = "active";

    public static final String COLUMN_DATA = "data";

    public static final String COLUMN_GROUP = "share_group";

    public static final String COLUMN_RECEIVER = "receiver";

    public static final String COLUMN_STATUS = "status";

    public static final String COLUMN_UUID = "uuid";

    @DatabaseField(columnName = COLUMN_ACTIVE, dataType = DataType.BOOLEAN, defaultValue = "true", index = true)
    private boolean active;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String created_date;

    @DatabaseField(columnName = COLUMN_DATA, dataType = DataType.STRING)
    private String data;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String last_modified_date;

    /**
     * The join matches the batch's share_group column rather than its id. foreignAutoRefresh loads
     * the whole batch whenever this share is read.
     */
    @DatabaseField(columnName = COLUMN_GROUP, foreign = true, foreignAutoRefresh = true, foreignColumnName = COLUMN_GROUP)
    private ShareBatch shareBatch;

    @DatabaseField(columnName = COLUMN_RECEIVER, dataType = DataType.STRING, index = true)
    private String receiver;

    @DatabaseField(columnName = "receiver_pk", dataType = DataType.STRING)
    private String receiverPk;

    @DatabaseField(columnName = "sender", dataType = DataType.STRING)
    private String sender;

    @DatabaseField(columnName = COLUMN_STATUS, dataType = DataType.STRING, index = true)
    private String status;

    @DatabaseField(columnName = COLUMN_UUID, dataType = DataType.STRING, id = true)
    private String uuid;

    /**
     * Android unparcels this type through this static CREATOR field.
     */
    public static final Parcelable.Creator<Share> CREATOR = new MultiParcelCreator(1);

    /**
     * ORMLite needs a no-argument constructor to create objects for rows it reads.
     */
    public Share() {
        super();
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value. A nonzero byte means active.
     */
    public Share(final Parcel in) {
        this.active = in.readByte() != 0;
        this.created_date = in.readString();
        this.data = in.readString();
        this.last_modified_date = in.readString();
        // The ShareBatch class loader lets the nested Parcelable be rebuilt.
        this.shareBatch = in.readParcelable(ShareBatch.class.getClassLoader());
        this.receiver = in.readString();
        this.receiverPk = in.readString();
        this.sender = in.readString();
        this.status = in.readString();
        this.uuid = in.readString();
    }

    @Nullable
    public DateTime getCreatedDateUtc() {
        return StringUtils.parseDateTime(created_date);
    }

    @Nullable
    public String[] getEncryptedPayloads() {
        if (data == null) {
            return null;
        }
        // For example, "a\n---\nb" gives ["a","b"]. Text without the separator gives a one-element
        // array, and String.split drops trailing empty pieces.
        return data.split("\n---\n");
    }

    @Nullable
    public DateTime getLastModifiedDateUtc() {
        return StringUtils.parseDateTime(last_modified_date);
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPk() {
        return receiverPk;
    }

    public String getSender() {
        return sender;
    }

    public ShareBatch getShareBatch() {
        return shareBatch;
    }

    @Nullable
    public ShareStatus getStatus() {
        // A null status is passed to ShareStatus.getValue, and the method is annotated to allow a
        // null result.
        return ShareStatus.getValue(status);
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isBackup() {
        // With no batch, all three type checks return false, so such a share counts as none of
        // them.
        return shareBatch != null && shareBatch.getShareType() == ShareType.ORGANIZATION_BACKUP;
    }

    public boolean isEmergency() {
        return shareBatch != null && shareBatch.getShareType() == ShareType.EMERGENCY_ACCESS;
    }

    public boolean isStandard() {
        return shareBatch != null && shareBatch.getShareType() == ShareType.STANDARD;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCreatedDateNow() {
        created_date = Clock.nowUtc().toString();
    }

    public void setCreatedDateUtc(DateTime created_date) {
        // Passing null clears the column, and getCreatedDateUtc then has no text to parse.
        this.created_date = created_date == null ? null : created_date.toString();
    }

    public void setData(final String data) {
        this.data = data;
    }

    public void setLastModifiedDateNow() {
        setLastModifiedDateUtc(Clock.nowUtc());
    }

    public void setLastModifiedDateUtc(DateTime last_modified_date) {
        this.last_modified_date = last_modified_date == null ? null : last_modified_date.toString();
    }

    public void setReceiver(final String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverPk(final String receiverPk) {
        this.receiverPk = receiverPk;
    }

    public void setSender(final String sender) {
        this.sender = sender;
    }

    public void setShareBatch(final ShareBatch shareBatch) {
        this.shareBatch = shareBatch;
    }

    @Deprecated
    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * The enum is stored as its toString() text, the form getStatus passes back to
     * ShareStatus.getValue. The deprecated overload above stores whatever text it is given.
     */
    public void setStatus(ShareStatus status) {
        this.status = status == null ? null : status.toString();
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order here must match the Parcel constructor. The boolean is written as the byte 1
        // or 0.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(created_date);
        dest.writeString(data);
        dest.writeString(last_modified_date);
        dest.writeParcelable(shareBatch, flags);
        dest.writeString(receiver);
        dest.writeString(receiverPk);
        dest.writeString(sender);
        dest.writeString(status);
        dest.writeString(uuid);
    }
}
