/*
 * Maps the "folder" table through ORMLite and also travels between Android components as a
 * Parcelable. Folders form a tree through the self-referencing parent column. The orderings sort
 * lists for display, and the permission and shared fields drive the ownership checks. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order, after the
 * fields handled by Base.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Ordering;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dalmetix.android.database.Permission;

import java.util.Arrays;

import unnamed.FolderModifiedKey;
import unnamed.FolderSortKey;
import unnamed.ObjectUtils;
import unnamed.ParcelCreator;
import unnamed.StringUtils;

@DatabaseTable(tableName = Folder.TABLE_NAME)
public class Folder extends Base implements Comparable<Folder> {

    public static final String TABLE_NAME    = "folder";
    public static final String COLUMN_ID     = "id";
    public static final String COLUMN_NAME   = "name";
    public static final String COLUMN_PARENT = "parent";
    public static final String COLUMN_SHARED = "shared";
    public static final String COLUMN_PROFILE_ID = "profile_id";

    /**
     * Each ordering applies Guava's natural order, reversed for all but A-Z, to the key that the
     * given function pulls from each folder.
     */
    public static final Ordering<Folder> ORDERING_A_Z = Ordering.natural()
            .onResultOf(new FolderSortKey(26));
    public static final Ordering<Folder> ORDERING_Z_A = Ordering.natural()
            .reverse()
            .onResultOf(new FolderSortKey(27));
    public static final Ordering<Folder> ORDERING_MODIFIED = Ordering.natural()
            .reverse()
            .onResultOf(new FolderModifiedKey(7));
    public static final Ordering<Folder> ORDERING_CREATED = Ordering.natural()
            .reverse()
            .onResultOf(new FolderSortKey(28));
    public static final Parcelable.Creator<Folder> CREATOR = new ParcelCreator(15);

    @DatabaseField(columnName = COLUMN_ID, id = true, dataType = DataType.STRING)
    private String id;
    @DatabaseField(columnName = COLUMN_NAME, dataType = DataType.STRING)
    private String name;
    /**
     * With foreignAutoRefresh, ORMLite loads the parent row whenever a folder is read, so the
     * whole ancestor chain is fetched.
     */
    @DatabaseField(columnName = COLUMN_PARENT, foreign = true, foreignAutoRefresh = true,
            foreignColumnName = COLUMN_ID)
    private Folder parent;
    @DatabaseField(columnName = COLUMN_SHARED, defaultValue = "false", dataType = DataType.BOOLEAN)
    private boolean shared;
    @DatabaseField(columnName = "permission", dataType = DataType.ENUM_TO_STRING)
    private Permission permission;
    @DatabaseField(columnName = COLUMN_PROFILE_ID, dataType = DataType.STRING)
    private String profileId;
    @DatabaseField(columnName = "uuid", dataType = DataType.STRING)
    private String uuid;

    public Folder() {
    }

    public Folder(String id) {
        this.id = id;
    }

    /**
     * The permission is read back as an ordinal, with -1 meaning null. Reordering the Permission
     * constants would therefore change which value a parcel yields.
     */
    public Folder(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.parent = in.readParcelable(Folder.class.getClassLoader());
        this.shared = in.readByte() != 0;
        int tmpPermission = in.readInt();
        this.permission = tmpPermission == -1 ? null : Permission.values()[tmpPermission];
        this.profileId = in.readString();
        this.uuid = in.readString();
    }

    /**
     * Equality compares id, name and parent, so two folders are equal only if their whole ancestor
     * chains are equal too. getClass() keeps subclasses from equalling a Folder.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Folder folder = (Folder) o;
        return ObjectUtils.equal(id, folder.id) && ObjectUtils.equal(name, folder.name) && ObjectUtils
                .equal(parent, folder.parent);
    }

    public String getId() {
        return id;
    }

    /**
     * A null name comes back as an empty string, which compareTo also relies on.
     */
    @NonNull
    public String getName() {
        return name == null ? "" : name;
    }

    @Nullable
    public Folder getParent() {
        return parent;
    }

    public Permission getPermission() {
        return permission;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Hashes the same three fields as equals, so equal folders get equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{id, name, parent});
    }

    public boolean isEditor() {
        return permission == Permission.EDITOR;
    }

    /**
     * A folder with a null or empty id has not yet been given a database key.
     */
    public boolean isNew() {
        return StringUtils.isEmpty(id);
    }

    /**
     * True when this user neither owns the folder nor has it marked shared, for example when the
     * permission is EDITOR and shared is false.
     */
    public boolean isOrphaned() {
        return !isOwner() && !isShared();
    }

    public boolean isOwner() {
        return permission == Permission.OWNER;
    }

    /**
     * Both read-only variants count, whether hidden or visible.
     */
    public boolean isReadOnly() {
        return permission == Permission.READONLY_HIDDEN || permission == Permission.READONLY_VISIBLE;
    }

    public boolean isShared() {
        return shared;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(Folder parent) {
        this.parent = parent;
    }

    public void setPermission(@NonNull Permission permission) {
        this.permission = permission;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Sorts by name alone, through getName(), so null names compare as "" and sort before any
     * non-empty name.
     */
    @Override
    public int compareTo(@NonNull Folder pFolder) {
        return getName().compareTo(pFolder.getName());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.parent, flags);
        dest.writeByte(this.shared ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permission == null ? -1 : this.permission.ordinal());
        dest.writeString(this.profileId);
        dest.writeString(this.uuid);
    }
}
