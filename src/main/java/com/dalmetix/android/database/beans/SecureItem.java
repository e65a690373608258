/*
 * Maps one row of the secure_item table through ORMLite and carries it through Parcels. The string
 * id is the primary key and is not generated, so an item with a null or empty id counts as new.
 * Folder and site are stored as the ids of their rows and loaded again when the item is read.
 * Permission is stored by name in the database but by ordinal in a Parcel, with -1 for none. The
 * derived checks read the same few fields. A null permission counts as owner, and ownership, the
 * shared icon, the orphan test and password visibility all follow from permission and the shared
 * flag. The display colour follows from color and type.
 */
package com.dalmetix.android.database.beans;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Ordering;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.model.ItemType;


import unnamed.ParcelCreator;

/**
 * A v5 vault item. Its kind is kept twice: the kind's code in "type" and its category's code in
 * "secure_item_type_name" (see {@link ItemType}); its values are SecureItemData rows.
 */
@DatabaseTable(tableName = SecureItem.TABLE_NAME)
public class SecureItem extends Base {
    public static final String TABLE_NAME = "secure_item";

    /** By name, ignoring case. */
    public static final Ordering<SecureItem> ORDERING_A_Z = Ordering.from(String.CASE_INSENSITIVE_ORDER)
            .onResultOf(SecureItem::getName);
    public static final Parcelable.Creator<SecureItem> CREATOR = new ParcelCreator(26);

    /**
     * Set by the caller, never generated by the database; isNew treats null or empty as not yet
     * saved.
     */
    @DatabaseField(columnName = "id", id = true, dataType = DataType.STRING)
    private String id;
    @DatabaseField(columnName = "uuid", dataType = DataType.STRING)
    private String uuid;
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;
    @DatabaseField(columnName = "subtitle", dataType = DataType.STRING)
    private String subTitle;
    @DatabaseField(columnName = "login_url", dataType = DataType.STRING)
    private String loginUrl;
    /**
     * Only the folder's id is stored in folder_id; foreignAutoRefresh makes ORMLite load the whole
     * Folder row each time this item is read, at the cost of one more query per item.
     */
    @DatabaseField(columnName = "folder_id", foreign = true, foreignAutoRefresh = true, foreignColumnName = "id")
    private Folder folder;
    /**
     * Stored and loaded the same way as folder, through the site's id.
     */
    @DatabaseField(columnName = "site_id", foreign = true, foreignAutoRefresh = true, foreignColumnName = "id")
    private Site site;
    @DatabaseField(columnName = "type", dataType = DataType.STRING)
    private String type;
    @DatabaseField(columnName = "secure_item_type_name", dataType = DataType.STRING)
    private String secureItemTypeName;
    @DatabaseField(columnName = "data", dataType = DataType.STRING)
    private String data;
    @DatabaseField(columnName = "hash", dataType = DataType.STRING)
    private String hash;
    @DatabaseField(columnName = "color", dataType = DataType.STRING)
    private String color;
    @DatabaseField(columnName = "favorite", dataType = DataType.BOOLEAN, defaultValue = "false")
    private boolean favorite;
    @DatabaseField(columnName = "shared", dataType = DataType.BOOLEAN, defaultValue = "false")
    private boolean shared;
    @DatabaseField(columnName = "verified", dataType = DataType.BOOLEAN, defaultValue = "false")
    private boolean verified;
    /**
     * The short column name ea holds the emergency-access flag that isEmergencyAccess returns.
     * There is no setter, so only the ORM, the copy constructor and the Parcel constructor set it.
     */
    @DatabaseField(columnName = "ea", dataType = DataType.BOOLEAN, defaultValue = "false")
    private boolean emergencyAccess;
    @DatabaseField(columnName = "order", dataType = DataType.INTEGER)
    private int order;
    @DatabaseField(columnName = "last_access", dataType = DataType.STRING)
    private String lastAccess;
    @DatabaseField(columnName = "access_count", dataType = DataType.INTEGER)
    private int accessCount;
    /**
     * Stored as the constant's name, so stored rows depend on the constants' names, while the
     * Parcel form uses the ordinal and depends on their order instead.
     */
    @DatabaseField(columnName = "permission", dataType = DataType.ENUM_TO_STRING)
    private Permission permission;
    @DatabaseField(columnName = "profile_id", dataType = DataType.STRING)
    private String profileId;

    /** For ORMLite. */
    public SecureItem() {
    }

    /** A new, active item of the given profile; SecureItemBll.saveItem gives it its id and created date. */
    public SecureItem(String profileId, Permission permission) {
        this.profileId = profileId;
        this.permission = permission;
        setActive(true);
    }

    /** A copy of source under the same id. */
    public SecureItem(@NonNull SecureItem source) {
        this.id = source.id;
        this.uuid = source.uuid;
        this.name = source.name;
        this.subTitle = source.subTitle;
        this.loginUrl = source.loginUrl;
        // Folder and site are the same objects as in source, not copies, so changing one through
        // the copy also changes it for source.
        this.folder = source.folder;
        this.site = source.site;
        this.type = source.type;
        this.secureItemTypeName = source.secureItemTypeName;
        this.data = source.data;
        this.hash = source.hash;
        this.color = source.color;
        this.favorite = source.favorite;
        this.shared = source.shared;
        this.verified = source.verified;
        this.emergencyAccess = source.emergencyAccess;
        this.order = source.order;
        this.lastAccess = source.lastAccess;
        this.accessCount = source.accessCount;
        this.permission = source.permission;
        this.profileId = source.profileId;
        setActive(source.isActive());
        // The dates pass through DateTime parsing and toString, so an empty date text in source
        // becomes null in the copy.
        setCreatedDate(source.getCreatedDate());
        setLastModifiedDate(source.getLastModifiedDate());
    }

