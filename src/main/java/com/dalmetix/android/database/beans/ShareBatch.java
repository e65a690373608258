/*
 * Stores one share batch as an ORMLite row in share_batch and passes it between Android components
 * as a Parcelable. Structured values are kept as plain strings in their columns: recipient groups
 * and accounts and the Data sync block are JSON written through JsonSerializer, dates are Joda
 * DateTime text, share type and items are their toString forms, and the waiting period is minutes.
 * Each typed getter decodes its column on every call and each setter re-encodes it, so edits such
 * as addRecipient read a fresh copy, change it and write it back. The nested Group, Account, Base
 * and Data classes are the JSON shapes held inside those columns.
 */
package com.dalmetix.android.database.beans;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.http.beans.ShareBatchJson;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.core.ProfileType;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.ui.share.model.SharedItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

import unnamed.ItemColors;
import unnamed.JsonSerializer;
import unnamed.Logger2;
import unnamed.MultiParcelCreator;
import unnamed.ObjectUtils;
import unnamed.ShareRepository;
import unnamed.StringUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.Clock;

@DatabaseTable(tableName = "share_batch")
public class ShareBatch implements Parcelable {
    public static final Creator<ShareBatch> CREATOR = new MultiParcelCreator(2);
    @DatabaseField(columnName = "uuid")
    private String uuid;
    @DatabaseField(columnName = "share_group", id = true)
    private String shareGroup;
    @DatabaseField(columnName = "rcps_groups")
    private String recipientsGroups;
    @DatabaseField(columnName = "rcps_accounts")
    private String recipientsAccounts;
    @DatabaseField(columnName = "data")
    private String data;
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, index = true, defaultValue = "true")
    private boolean active;
    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String createdDate;
    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;
    @DatabaseField(columnName = "expiration_date", dataType = DataType.STRING)
    private String expirationDate;
    @DatabaseField(columnName = "nickname", dataType = DataType.STRING)
    private String nickname;
    @DatabaseField(columnName = "share_type", dataType = DataType.STRING, index = true)
    private String shareType;
    @DatabaseField(columnName = "share_items", dataType = DataType.STRING)
    private String shareItems;
    @DatabaseField(columnName = "waiting_period", dataType = DataType.INTEGER)
    private int waitingPeriod;
    @DatabaseField(columnName = "data_last_upload_date", dataType = DataType.STRING)
    private String dataLastSyncDate;
    /**
     * readOnly means ORMLite loads this column but never writes it on create or update.
     */
    @DatabaseField(columnName = "data_last_update_date", readOnly = true, dataType = DataType.STRING)
    private String dataLastUpdateDate;
    /**
     * Also readOnly, so setDataFileHash changes only the in-memory value and never the stored
     * column.
     */
    @DatabaseField(columnName = "data_file_hash", readOnly = true, dataType = DataType.STRING)
    private String dataFileHash;
    /**
     * Set by markSynced from dataFileHash; isFileHashSynced compares the two.
     */
    @DatabaseField(columnName = "data_file_hash_uploaded", dataType = DataType.STRING)
    private String dataFileHashSynced;
    @DatabaseField(columnName = "profile_id", dataType = DataType.STRING)
    private String profileId;
    @DatabaseField(columnName = "permission", dataType = DataType.ENUM_TO_STRING, index = true)
    private Permission permission;
    @DatabaseField(columnName = "color", dataType = DataType.STRING)
    private String color;
    @DatabaseField(columnName = "metadata", dataType = DataType.STRING)
    private String metadata;

    /**
     * ORMLite needs a no-arg constructor to build rows; every field keeps its Java default here.
     */
    public ShareBatch() {
    }

    /**
     * Starts a new active batch for the given share group and gives it a color from
     * ItemColors.pickColor.
     */
    public ShareBatch(String shareGroup) {
        this.shareGroup = Objects.requireNonNull(shareGroup);
        Integer color = ItemColors.pickColor();
        // Masks off alpha before formatting: 0xFF3366CC becomes 0x3366CC and then "#3366CC". A
        // null pick leaves color null.
        this.color = color == null ? null : String.format("#%06X", (0xFFFFFF & color));
        active = true;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one must go at
     * the same position in the other, or every later value shifts.
     */
    public ShareBatch(Parcel in) {
        uuid = in.readString();
        shareGroup = in.readString();
        recipientsGroups = in.readString();
        recipientsAccounts = in.readString();
        data = in.readString();
        active = in.readByte() != 0;
        createdDate = in.readString();
        lastModifiedDate = in.readString();
        expirationDate = in.readString();
        nickname = in.readString();
        shareType = in.readString();
        shareItems = in.readString();
        waitingPeriod = in.readInt();
        dataLastSyncDate = in.readString();
        dataLastUpdateDate = in.readString();
        dataFileHash = in.readString();
        dataFileHashSynced = in.readString();
        profileId = in.readString();
        int entryIndex = in.readInt();
        // -1 marks a null permission; any other value indexes values(), so the enum order must be
        // the same on the writing and reading side.
        permission = entryIndex == -1 ? null : Permission.values()[entryIndex];
        color = in.readString();
        metadata = in.readString();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getShareGroup() {
        return shareGroup;
    }

    /**
     * Parses the groups column on each call and returns a new list that the caller may change. A
     * null or empty column gives an empty list without calling the parser.
     */
    public List<Group> getGroups() {
        if (StringUtils.isEmpty(recipientsGroups)) {
            return new ArrayList<>();
        }
        // ShareBatchGroupListType supplies the full generic type List<Group>, so the parser builds
        // Group elements.
        return new JsonSerializer().fromJson(recipientsGroups, new ShareBatchGroupListType().getType());
    }

    public void setRecipientsGroups(List<Group> recipientsGroups) {
        // Null stores null, which getGroups reads back as an empty list.
        this.recipientsGroups = recipientsGroups == null ? null : new JsonSerializer().toJson(recipientsGroups);
    }

    public ArrayList<Account> getAccounts() {
        if (StringUtils.isEmpty(recipientsAccounts)) {
            return new ArrayList<>();
        }
        return new JsonSerializer().fromJson(recipientsAccounts, new ShareBatchAccountListType().getType());
    }

    public void setRecipientsAccounts(List<Account> recipientsAccounts) {
        this.recipientsAccounts = recipientsAccounts == null ? null : new JsonSerializer().toJson(recipientsAccounts);
    }

    /**
     * An empty column yields a Data with synchronized false and percentage 0. Otherwise a fresh
     * copy is parsed, so changes to the result are lost unless written back the way the two
     * setters below do.
     */
    public Data getData() {
        return StringUtils.isEmpty(data) ? new Data() : new JsonSerializer().fromJson(Data.class, data);
    }

    /**
     * Reads the whole Data block, changes only the flag and writes the block back, so the stored
     * percentage survives.
     */
    public void setDataSynchronized(boolean synchronized2) {
        Data _data = getData();
        _data.synchronized_ = synchronized2;
        this.data = new JsonSerializer().toJson(_data);
    }

    public void setDataSynchronizedPercentage(int synchronizedPercentage) {
        Data _data = getData();
        _data.synchronizedPercentage = synchronizedPercentage;
        this.data = new JsonSerializer().toJson(_data);
    }

    /**
     * Routes by recipient type: GROUP goes to the groups column and every other type to the
     * accounts column. Names are not checked for duplicates, so adding the same name twice stores
     * two entries.
     */
    public void addRecipient(ShareRecipient recipient) {
        if (recipient.type == ShareRecipient.Type.GROUP) {
            List<Group> groups = getGroups();
            groups.add(new Group(recipient));
            // The write-back is needed because getGroups returns a parsed copy, not the stored
            // column.
            setRecipientsGroups(groups);
        } else {
            ArrayList<Account> accounts = getAccounts();
            accounts.add(new Account(recipient));
            setRecipientsAccounts(accounts);
        }
    }

    /**
     * Removes only the first entry whose name equals recipient.name; if nothing matches, the
     * column is left as it was. Each loop breaks right after removing, so the iterator never
     * advances over a list that changed under it, which would throw
     * ConcurrentModificationException.
     */
    public void removeRecipient(ShareRecipient recipient) {
        if (recipient.type == ShareRecipient.Type.GROUP) {
            List<Group> groups = getGroups();
            for (Group obj : groups) {
                if (obj.getGroup().equals(recipient.name)) {
                    groups.remove(obj);
                    setRecipientsGroups(groups);
                    break;
                }
            }
        } else {
            ArrayList<Account> accounts = getAccounts();
            Iterator<Account> accountsIt = accounts.iterator();
            while (accountsIt.hasNext()) {
                Account entry = accountsIt.next();
                if (entry.getAccountName().equals(recipient.name)) {
                    accounts.remove(entry);
                    setRecipientsAccounts(accounts);
                    break;
                }
            }
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Dates are stored as DateTime.toString() text, the ISO 8601 form, and read back through
     * StringUtils.parseDateTime; null clears the column.
     */
    public void setCreatedDate(DateTime date) {
        createdDate = date == null ? null : date.toString();
    }

    public void setLastModifiedDate(DateTime date) {
        lastModifiedDate = date == null ? null : date.toString();
    }

    public DateTime getExpirationDate() {
        return StringUtils.parseDateTime(expirationDate);
    }

    public void setExpirationDate(DateTime date) {
        expirationDate = date == null ? null : date.toString();
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ShareType getShareType() {
        return ShareType.getValue(shareType);
    }

    /**
     * Null clears the column; any other value stores its toString text, which getShareType decodes
     * through ShareType.getValue.
     */
    public void setShareType(ShareType shareType) {
        this.shareType = shareType == null ? null : shareType.toString();
    }

    public void clearMetadata() {
        metadata = null;
    }

    public SharedItems getShareItems() {
        return SharedItems.getValue(shareItems);
    }

    /**
     * Needs a non-null value, unlike setShareType, because toString is called directly.
     */
    public void setShareItems(SharedItems shareItems) {
        this.shareItems = shareItems.toString();
    }

    public WaitingPeriod getWaitingPeriod() {
        return WaitingPeriod.fromMinutes(waitingPeriod);
    }

    public void setWaitingPeriod(WaitingPeriod waitingPeriod) {
        // Stored as minutes; null is stored as 0, and getWaitingPeriod later passes that 0 to
        // WaitingPeriod.fromMinutes.
        this.waitingPeriod = waitingPeriod == null ? 0 : waitingPeriod.getMinutes();
    }

    public DateTime getDataLastSyncDate() {
        return StringUtils.parseDateTime(dataLastSyncDate);
    }

    public String getDataFileHash() {
        // Turns null into an empty string here, while isFileHashSynced compares the raw fields
        // instead.
        return dataFileHash == null ? "" : dataFileHash;
    }

    public void setDataFileHash(String dataFileHash) {
        this.dataFileHash = dataFileHash;
    }

    public String getDataFileHashSynced() {
        return dataFileHashSynced == null ? "" : dataFileHashSynced;
    }

    public boolean isFileHashSynced() {
        // Compares the raw fields, not the getters, so the null-to-empty mapping in the getters
        // plays no part here.
        return ObjectUtils.areEqual(dataFileHash, dataFileHashSynced);
    }

    /**
     * Calls refreshShareBatch first, then copies the current file hash into the synced hash and
     * stamps the sync time from Clock.now(). Because of this order, whatever the refresh sets on
     * this object is in place before the hash is copied.
     */
    public void markSynced(ShareRepository shareRepository) {
        shareRepository.refreshShareBatch(this);
        dataFileHashSynced = dataFileHash;
        dataLastSyncDate = Clock.now().toString();
    }

    public boolean isSynchronized() {
        return getData().synchronized_;
    }

    public int getSynchronizedPercentage() {
        return getData().synchronizedPercentage;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Returns true only when the id resolves to a profile that is not PERSONAL and the
     * organization profile's name equals that id. A null id, an unknown or personal profile, or no
     * organization profile all give false.
     */
    public boolean isOrganizationProfile() {
        if (profileId == null) {
            return false;
        }
        Profile profile = Profiles.INSTANCE.findProfile(profileId);
        if (profile != null && profile.getType() != ProfileType.PERSONAL) {
            Profile organizationProfile = Profiles.INSTANCE.getOrganizationProfile();
            if (organizationProfile != null) {
                return organizationProfile.name.equals(profileId);
            }
        }
        return false;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    /**
     * Parses the stored "#RRGGBB" text; an unparseable value is logged and null is returned, the
     * same result as a null color.
     */
    public Integer getColorInt() {
        if (color != null) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                Logger2.error(e, "color: " + color + ")");
            }
        }
        return null;
    }

    /**
     * Drops the alpha byte: -16776961 (0xFF0000FF) is stored as "#0000FF".
     */
    public void setColor(int color) {
        this.color = String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * Builds display recipients, groups first and then accounts, each in stored order. Groups
     * carry their stored percentage and uuid but no color. Accounts get 100 or 0 from their
     * synchronized flag, a parsed color or null, and no id.
     */
    public ArrayList<ShareRecipient> getShareRecipients(boolean skipEmail) {
        ArrayList<ShareRecipient> shareRecipients = new ArrayList<>();
        List<Group> groups = getGroups();
        for (Group group : groups) {
            // the last argument is the mask of the Kotlin default arguments
            shareRecipients.add(new ShareRecipient(group.getGroup(), ShareRecipient.Type.GROUP, group.permission,
                    group.synchronized_, group.getSynchronizedPercentage(), null, group.getUuid(), false, 160));
        }
        ArrayList<Account> accounts = getAccounts();
        for (Account account : accounts) {
            // With skipEmail set, every account whose name equals MemoryStore.INSTANCE.EMAIL is
            // left out.
            if (skipEmail && MemoryStore.INSTANCE.EMAIL.equals(account.getAccountName())) {
                continue;
            }
            // Account entries store no percentage, so one is derived from the flag: synchronized
            // gives 100, otherwise 0.
            int percentage = account.synchronized_ ? 100 : 0;
            String accountColor = account.getColor();
            Integer colorInt = null;
            if (accountColor != null) {
                try {
                    colorInt = Color.parseColor(accountColor);
                } catch (IllegalArgumentException e) {
                    Logger2.error(e, "color: " + accountColor + ")");
                }
            }
            shareRecipients.add(new ShareRecipient(account.getAccountName(), ShareRecipient.Type.ACCOUNT,
                    account.permission, account.synchronized_, percentage, colorInt, null, false, 192));
        }
        return shareRecipients;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(shareGroup);
        dest.writeString(recipientsGroups);
        dest.writeString(recipientsAccounts);
        dest.writeString(data);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(createdDate);
        dest.writeString(lastModifiedDate);
        dest.writeString(expirationDate);
        dest.writeString(nickname);
        dest.writeString(shareType);
        dest.writeString(shareItems);
        dest.writeInt(waitingPeriod);
        dest.writeString(dataLastSyncDate);
        dest.writeString(dataLastUpdateDate);
        dest.writeString(dataFileHash);
        dest.writeString(dataFileHashSynced);
        dest.writeString(profileId);
        // Null is written as -1 so the reading constructor can tell it apart from ordinal 0.
        dest.writeInt(permission == null ? -1 : permission.ordinal());
        dest.writeString(color);
        dest.writeString(metadata);
    }

    public boolean isOwner() {
        return this.permission == Permission.OWNER;
    }

    /**
     * A null permission also counts as not owner.
     */
    public boolean isNotOwner() {
        return this.permission != Permission.OWNER;
    }

    public boolean isEmergencyAccess() {
        return ShareType.EMERGENCY_ACCESS == getShareType();
    }

    public boolean isStandard() {
        return ShareType.STANDARD == getShareType();
    }

    /**
     * Hashes every persisted field, including the raw JSON and date strings, the same set that
     * equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                uuid, shareGroup, recipientsGroups, recipientsAccounts,
                data, active, createdDate, lastModifiedDate,
                expirationDate, nickname, shareType, shareItems, waitingPeriod,
                dataLastSyncDate, dataLastUpdateDate, dataFileHash,
                dataFileHashSynced, profileId, permission, color, metadata
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShareBatch that = (ShareBatch) o;
        // Compares the stored text forms, so the same recipients serialized in a different order
        // make two batches unequal.
        return active == that.active
                && waitingPeriod == that.waitingPeriod
                && ObjectUtils.areEqual(uuid, that.uuid)
                && ObjectUtils.areEqual(shareGroup, that.shareGroup)
                && ObjectUtils.areEqual(recipientsGroups, that.recipientsGroups)
                && ObjectUtils.areEqual(recipientsAccounts, that.recipientsAccounts)
                && ObjectUtils.areEqual(data, that.data)
                && ObjectUtils.areEqual(createdDate, that.createdDate)
                && ObjectUtils.areEqual(lastModifiedDate, that.lastModifiedDate)
                && ObjectUtils.areEqual(expirationDate, that.expirationDate)
                && ObjectUtils.areEqual(nickname, that.nickname)
                && ObjectUtils.areEqual(shareType, that.shareType)
                && ObjectUtils.areEqual(shareItems, that.shareItems)
                && ObjectUtils.areEqual(dataLastSyncDate, that.dataLastSyncDate)
                && ObjectUtils.areEqual(dataLastUpdateDate, that.dataLastUpdateDate)
                && ObjectUtils.areEqual(dataFileHash, that.dataFileHash)
                && ObjectUtils.areEqual(dataFileHashSynced, that.dataFileHashSynced)
                && ObjectUtils.areEqual(profileId, that.profileId)
                && permission == that.permission
                && ObjectUtils.areEqual(color, that.color)
                && ObjectUtils.areEqual(metadata, that.metadata);
    }

    /**
     * JSON shape of one entry in the groups column, together with the permissions and synchronized
     * keys inherited from Base.
     */
    public static class Group extends Base {
        @SerializedName("group")
        private String group;
        @SerializedName("synchronized_percentage")
        private int synchronizedPercentage;
        @SerializedName("uuid")
        private String uuid;

        /**
         * Copies the name, permission, sync flag, percentage and uuid from a ShareBatchJson.Group.
         */
        public Group(ShareBatchJson.Group obj) {
            this.group = obj.getName();
            this.permission = obj.getPermission();
            this.synchronized_ = obj.isSynchronized();
            this.synchronizedPercentage = obj.getSynchronizedPercentage();
            this.uuid = obj.getUuid();
        }

        /**
         * A newly added recipient starts unsynchronized at 0%; a null permission throws
         * NullPointerException here, before anything is stored.
         */
        public Group(ShareRecipient recipient) {
            this.group = recipient.name;
            this.permission = Objects.requireNonNull(recipient.permission);
            this.synchronized_ = false;
            this.synchronizedPercentage = 0;
            this.uuid = recipient.id;
        }

        public String getGroup() {
            return group;
        }

        public int getSynchronizedPercentage() {
            return synchronizedPercentage;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /**
     * JSON shape of one entry in the accounts column; it keeps no percentage or uuid, so
     * getShareRecipients derives those.
     */
    public static class Account extends Base {
        @SerializedName("account")
        private String account;
        @SerializedName("color")
        private String color;

        public Account(ShareBatchJson.Account obj) {
            this.account = obj.getEmail();
            this.permission = obj.getPermission();
            this.synchronized_ = obj.isSynchronized();
            this.color = obj.getAccountColor();
        }

        /**
         * The color is converted to "#RRGGBB" as in setColor; a null color stays null.
         */
        public Account(ShareRecipient recipient) {
            this.account = recipient.name;
            this.permission = Objects.requireNonNull(recipient.permission);
            this.synchronized_ = false;
            Integer recipientColor = recipient.color;
            this.color = recipientColor == null ? null : String.format("#%06X", (0xFFFFFF & recipientColor));
        }

        public String getColor() {
            return color;
        }

        public String getAccountName() {
            return account;
        }
    }

    /**
     * Fields shared by Group and Account; the private constructor lets only classes nested in
     * ShareBatch extend it.
     */
    public static class Base {
        @SerializedName("permissions")
        protected Permission permission;
        @SerializedName("synchronized")
        boolean synchronized_;

        private Base() {
        }

        public Permission getPermission() {
            return permission;
        }

        public boolean isSynchronized() {
            return synchronized_;
        }
    }

    /**
     * JSON shape of the data column; the private constructor limits direct creation to code inside
     * ShareBatch, such as getData.
     */
    public static class Data {
        @SerializedName("synchronized_percentage")
        private int synchronizedPercentage;
        @SerializedName("synchronized")
        private boolean synchronized_;

        private Data() {
        }
    }
}
