/*
 * Room entity for the secure_item table that is also Parcelable. One constructor sets all eighteen
 * fields. A mask variant lets set bits reset selected optional arguments, and a third maps a
 * SecureItemResponse, with fallbacks for a missing id, folder, shared status and permission.
 * equals and hashCode use every field, and toString takes the name from the decrypted content
 * rather than from itemName. writeToParcel fixes the order and the null flags that the creator has
 * to read back.
 */
package com.dalmetix.android.v6.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;

import com.dalmetix.android.v6.api.model.SecureItemResponse;
import com.dalmetix.android.v6.model.DecryptedContent;
import com.dalmetix.android.v6.model.ItemTypeV6;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.v6.model.SharedStatusV6;
import com.dalmetix.android.v6.model.UnprotectedContent;
import com.dalmetix.android.v6.model.changes.SecureItemChanges;

import java.util.Date;
import java.util.Objects;

import unnamed.MultiParcelCreator;
import unnamed.PathShapes;
import unnamed.SharedStatusConverter;

@StabilityInferred(parameters = 0)
@Entity(tableName = "secure_item")
public final class SecureItemV6 implements Parcelable {
    public static final Parcelable.Creator<SecureItemV6> CREATOR = new MultiParcelCreator(0);
    public final String itemId;
    public String container;
    public final String folder;
    public final ItemTypeV6 type;
    public SharedStatusV6 sharedStatus;
    public final PermissionV6 permission;
    public final String organization;
    public String itemName;
    /**
     * The response constructor leaves this null. It is set only when passed to the full
     * constructor or assigned afterwards.
     */
    public DecryptedContent decryptedContent;
    public final UnprotectedContent unprotectedContent;
    public final Date created;
    public Date modified;
    public Date lastAccessed;
    public final Date deletedAt;
    public final boolean isFavorite;
    public boolean isLocked;
    public boolean isShared;
    /**
     * Null from every constructor except the full one.
     */
    public SecureItemChanges changes;

    public SecureItemV6(String id, String container, String folder, ItemTypeV6 type, SharedStatusV6 sharedStatus, PermissionV6 permission, String organization, String itemName, DecryptedContent decryptedContent, UnprotectedContent unprotectedContent, Date created, Date modified, Date lastAccessed, Date deletedAt, boolean isFavorite, boolean isLocked, boolean isShared, SecureItemChanges changes) {
        this.itemId = id;
        this.container = container;
        this.folder = folder;
        this.type = type;
        this.sharedStatus = sharedStatus;
        this.permission = permission;
        this.organization = organization;
        this.itemName = itemName;
        this.decryptedContent = decryptedContent;
        this.unprotectedContent = unprotectedContent;
        this.created = created;
        this.modified = modified;
        this.lastAccessed = lastAccessed;
        this.deletedAt = deletedAt;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.isShared = isShared;
        this.changes = changes;
    }

    // Bits set in mask replace the matching optional argument with its default
    public SecureItemV6(String id, String container, String folder, ItemTypeV6 type, SharedStatusV6 sharedStatus, PermissionV6 permission, String organization, String itemName, DecryptedContent decryptedContent, UnprotectedContent unprotectedContent, Date created, Date modified, Date lastAccessed, Date deletedAt, boolean isFavorite, boolean isLocked, boolean isShared, int mask) {
        // Checked bits: 0x80 nulls itemName, 0x100 nulls decryptedContent, 0x2000 nulls deletedAt,
        // 0x8000 forces isLocked to false and 0x10000 forces isShared to false. Other bits are
        // ignored, and changes is always null. For example, mask 0x180 (0x100 | 0x80) clears both
        // itemName and decryptedContent and keeps everything else as passed.
        this(id, container, folder, type, sharedStatus, permission, organization, (mask & 0x80) == 0 ? itemName : null, (mask & 0x100) == 0 ? decryptedContent : null, unprotectedContent, created, modified, lastAccessed, ((mask & 0x2000) == 0 ? deletedAt : null), isFavorite, ((0x8000 & mask) == 0 ? isLocked : false), ((mask & 0x10000) == 0 ? isShared : false), null);
    }

