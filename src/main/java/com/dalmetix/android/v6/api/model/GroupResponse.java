/*
 * Holds one group, which Gson fills from JSON: identity, name, a numeric group_type, the owning
 * organization, lists of account and container identifiers, timestamps and an optional public key.
 * The constructor is private and is reached through the public overload that takes a
 * DefaultConstructorMarker. Unlike the other fields, accounts and containers are not final. The
 * constructor stores the lists and the getters return the same objects, so changing a returned
 * list also changes what equals and hashCode see. toString masks the public key and prints
 * everything else as it is.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.LogFormatter;
import unnamed.MessageBuilder;
import unnamed.MessageFormatter2;
import unnamed.PathShapes;
import com.google.gson.annotations.SerializedName;
import unnamed.MessageFormatter;

@StabilityInferred(parameters = 0)
public final class GroupResponse {

    @SerializedName("id")
    private final String id;

    @SerializedName("name")
    private final String name;

    @SerializedName("group_type")
    private final int groupType;

    @SerializedName("organization")
    private final String organization;

    /**
     * Lists of identifier strings. The constructor checks the two list references with
     * checkNotNullParameter but never looks at their elements.
     */
    @SerializedName("accounts")
    private List<String> accounts;

    @SerializedName("containers")
    private List<String> containers;

    @SerializedName("created")
    private final Date created;

    @SerializedName("modified")
    private final Date modified;

    @SerializedName("deleted")
    private final Date deleted;

    @SerializedName("sync_date")
    private final Date syncDate;

    /**
     * Optional. toString prints a null key as "null", and equals handles the null case explicitly.
     */
    @SerializedName("public_key")
    private final String publicKey;

    private GroupResponse(String id, String name, int groupType, String organization,
                          List<String> accounts, List<String> containers, Date created, Date modified,
                          Date deleted, Date syncDate, String publicKey) {
        // Only five of the eleven parameters are checked: id, accounts, containers, created and
        // modified. name, organization, deleted, syncDate and publicKey may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        Intrinsics.checkNotNullParameter(containers, "containers");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        this.id = id;
        this.name = name;
        this.groupType = groupType;
        this.organization = organization;
        this.accounts = accounts;
        this.containers = containers;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.syncDate = syncDate;
        this.publicKey = publicKey;
    }

    public final List<String> getAccounts() {
        return this.accounts;
    }

    public final List<String> getContainers() {
        return this.containers;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final Date getDeleted() {
        return this.deleted;
    }

    public final int getGroupType() {
        return this.groupType;
    }

    public final String getId() {
        return this.id;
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

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final Date getSyncDate() {
        return this.syncDate;
    }

    @Override
    public String toString() {
        String id = this.id;
        String name = this.name;
        int groupType = this.groupType;
        String organization = this.organization;
        List<String> accounts = this.accounts;
        List<String> containers = this.containers;
        Date created = this.created;
        Date modified = this.modified;
        Date deleted = this.deleted;
        Date syncDate = this.syncDate;
        String publicKey = this.publicKey;
        // A null key prints as the text "null", and only a non-null key is passed to
        // EncryptedPublicKey.mask. The other fields print as they are.
        String maskedKey = publicKey == null ? "null" : EncryptedPublicKey.mask(publicKey);
        StringBuilder builder = MessageBuilder.begin("GroupResponse(id=", id, ", name=", name, ", groupType=");
        // groupType is appended as its int value, followed by the organization and the ",
        // accounts=" label. The two lists then print through their own toString.
        MessageFormatter.appendAll(builder, groupType, ", organization=", organization, ", accounts=");
        builder.append(accounts);
        builder.append(", containers=");
        builder.append(containers);
        builder.append(", created=");
        builder.append(created);
        builder.append(", modified=");
        builder.append(modified);
        builder.append(", deleted=");
        builder.append(deleted);
        builder.append(", syncDate=");
        builder.append(syncDate);
        builder.append(", publicKey=");
        return MessageFormatter2.appendAndBuild(builder, maskedKey, ")");
    }

    @Override
    public int hashCode() {
        // Folds fields in the same order equals compares them, with multiplier 31. name and
        // organization add 0 when null, and groupType is added directly between two multiplies.
        int hash = this.id.hashCode() * 31;
        String name = this.name;
        hash = ((hash + (name == null ? 0 : name.hashCode())) * 31 + this.groupType) * 31;
        String organization = this.organization;
        hash = (hash + (organization == null ? 0 : organization.hashCode())) * 31;
        // accounts is folded before containers, matching equals. The lists are shared with
        // callers, so a hash taken before a list changes will not match one taken after.
        hash = LogFormatter.hashList(this.containers, LogFormatter.hashList(this.accounts, hash, 31), 31);
        hash = PathShapes.hashDate(this.modified, PathShapes.hashDate(this.created, hash, 31), 31);
        Date deleted = this.deleted;
        hash = (hash + (deleted == null ? 0 : deleted.hashCode())) * 31;
        Date syncDate = this.syncDate;
        hash = (hash + (syncDate == null ? 0 : syncDate.hashCode())) * 31;
        String publicKey = this.publicKey;
        // publicKey adds 0 when null and is added last, with no trailing multiply.
        return hash + (publicKey != null ? publicKey.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupResponse)) {
            return false;
        }
        GroupResponse groupResponse = (GroupResponse) obj;
        // A mismatch in any of the first ten fields ends the comparison early. publicKey is
        // checked separately below.
        if (!Intrinsics.areEqual(this.id, groupResponse.id) || !Intrinsics.areEqual(this.name, groupResponse.name) || this.groupType != groupResponse.groupType || !Intrinsics.areEqual(this.organization, groupResponse.organization) || !Intrinsics.areEqual(this.accounts, groupResponse.accounts) || !Intrinsics.areEqual(this.containers, groupResponse.containers) || !Intrinsics.areEqual(this.created, groupResponse.created) || !Intrinsics.areEqual(this.modified, groupResponse.modified) || !Intrinsics.areEqual(this.deleted, groupResponse.deleted) || !Intrinsics.areEqual(this.syncDate, groupResponse.syncDate)) {
            return false;
        }
        String publicKey = this.publicKey;
        String otherPublicKey = groupResponse.publicKey;
        // Two null keys are equal, and a null key never equals a non-null one. areEqual decides
        // only when both keys are present.
        if (publicKey == null) {
            return otherPublicKey == null;
        }
        return otherPublicKey != null && Intrinsics.areEqual(publicKey, otherPublicKey);
    }

    /**
     * The marker argument is unused. It only keeps this public signature apart from the private
     * one, which it calls with the same values.
     */
    public GroupResponse(String id, String name, int groupType, String organization, List accounts, List containers, Date created, Date modified, Date deleted, Date syncDate, String publicKey, DefaultConstructorMarker marker) {
        this(id, name, groupType, organization, accounts, containers, created, modified, deleted, syncDate, publicKey);
    }
}
