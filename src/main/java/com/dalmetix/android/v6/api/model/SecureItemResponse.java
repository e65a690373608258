/*
 * Carries one secure item decoded from a server response, with Gson mapping snake_case keys such
 * as item_type, sync_date and folder_fid onto camelCase fields. The constructor checks only id,
 * created, modified, protectedContent and container for null, so every other reference field may
 * be null and its getter can return null. equals compares all twenty-one fields, hashCode folds
 * them with multiplier 31, and toString prints them, each in declaration order. Adding a field
 * therefore means updating the constructor, equals, hashCode and toString together.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.v6.model.UnprotectedContent;

import java.util.Date;

import unnamed.MessageFormatter;
import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.PathShapes;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class SecureItemResponse {
    @SerializedName("fid")
    private final String fid;
    @SerializedName("id")
    private final String id;
    @SerializedName("created")
    private final Date created;
    @SerializedName("modified")
    private final Date modified;
    @SerializedName("deleted")
    private final Date deleted;
    @SerializedName("recycled")
    private final Date recycled;
    @SerializedName("sync_date")
    private final Date syncDate;
    @SerializedName("folder_fid")
    private final String folderFid;
    @SerializedName("folder")
    private final String folder;
    @SerializedName("organization")
    private final String organization;
    /**
     * The JSON key item_type is stored in a primitive int named type, which equals compares with
     * == and hashCode adds as is.
     */
    @SerializedName("item_type")
    private final int type;
    @SerializedName("notes")
    private final String notes;
    @SerializedName("protected_content")
    private final String protectedContent;
    @SerializedName("unprotected_content")
    private final UnprotectedContent unprotectedContent;
    @SerializedName("file")
    private final String file;
    @SerializedName("container")
    private final String container;
    /**
     * sharedStatus is a boxed Integer, so it can be null as well as 0. hashCode maps null to 0, so
     * null and 0 hash alike, but equals still tells them apart.
     */
    @SerializedName("shared_status")
    private final Integer sharedStatus;
    @SerializedName("favorite")
    private final boolean favorite;
    /**
     * permission is a boxed Integer as well and follows the same null and 0 rule in hashCode and
     * equals.
     */
    @SerializedName("permission")
    private final Integer permission;
    @SerializedName("password_history")
    private boolean passwordHistory;
    @SerializedName("note_history")
    private boolean noteHistory;

    /**
     * Parameters follow declaration order, and the five null checks run before any assignment.
     */
    public SecureItemResponse(String fid, String id, Date created, Date modified, Date deleted, Date recycled, Date syncDate, String folderFid, String folder, String organization, int type, String notes, String protectedContent, UnprotectedContent unprotectedContent, String file, String container, Integer sharedStatus, boolean favorite, Integer permission, boolean passwordHistory, boolean noteHistory) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(protectedContent, "protectedContent");
        Intrinsics.checkNotNullParameter(container, "container");
        this.fid = fid;
        this.id = id;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.recycled = recycled;
        this.syncDate = syncDate;
        this.folderFid = folderFid;
        this.folder = folder;
        this.organization = organization;
        this.type = type;
        this.notes = notes;
        this.protectedContent = protectedContent;
        this.unprotectedContent = unprotectedContent;
        this.file = file;
        this.container = container;
        this.sharedStatus = sharedStatus;
        this.favorite = favorite;
        this.permission = permission;
        this.passwordHistory = passwordHistory;
        this.noteHistory = noteHistory;
    }

    public final String getContainer() {
        return this.container;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final String getFid() {
        return this.fid;
    }

    public final String getFolder() {
        return this.folder;
    }

    public final String getFolderFid() {
        return this.folderFid;
    }

    public final String getId() {
        return this.id;
    }

    public final Date getModified() {
        return this.modified;
    }

    @Override
    public final int hashCode() {
        String fid = this.fid;
        // A null fid seeds the hash with 0 * 31 = 0. id, checked non-null at construction, then
        // goes through hashString with the running hash and 31.
        int hash = VectorPathHelper.hashString((fid == null ? 0 : fid.hashCode()) * 31, 31, this.id);
        // created and modified are non-null Dates, so they go through hashDate with the running
        // hash and 31 instead of an inline null guard.
        hash = PathShapes.hashDate(this.created, hash, 31);
        hash = PathShapes.hashDate(this.modified, hash, 31);
        Date deleted = this.deleted;
        // Each nullable step adds the field's hash, or 0 when it is null, then multiplies by 31 to
        // make room for the next field.
        hash = (hash + (deleted == null ? 0 : deleted.hashCode())) * 31;
        Date recycled = this.recycled;
        hash = (hash + (recycled == null ? 0 : recycled.hashCode())) * 31;
        Date syncDate = this.syncDate;
        hash = (hash + (syncDate == null ? 0 : syncDate.hashCode())) * 31;
        String folderFid = this.folderFid;
        hash = (hash + (folderFid == null ? 0 : folderFid.hashCode())) * 31;
        String folder = this.folder;
        hash = (hash + (folder == null ? 0 : folder.hashCode())) * 31;
        String organization = this.organization;
        // type is added directly between two multiplies. With organization null and a running hash
        // of h, type 2 gives (h * 31 + 2) * 31.
        hash = ((hash + (organization == null ? 0 : organization.hashCode())) * 31 + this.type) * 31;
        String notes = this.notes;
        // notes may be null and takes the inline guard, while protectedContent is checked non-null
        // and goes through hashString.
        hash = VectorPathHelper.hashString((hash + (notes == null ? 0 : notes.hashCode())) * 31, 31, this.protectedContent);
        UnprotectedContent unprotectedContent = this.unprotectedContent;
        hash = (hash + (unprotectedContent == null ? 0 : unprotectedContent.hashCode())) * 31;
        String file = this.file;
        // file and container follow the same split: file is nullable and guarded inline, and
        // container is non-null and passed to hashString.
        hash = VectorPathHelper.hashString((hash + (file == null ? 0 : file.hashCode())) * 31, 31, this.container);
        Integer sharedStatus = this.sharedStatus;
        // Booleans add 1231 for true and 1237 for false, the values Boolean.hashCode uses, so
        // favorite true adds 1231 before the next * 31.
        hash = ((hash + (sharedStatus == null ? 0 : sharedStatus.hashCode())) * 31 + (this.favorite ? 1231 : 1237)) * 31;
        Integer num = this.permission;
        // noteHistory is added last without a trailing multiply, which ends the chain.
        return ((((hash + (num != null ? num.hashCode() : 0)) * 31) + (this.passwordHistory ? 1231 : 1237)) * 31) + (this.noteHistory ? 1231 : 1237);
    }

    public final boolean isNoteHistory() {
        return this.noteHistory;
    }

    public final String getOrganization() {
        return this.organization;
    }

    public final boolean isPasswordHistory() {
        return this.passwordHistory;
    }

    public final Integer getPermission() {
        return this.permission;
    }

    /**
     * Never null on an instance built through this constructor, unlike getUnprotectedContent,
     * which may return null.
     */
    public final String getProtectedContent() {
        return this.protectedContent;
    }

    public final Date getRecycled() {
        return this.recycled;
    }

    /**
     * May return null, since sharedStatus is not checked in the constructor.
     */
    public final Integer getSharedStatus() {
        return this.sharedStatus;
    }

    public final Date getSyncDate() {
        return this.syncDate;
    }

    public final int getType() {
        return this.type;
    }

    public final UnprotectedContent getUnprotectedContent() {
        return this.unprotectedContent;
    }

    @Override
    public final String toString() {
        String fid = this.fid;
        String id = this.id;
        Date created = this.created;
        Date modified = this.modified;
        Date deleted = this.deleted;
        Date recycled = this.recycled;
        Date syncDate = this.syncDate;
        String folderFid = this.folderFid;
        String folder = this.folder;
        String organization = this.organization;
        int type = this.type;
        String notes = this.notes;
        String protectedContent = this.protectedContent;
        UnprotectedContent unprotectedContent = this.unprotectedContent;
        String file = this.file;
        String container = this.container;
        Integer sharedStatus = this.sharedStatus;
        boolean favorite = this.favorite;
        Integer permission = this.permission;
        boolean passwordHistory = this.passwordHistory;
        boolean noteHistory = this.noteHistory;
        // The labels use the field names rather than the JSON keys, for example syncDate and not
        // sync_date. The Date values go through StringBuilder's Object append, which prints "null"
        // for a null date.
        StringBuilder sbStart = MessageBuilder.start("SecureItemResponse(fid=", fid, ", id=", id, ", created=");
        sbStart.append(created);
        sbStart.append(", modified=");
        sbStart.append(modified);
        sbStart.append(", deleted=");
        sbStart.append(deleted);
        sbStart.append(", recycled=");
        sbStart.append(recycled);
        sbStart.append(", syncDate=");
        sbStart.append(syncDate);
        sbStart.append(", folderFid=");
        sbStart.append(folderFid);
        sbStart.append(", folder=");
        MessageFormatter.appendFields(sbStart, folder, ", organization=", organization, ", type=");
        // type is passed to appendAll as an int, together with the following label, the notes
        // value and the next label.
        MessageFormatter.appendAll(sbStart, type, ", notes=", notes, ", protectedContent=");
        sbStart.append(protectedContent);
        sbStart.append(", unprotectedContent=");
        sbStart.append(unprotectedContent);
        sbStart.append(", file=");
        MessageFormatter.appendFields(sbStart, file, ", container=", container, ", sharedStatus=");
        sbStart.append(sharedStatus);
        sbStart.append(", favorite=");
        sbStart.append(favorite);
        sbStart.append(", permission=");
        sbStart.append(permission);
        sbStart.append(", passwordHistory=");
        sbStart.append(passwordHistory);
        sbStart.append(", noteHistory=");
        // noteHistory and the closing parenthesis go to appendAndBuild, whose result is the
        // returned string.
        return MessageFormatter2.appendAndBuild(sbStart, noteHistory, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof SecureItemResponse)) {
            return false;
        }
        SecureItemResponse secureItemResponse = (SecureItemResponse) obj;
        // The fields are compared in declaration order and the && chain stops at the first
        // mismatch. The primitive type, favorite and the two history flags use ==, and every other
        // field uses areEqual.
        return Intrinsics.areEqual(this.fid, secureItemResponse.fid) && Intrinsics.areEqual(this.id, secureItemResponse.id) && Intrinsics.areEqual(this.created, secureItemResponse.created) && Intrinsics.areEqual(this.modified, secureItemResponse.modified) && Intrinsics.areEqual(this.deleted, secureItemResponse.deleted) && Intrinsics.areEqual(this.recycled, secureItemResponse.recycled) && Intrinsics.areEqual(this.syncDate, secureItemResponse.syncDate) && Intrinsics.areEqual(this.folderFid, secureItemResponse.folderFid) && Intrinsics.areEqual(this.folder, secureItemResponse.folder) && Intrinsics.areEqual(this.organization, secureItemResponse.organization) && this.type == secureItemResponse.type && Intrinsics.areEqual(this.notes, secureItemResponse.notes) && Intrinsics.areEqual(this.protectedContent, secureItemResponse.protectedContent) && Intrinsics.areEqual(this.unprotectedContent, secureItemResponse.unprotectedContent) && Intrinsics.areEqual(this.file, secureItemResponse.file) && Intrinsics.areEqual(this.container, secureItemResponse.container) && Intrinsics.areEqual(this.sharedStatus, secureItemResponse.sharedStatus) && this.favorite == secureItemResponse.favorite && Intrinsics.areEqual(this.permission, secureItemResponse.permission) && this.passwordHistory == secureItemResponse.passwordHistory && this.noteHistory == secureItemResponse.noteHistory;
    }
}