    public SecureItemV6(SecureItemResponse item) {
        String responseId = item.getId();
        // The id falls back to the fid when the response has no id, and the folder below follows
        // the same rule with folderFid.
        String id = responseId == null ? item.getFid() : responseId;
        String containerId = item.getContainer();
        ItemTypeV6 itemType = ItemTypeV6.fromValue(item.getType());
        Number sharedStatusValue = item.getSharedStatus();
        SharedStatusV6 status;
        // A missing shared status and a number that SharedStatusConverter cannot map both end up
        // as NOT.
        if(sharedStatusValue != null) {
            status = SharedStatusConverter.fromValue(sharedStatusValue.intValue());
            if(status == null) {
                status = SharedStatusV6.NOT;
            }
        }
        else {
            status = SharedStatusV6.NOT;
        }
        Number permissionValue = item.getPermission();
        PermissionV6 itemPermission;
        // Permission follows the same pattern and defaults to OWNER when it is absent or unknown.
        if(permissionValue != null) {
            itemPermission = PermissionV6.fromValue(permissionValue.intValue());
            if(itemPermission == null) {
                itemPermission = PermissionV6.OWNER;
            }
        }
        else {
            itemPermission = PermissionV6.OWNER;
        }
        String organizationId = item.getOrganization();
        String folderId = item.getFolder();
        String resolvedFolder = folderId == null ? item.getFolderFid() : folderId;
        this.itemId = id;
        this.container = containerId;
        this.folder = resolvedFolder;
        this.type = itemType;
        this.sharedStatus = status;
        this.permission = itemPermission;
        this.organization = organizationId;
        // Several fields take response values under other names: itemName from
        // getProtectedContent, lastAccessed from getRecycled, deletedAt from getSyncDate, isLocked
        // from isPasswordHistory and isShared from isNoteHistory. Keep this mapping in step when
        // either class changes.
        this.itemName = item.getProtectedContent();
        this.decryptedContent = null;
        this.unprotectedContent = item.getUnprotectedContent();
        this.created = item.getCreated();
        this.modified = item.getModified();
        this.lastAccessed = item.getRecycled();
        this.deletedAt = item.getSyncDate();
        this.isFavorite = item.isFavorite();
        this.isLocked = item.isPasswordHistory();
        this.isShared = item.isNoteHistory();
        this.changes = null;
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SecureItemV6
                && Objects.equals(this.itemId, ((SecureItemV6)other).itemId)
                && Objects.equals(this.container, ((SecureItemV6)other).container)
                && Objects.equals(this.folder, ((SecureItemV6)other).folder)
                && this.type == ((SecureItemV6)other).type
                && this.sharedStatus == ((SecureItemV6)other).sharedStatus
                && this.permission == ((SecureItemV6)other).permission
                && Objects.equals(this.organization, ((SecureItemV6)other).organization)
                && Objects.equals(this.itemName, ((SecureItemV6)other).itemName)
                && Objects.equals(this.decryptedContent, ((SecureItemV6)other).decryptedContent)
                && Objects.equals(this.unprotectedContent, ((SecureItemV6)other).unprotectedContent)
                && Objects.equals(this.created, ((SecureItemV6)other).created)
                && Objects.equals(this.modified, ((SecureItemV6)other).modified)
                && Objects.equals(this.lastAccessed, ((SecureItemV6)other).lastAccessed)
                && Objects.equals(this.deletedAt, ((SecureItemV6)other).deletedAt)
                && this.isFavorite == ((SecureItemV6)other).isFavorite
                && this.isLocked == ((SecureItemV6)other).isLocked
                && this.isShared == ((SecureItemV6)other).isShared
                && Objects.equals(this.changes, ((SecureItemV6)other).changes);
    }

    public final UnprotectedContent getUnprotectedContent() {
        return this.unprotectedContent;
    }

