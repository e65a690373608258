/*
 * Holds one account's membership in a group, which Gson fills from the JSON keys named in each
 * @SerializedName, so snake_case keys such as sync_date and private_key land in camelCase fields.
 * Every field is final and set once in the constructor, and each getter returns the stored value
 * directly. equals, hashCode and toString cover the same nine fields in declaration order, so two
 * responses are equal only when every field matches. toString hides the private key's text and
 * shows only whether a key is present.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.MessageFormatter2;
import unnamed.PathShapes;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class GroupAccountResponse {

    @SerializedName("id")
    private final String id;

    @SerializedName("group")
    private final String group;

    @SerializedName("account")
    private final String account;

    /**
     * Stored as a raw int from the "permission" key. Nothing here checks its range or meaning, and
     * equals compares it with ==.
     */
    @SerializedName("permission")
    private final int permission;

    @SerializedName("created")
    private final Date created;

    @SerializedName("modified")
    private final Date modified;

    /**
     * deleted, syncDate and privateKey are the reference fields the constructor leaves unchecked,
     * so code that reads them must allow null.
     */
    @SerializedName("deleted")
    private final Date deleted;

    @SerializedName("sync_date")
    private final Date syncDate;

    @SerializedName("private_key")
    private final String privateKey;

    public GroupAccountResponse(String id, String group, String account, int permission,
                                Date created, Date modified, Date deleted, Date syncDate,
                                String privateKey) {
        // Only id, group, account, created and modified go through checkNotNullParameter, each
        // paired with its parameter name as a string.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        this.id = id;
        this.group = group;
        this.account = account;
        this.permission = permission;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.syncDate = syncDate;
        this.privateKey = privateKey;
    }

    public final String getAccount() {
        return this.account;
    }

    public final Date getCreated() {
        return this.created;
    }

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

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final Date getSyncDate() {
        return this.syncDate;
    }

    @Override
    public String toString() {
        String id = this.id;
        String group = this.group;
        String account = this.account;
        int permission = this.permission;
        Date created = this.created;
        Date modified = this.modified;
        Date deleted = this.deleted;
        Date syncDate = this.syncDate;
        String privateKey = this.privateKey;
        // The builder starts with id, group and the ", account=" label, and the remaining fields
        // follow in the same order equals uses.
        StringBuilder builder = MessageBuilder.begin("GroupAccountResponse(id=", id, ", group=", group, ", account=");
        builder.append(account);
        builder.append(", permission=");
        builder.append(permission);
        builder.append(", created=");
        builder.append(created);
        builder.append(", modified=");
        builder.append(modified);
        builder.append(", deleted=");
        builder.append(deleted);
        builder.append(", syncDate=");
        builder.append(syncDate);
        builder.append(", privateKey=");
        // A non-null privateKey is replaced by the fixed text "****" and a null one is passed on
        // as null, so the key's content never reaches the string while its presence still shows.
        return MessageFormatter2.appendAndBuild(builder, privateKey == null ? null : "****", ")");
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. id, group and account come
        // first, then permission is added before the next multiply, so reordering changes every
        // hash but not equality.
        int hash = (this.permission + VectorPathHelper.hashString(VectorPathHelper.hashString(this.id.hashCode() * 31, 31, this.group), 31, this.account)) * 31;
        hash = PathShapes.hashDate(this.modified, PathShapes.hashDate(this.created, hash, 31), 31);
        Date deleted = this.deleted;
        // A null nullable field adds 0. This matches equals, which treats two nulls as equal.
        hash = (hash + (deleted == null ? 0 : deleted.hashCode())) * 31;
        Date syncDate = this.syncDate;
        hash = (hash + (syncDate == null ? 0 : syncDate.hashCode())) * 31;
        String privateKey = this.privateKey;
        return hash + (privateKey != null ? privateKey.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupAccountResponse)) {
            return false;
        }
        GroupAccountResponse groupAccountResponse = (GroupAccountResponse) obj;
        // Compares all nine fields: permission with ==, the rest through areEqual, so a null
        // deleted, syncDate or privateKey matches only another null.
        return Intrinsics.areEqual(this.id, groupAccountResponse.id) && Intrinsics.areEqual(this.group, groupAccountResponse.group) && Intrinsics.areEqual(this.account, groupAccountResponse.account) && this.permission == groupAccountResponse.permission && Intrinsics.areEqual(this.created, groupAccountResponse.created) && Intrinsics.areEqual(this.modified, groupAccountResponse.modified) && Intrinsics.areEqual(this.deleted, groupAccountResponse.deleted) && Intrinsics.areEqual(this.syncDate, groupAccountResponse.syncDate) && Intrinsics.areEqual(this.privateKey, groupAccountResponse.privateKey);
    }
}