    /** Reads the fields in the order writeToParcel writes them, after Base's part. */
    public SecureItem(Parcel in) {
        super(in);
        this.id = in.readString();
        this.uuid = in.readString();
        this.name = in.readString();
        this.subTitle = in.readString();
        this.loginUrl = in.readString();
        // A null folder was written as a null Parcelable and reads back as null.
        this.folder = in.readParcelable(Folder.class.getClassLoader());
        this.site = in.readParcelable(Site.class.getClassLoader());
        this.type = in.readString();
        this.secureItemTypeName = in.readString();
        this.data = in.readString();
        this.hash = in.readString();
        this.color = in.readString();
        this.favorite = in.readByte() != 0;
        this.shared = in.readByte() != 0;
        this.verified = in.readByte() != 0;
        this.emergencyAccess = in.readByte() != 0;
        this.order = in.readInt();
        this.lastAccess = in.readString();
        this.accessCount = in.readInt();
        int permissionOrdinal = in.readInt();
        // -1 marks no permission; any other number is taken as an ordinal of Permission, and one
        // out of its range throws ArrayIndexOutOfBoundsException.
        this.permission = permissionOrdinal == -1 ? null : Permission.values()[permissionOrdinal];
        this.profileId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base's part comes first because the Parcel constructor calls super(in) before reading
        // these fields; the two lists must keep the same order and types.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(subTitle);
        dest.writeString(loginUrl);
        dest.writeParcelable(folder, flags);
        dest.writeParcelable(site, flags);
        dest.writeString(type);
        dest.writeString(secureItemTypeName);
        dest.writeString(data);
        dest.writeString(hash);
        dest.writeString(color);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (shared ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (emergencyAccess ? 1 : 0));
        dest.writeInt(order);
        dest.writeString(lastAccess);
        dest.writeInt(accessCount);
        dest.writeInt(permission == null ? -1 : permission.ordinal());
        dest.writeString(profileId);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The text a website tile shows when the site has no icon. */
    public String getTileName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    @Nullable
    public Folder getFolder() {
        return folder;
    }

    public void setFolder(@Nullable Folder folder) {
        this.folder = folder;
    }

    @Nullable
    public String getFolderUuid() {
        // Null when the item is in no folder.
        return folder == null ? null : folder.getId();
    }

    @Nullable
    public Site getSite() {
        return site;
    }

    public void setSite(@Nullable Site site) {
        this.site = site;
    }

    @Nullable
    public String getSiteId() {
        return site == null ? null : site.getId();
    }

    /** The kind's code (see {@link ItemType#toType}). */
    public String getType() {
        return type;
    }

    /** The category's code (see {@link ItemType#toSecureItemType}). */
    public String getSecureItemTypeName() {
        return secureItemTypeName;
    }

    /** Sets both codes from the kind. */
    public void setItemType(@NonNull ItemType itemType) {
        // The only setter for type and secureItemTypeName, so through setters both codes change
        // together from one kind.
        this.type = ItemType.toType(itemType);
        this.secureItemTypeName = ItemType.toSecureItemType(itemType);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHash() {
        return hash;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /** The item's own colour when it parses, else its kind's colour; null when neither is known. */
    @Nullable
    public Integer getSafeColor() {
        // An empty text is skipped so parseColor is not called on it. A text such as "#3366CC"
        // returns that colour, while one parseColor cannot read throws IllegalArgumentException
        // and falls through.
        if (color != null && !color.isEmpty()) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // not a colour: fall back to the kind's colour
            }
        }
        // Reached with no colour or an unreadable one; a type that ItemType.from maps to null
        // gives a null result.
        ItemType itemType = ItemType.from(type);
        return itemType == null ? null : itemType.getColor();
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /** True for an item received through emergency access. */
    public boolean isEmergencyAccess() {
        return emergencyAccess;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public boolean isOwner() {
        // A null permission counts as owner, so an item with no permission set is treated as the
        // user's own.
        return permission == null || permission == Permission.OWNER;
    }

    public boolean isNotOwner() {
        return !isOwner();
    }

    public boolean isEditor() {
        // Only EDITOR: an owned item, including one with null permission, gives false here.
        return permission == Permission.EDITOR;
    }

    /** Shared items, and items shared with this user, carry the shared mark. */
    public boolean showSharedIcon() {
        // Example: shared false with permission EDITOR gives isOwner false, so the icon shows;
        // shared false with a null permission gives false.
        return shared || isNotOwner();
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /** True while the item has no stored identity. */
    /** True when the item is neither owned by this user nor marked shared, as for folders. */
    public boolean isOrphaned() {
        // Example: permission EDITOR with shared false gives true; a null permission makes isOwner
        // true and the result false whatever shared is.
        return !isOwner() && !isShared();
    }

    /** A read-only-hidden share keeps the password from being shown. */
    public boolean isPasswordVisible() {
        // Every other permission, null included, leaves the password visible.
        return permission != Permission.READONLY_HIDDEN;
    }

    /**
     * Marks the item inactive and leaves its data in place, so saving its data entries afterwards
     * deactivates them with their values kept.
     */
    public void deactiveButKeepData() {
        // Only the active flag changes, and nothing is saved here, so the caller must store the
        // item for the change to reach the database.
        setActive(false);
    }

    public boolean isNew() {
        // Tests the id only: a copy made with the copy constructor keeps source's id and so is new
        // exactly when source is.
        return id == null || id.isEmpty();
    }
}
