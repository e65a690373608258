/*
 * Holds one group-to-container link as Gson reads it from a response: string ids for the link,
 * group and container, integer permission and status, four dates and an optional private key. The
 * object is immutable and exposes its fields only through getters. equals and hashCode both cover
 * all ten fields, so two responses are equal only when every value matches, including the nullable
 * dates and the key. toString writes every field, the private key included.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.PathShapes;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class ContainerGroupResponse {

    @SerializedName("id")
    private final String id;

    @SerializedName("group")
    private final String group;

    @SerializedName("container")
    private final String container;

    @SerializedName("permission")
    private final int permission;

    @SerializedName("status")
    private final int status;

    @SerializedName("created")
    private final Date created;

    @SerializedName("modified")
    private final Date modified;

    @SerializedName("deleted")
    private final Date deleted;

    @SerializedName("sync_date")
    private final Date syncDate;

    @SerializedName("private_key")
    private final String privateKey;

    /**
     * id, group, container, created and modified pass the not-null check. deleted, syncDate and
     * privateKey are left unchecked and may be null, which is why hashCode guards exactly those
     * three.
     */
    public ContainerGroupResponse(String id, String group, String container, int permission, int status, Date created, Date modified, Date deleted, Date syncDate, String privateKey) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        this.id = id;
        this.group = group;
        this.container = container;
        this.permission = permission;
        this.status = status;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.syncDate = syncDate;
        this.privateKey = privateKey;
    }

    public final String getContainer() {
        return this.container;
    }

    public final Date getCreated() {
        return this.created;
    }

    /**
     * May be null, because the constructor does not check this date.
     */
    public final Date getDeleted() {
        return this.deleted;
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getId() {
        return this.id;
    }

    public final Date getModified() {
        return this.modified;
    }

    public final int getPermission() {
        return this.permission;
    }

    /**
     * May be null, because the constructor does not check this field.
     */
    public final String getPrivateKey() {
        return this.privateKey;
    }

    @Override
    public final int hashCode() {
        // Starts from the id hash times 31, then folds group and then container through the shared
        // helper with multiplier 31, before any integer field joins.
        int result = VectorPathHelper.hashString(VectorPathHelper.hashString(this.id.hashCode() * 31, 31, this.group), 31, this.container);
        // permission and status are added as plain ints; for example, a running value of 1 with
        // permission 2 and status 3 gives ((1 + 2) * 31 + 3) * 31 = 2976.
        result = (((result + this.permission) * 31) + this.status) * 31;
        result = PathShapes.hashDate(this.created, result, 31);
        result = PathShapes.hashDate(this.modified, result, 31);
        Date deleted = this.deleted;
        // Each of the three nullable fields contributes 0 when null instead of calling hashCode,
        // so a response with no deletion date, sync date or key still hashes.
        result = (result + (deleted == null ? 0 : deleted.hashCode())) * 31;
        Date syncDate = this.syncDate;
        result = (result + (syncDate == null ? 0 : syncDate.hashCode())) * 31;
        String privateKey = this.privateKey;
        return result + (privateKey != null ? privateKey.hashCode() : 0);
    }

    public final int getStatus() {
        return this.status;
    }

    public final Date getSyncDate() {
        return this.syncDate;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String group = this.group;
        String container = this.container;
        int permission = this.permission;
        int status = this.status;
        Date created = this.created;
        Date modified = this.modified;
        Date deleted = this.deleted;
        Date syncDate = this.syncDate;
        String privateKey = this.privateKey;
        return MessageBuilder.startBuilder("ContainerGroupResponse(id=", id, ", group=", group, ", container=").append(container)
                .append(", permission=").append(permission).append(", status=").append(status).append(", created=")
                .append(created).append(", modified=").append(modified).append(", deleted=").append(deleted)
                .append(", syncDate=").append(syncDate).append(", privateKey=").append(privateKey).append(")")
                .toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerGroupResponse)) {
            return false;
        }
        ContainerGroupResponse containerGroupResponse = (ContainerGroupResponse) obj;
        // Checks the fields in declaration order and stops at the first mismatch; the object
        // fields go through Intrinsics.areEqual and the two ints through !=.
        if (!Intrinsics.areEqual(this.id, containerGroupResponse.id) || !Intrinsics.areEqual(this.group, containerGroupResponse.group) || !Intrinsics.areEqual(this.container, containerGroupResponse.container) || this.permission != containerGroupResponse.permission || this.status != containerGroupResponse.status || !Intrinsics.areEqual(this.created, containerGroupResponse.created) || !Intrinsics.areEqual(this.modified, containerGroupResponse.modified) || !Intrinsics.areEqual(this.deleted, containerGroupResponse.deleted) || !Intrinsics.areEqual(this.syncDate, containerGroupResponse.syncDate) || !Intrinsics.areEqual(this.privateKey, containerGroupResponse.privateKey)) {
            return false;
        }
        return true;
    }
}
