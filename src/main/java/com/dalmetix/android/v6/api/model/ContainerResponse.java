/*
 * Models one container as Gson reads it from the server: an id and timestamps, a display name, a
 * public key, lists of account links, group links and items, integer permission and status, and
 * optional type, organization, color, parent and batch id. The accounts and groups lists are read
 * through their own Gson adapters, while items uses default handling. Construction runs through a
 * private constructor, which a public constructor with an extra marker argument forwards to.
 * equals and hashCode cover all nineteen fields. toString prints them all, with the public key
 * passed through EncryptedPublicKey.mask first.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.gson.AccountJsonAdapter;
import com.dalmetix.android.gson.GroupJsonAdapter;
import com.dalmetix.android.v6.model.ContainerItem;

import java.util.Date;
import java.util.List;

import unnamed.MessageFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import com.google.gson.annotations.JsonAdapter;
import unnamed.LogFormatter;
import unnamed.PathShapes;
import com.google.gson.annotations.SerializedName;
import unnamed.StringTemplates;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class ContainerResponse {

    @SerializedName("id")
    private final String id;

    @SerializedName("created")
    private final Date created;

    @SerializedName("modified")
    private final Date modified;

    @SerializedName("deleted")
    private final Date deleted;

    /**
     * A fourth required date, separate from created; the constructor checks it, unlike deleted,
     * syncDate and expiration.
     */
    @SerializedName("date_added")
    private final Date dateAdded;

    @SerializedName("sync_date")
    private final Date syncDate;

    @SerializedName("expiration")
    private final Date expiration;

    /**
     * The JSON key is friendly_name while the Java field and getter use name, so renaming either
     * side must keep the SerializedName value unchanged.
     */
    @SerializedName("friendly_name")
    private final String name;

    @SerializedName("public_key")
    private final String publicKey;

    /**
     * Gson reads and writes this field through AccountJsonAdapter rather than its default List
     * handling, so that adapter decides which JSON shapes are accepted here.
     */
    @SerializedName("accounts")
    @JsonAdapter(AccountJsonAdapter.class)
    private final List<ContainerAccountResponse> accounts;

    /**
     * Likewise handled by GroupJsonAdapter; each element is a ContainerGroupResponse, which brings
     * its own value-based equals and hashCode into this class's equality.
     */
    @SerializedName("groups")
    @JsonAdapter(GroupJsonAdapter.class)
    private final List<ContainerGroupResponse> groups;

    /**
     * Boxed, unlike permission and status, so it can be absent as null; hashCode gives a null type
     * 0.
     */
    @SerializedName("container_type")
    private final Integer containerType;

    @SerializedName("organization")
    private final String organization;

    /**
     * Unlike accounts and groups, items passes the not-null check and uses no custom adapter.
     */
    @SerializedName("items")
    private final List<ContainerItem> items;

    @SerializedName("permission")
    private final int permission;

    @SerializedName("color")
    private final String color;

    @SerializedName("status")
    private final int status;

    @SerializedName("parent")
    private final String parent;

    @SerializedName("batch_id")
    private final String batchId;

    /**
     * Checks id, created, modified, dateAdded, publicKey and items for null, and leaves every
     * other reference field free to be null. All three lists are assigned directly as passed.
     */
    private ContainerResponse(String id, Date created, Date modified, Date deleted, Date dateAdded, Date syncDate, Date expiration, String name, String publicKey, List<ContainerAccountResponse> accounts, List<ContainerGroupResponse> groups, Integer containerType, String organization, List<ContainerItem> items, int permission, String color, int status, String parent, String batchId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(dateAdded, "dateAdded");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(items, "items");
        this.id = id;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.dateAdded = dateAdded;
        this.syncDate = syncDate;
        this.expiration = expiration;
        this.name = name;
        this.publicKey = publicKey;
        this.accounts = accounts;
        this.groups = groups;
        this.containerType = containerType;
        this.organization = organization;
        this.items = items;
        this.permission = permission;
        this.color = color;
        this.status = status;
        this.parent = parent;
        this.batchId = batchId;
    }

    // public entry point; the marker argument is not used
    public ContainerResponse(String id, Date created, Date modified, Date deleted, Date dateAdded, Date syncDate, Date expiration, String name, String publicKey, List accounts, List groups, Integer containerType, String organization, List items, int permission, String color, int status, String parent, String batchId, DefaultConstructorMarker marker) {
        // Forwards all nineteen values unchanged and in the same order, so the not-null checks in
        // the private constructor apply on this path too.
        this(id, created, modified, deleted, dateAdded, syncDate, expiration, name, publicKey, accounts, groups, containerType, organization, items, permission, color, status, parent, batchId);
    }

    /**
     * May be null, since accounts is not checked in the constructor; the same holds for getGroups.
     */
    public final List<ContainerAccountResponse> getAccounts() {
        return this.accounts;
    }

    public final String getBatchId() {
        return this.batchId;
    }

    public final String getColor() {
        return this.color;
    }

    public final Integer getContainerType() {
        return this.containerType;
    }

    public final Date getCreated() {
        return this.created;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerResponse)) {
            return false;
        }
        ContainerResponse containerResponse = (ContainerResponse) obj;
        if (!Intrinsics.areEqual(this.id, containerResponse.id) || !Intrinsics.areEqual(this.created, containerResponse.created) || !Intrinsics.areEqual(this.modified, containerResponse.modified) || !Intrinsics.areEqual(this.deleted, containerResponse.deleted) || !Intrinsics.areEqual(this.dateAdded, containerResponse.dateAdded) || !Intrinsics.areEqual(this.syncDate, containerResponse.syncDate) || !Intrinsics.areEqual(this.expiration, containerResponse.expiration) || !Intrinsics.areEqual(this.name, containerResponse.name) || !Intrinsics.areEqual(this.publicKey, containerResponse.publicKey) || !Intrinsics.areEqual(this.accounts, containerResponse.accounts) || !Intrinsics.areEqual(this.groups, containerResponse.groups) || !Intrinsics.areEqual(this.containerType, containerResponse.containerType) || !Intrinsics.areEqual(this.organization, containerResponse.organization) || !Intrinsics.areEqual(this.items, containerResponse.items) || this.permission != containerResponse.permission || !Intrinsics.areEqual(this.color, containerResponse.color) || this.status != containerResponse.status || !Intrinsics.areEqual(this.parent, containerResponse.parent) || !Intrinsics.areEqual(this.batchId, containerResponse.batchId)) {
            return false;
        }
        return true;
    }

    public final Date getDeleted() {
        return this.deleted;
    }

    public final Date getExpiration() {
        return this.expiration;
    }

    public final List<ContainerGroupResponse> getGroups() {
        return this.groups;
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        result = PathShapes.hashDate(this.created, result, 31);
        result = PathShapes.hashDate(this.modified, result, 31);
        Date deleted = this.deleted;
        // Each nullable field adds 0 when null, while the required dates created, modified and
        // dateAdded go to the helper with no null guard.
        result = (result + (deleted == null ? 0 : deleted.hashCode())) * 31;
        result = PathShapes.hashDate(this.dateAdded, result, 31);
        Date syncDate = this.syncDate;
        result = (result + (syncDate == null ? 0 : syncDate.hashCode())) * 31;
        Date expiration = this.expiration;
        result = (result + (expiration == null ? 0 : expiration.hashCode())) * 31;
        String name = this.name;
        // name may be null and is guarded here, while publicKey, being required, is passed to the
        // helper directly.
        result = VectorPathHelper.hashString((result + (name == null ? 0 : name.hashCode())) * 31, 31, this.publicKey);
        List<ContainerAccountResponse> accounts = this.accounts;
        result = (result + (accounts == null ? 0 : accounts.hashCode())) * 31;
        List<ContainerGroupResponse> groups = this.groups;
        result = (result + (groups == null ? 0 : groups.hashCode())) * 31;
        Integer containerType = this.containerType;
        result = (result + (containerType == null ? 0 : containerType.hashCode())) * 31;
        String organization = this.organization;
        result = (result + (organization == null ? 0 : organization.hashCode())) * 31;
        // items is required, so it goes to the list helper unguarded; permission is then added as
        // a plain int before the next multiply.
        result = (LogFormatter.hashList(this.items, result, 31) + this.permission) * 31;
        String color = this.color;
        // color and status share one step: with a running value of 0, a null color and status 1,
        // this gives ((0 + 0) * 31 + 1) * 31 = 31.
        result = ((result + (color == null ? 0 : color.hashCode())) * 31 + this.status) * 31;
        String parent = this.parent;
        result = (result + (parent == null ? 0 : parent.hashCode())) * 31;
        String batchId = this.batchId;
        // batchId comes last with no trailing multiply, and a null batchId leaves the running
        // value unchanged.
        return result + (batchId != null ? batchId.hashCode() : 0);
    }

    public final String getId() {
        return this.id;
    }

    public final List<ContainerItem> getItems() {
        return this.items;
    }

    public final Date getModified() {
        return this.modified;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOrganization() {
        return this.organization;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getPermission() {
        return this.permission;
    }

    public final String getParent() {
        return this.parent;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final Date getSyncDate() {
        return this.syncDate;
    }

    @Override
    public final String toString() {
        String id = this.id;
        Date created = this.created;
        Date modified = this.modified;
        Date deleted = this.deleted;
        Date dateAdded = this.dateAdded;
        Date syncDate = this.syncDate;
        Date expiration = this.expiration;
        String name = this.name;
        // Only publicKey passes through the mask; the accounts, groups and items lists are
        // appended as they are and print through their own toString methods.
        String redactedPublicKey = EncryptedPublicKey.mask(this.publicKey);
        List<ContainerAccountResponse> accounts = this.accounts;
        List<ContainerGroupResponse> groups = this.groups;
        Integer containerType = this.containerType;
        String organization = this.organization;
        List<ContainerItem> items = this.items;
        int permission = this.permission;
        String color = this.color;
        int status = this.status;
        String parent = this.parent;
        String batchId = this.batchId;
        StringBuilder builder = new StringBuilder("ContainerResponse(id=");
        builder.append(id);
        builder.append(", created=");
        builder.append(created);
        builder.append(", modified=");
        builder.append(modified);
        builder.append(", deleted=");
        builder.append(deleted);
        builder.append(", dateAdded=");
        builder.append(dateAdded);
        builder.append(", syncDate=");
        builder.append(syncDate);
        builder.append(", expiration=");
        builder.append(expiration);
        builder.append(", name=");
        builder.append(name);
        builder.append(", publicKey=");
        builder.append(redactedPublicKey);
        builder.append(", accounts=");
        builder.append(accounts);
        builder.append(", groups=");
        builder.append(groups);
        builder.append(", containerType=");
        builder.append(containerType);
        builder.append(", organization=");
        builder.append(organization);
        builder.append(", items=");
        builder.append(items);
        builder.append(", permission=");
        // The int fields permission and status are each written together with the labels and
        // values that follow them, which keeps the output in field order.
        MessageFormatter.appendAll(builder, permission, ", color=", color, ", status=");
        MessageFormatter.appendAll(builder, status, ", parent=", parent, ", batchId=");
        return StringTemplates.finishBuilder(builder, batchId, ")");
    }
}