    @Override
    public int hashCode() {
        // Chains every field in declaration order with multiplier 31. itemId, type, sharedStatus
        // and permission are dereferenced directly, so they must be non-null, while the other
        // nullable references add 0 when null.
        int result = this.itemId.hashCode() * 0x1F;
        result = (result + (this.container == null ? 0 : this.container.hashCode())) * 0x1F;
        result = (result + (this.folder == null ? 0 : this.folder.hashCode())) * 0x1F;
        result = (this.type.hashCode() + result) * 0x1F;
        result = (this.sharedStatus.hashCode() + result) * 0x1F;
        result = (this.permission.hashCode() + result) * 0x1F;
        result = (result + (this.organization == null ? 0 : this.organization.hashCode())) * 0x1F;
        result = (result + (this.itemName == null ? 0 : this.itemName.hashCode())) * 0x1F;
        result = (result + (this.decryptedContent == null ? 0 : this.decryptedContent.hashCode())) * 0x1F;
        result = (result + (this.unprotectedContent == null ? 0 : this.unprotectedContent.hashCode())) * 0x1F;
        result = PathShapes.hashDate(this.created, result, 0x1F);
        result = PathShapes.hashDate(this.modified, result, 0x1F);
        result = (result + (this.lastAccessed == null ? 0 : this.lastAccessed.hashCode())) * 0x1F;
        result = (result + (this.deletedAt == null ? 0 : this.deletedAt.hashCode())) * 0x1F;
        // 1231 and 1237 are the values that Boolean.hashCode returns for true and false.
        result = (result + (this.isFavorite ? 1231 : 1237)) * 0x1F;
        result = (result + (this.isLocked ? 1231 : 1237)) * 0x1F;
        result = (result + (this.isShared ? 1231 : 1237)) * 0x1F;
        return result + (this.changes == null ? 0 : this.changes.hashCode());
    }

    @Override
    public String toString() {
        // The printed name comes from decryptedContent and shows as null until that is set.
        // itemName, both content objects, the dates and the flags are left out of the text.
        DecryptedContent content = this.decryptedContent;
        String name = content == null ? null : content.getName();
        String containerId = this.container;
        SharedStatusV6 status = this.sharedStatus;
        SecureItemChanges itemChanges = this.changes;
        return "SecureItem(id=" + this.itemId + ", name=" + name + ", container=" + containerId + ", folder=" + this.folder + ", type=" + this.type + ", sharedStatus=" + status + ", permission=" + this.permission + ", organization=" + this.organization + ", changes=" + itemChanges + ")";
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.container);
        dest.writeString(this.folder);
        // The three enums are written by name, so a null in type, sharedStatus or permission
        // throws here.
        dest.writeString(this.type.name());
        dest.writeString(this.sharedStatus.name());
        dest.writeString(this.permission.name());
        dest.writeString(this.organization);
        dest.writeString(this.itemName);
        // Each nullable nested object is preceded by a 0 or 1 flag so that the reader knows
        // whether to read it.
        if(this.decryptedContent == null) {
            dest.writeInt(0);
        }
        else {
            dest.writeInt(1);
            this.decryptedContent.writeToParcel(dest, flags);
        }
        if(this.unprotectedContent == null) {
            dest.writeInt(0);
        }
        else {
            dest.writeInt(1);
            this.unprotectedContent.writeToParcel(dest, flags);
        }
        // The four dates go out through writeSerializable, which also accepts null values.
        dest.writeSerializable(this.created);
        dest.writeSerializable(this.modified);
        dest.writeSerializable(this.lastAccessed);
        dest.writeSerializable(this.deletedAt);
        // Booleans are written as the ints 1 and 0, in the order isFavorite, isLocked, isShared.
        dest.writeInt(this.isFavorite ? 1 : 0);
        dest.writeInt(this.isLocked ? 1 : 0);
        dest.writeInt(this.isShared ? 1 : 0);
        if(this.changes == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        this.changes.writeToParcel(dest, flags);
    }
}
