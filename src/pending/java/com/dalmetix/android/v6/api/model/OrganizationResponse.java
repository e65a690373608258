package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EncryptedPublicKey;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Immutable organization record. deleted, syncDate and publicKey may be null, and the other fields
 * never are.
 */
@StabilityInferred(parameters = 0)
public final class OrganizationResponse {
    @SerializedName("id")
    private final String id;
    @SerializedName("created")
    private final Date created;
    @SerializedName("modified")
    private final Date modified;
    @SerializedName("deleted")
    private final Date deleted;
    @SerializedName("sync_date")
    private final Date syncDate;
    @SerializedName("name")
    private final String name;
    @SerializedName("icon_url")
    private final String iconUrl;
    @SerializedName("public_key")
    private final String publicKey;

    /**
     * Forwards all eight values unchanged to the private constructor. The marker only gives this
     * signature a distinct shape.
     */
    public OrganizationResponse(String id, Date created, Date modified, Date deleted, Date syncDate, String name, String iconUrl, String publicKey, DefaultConstructorMarker marker) {
        this(id, created, modified, deleted, syncDate, name, iconUrl, publicKey);
    }

    /**
     * Only id, created, modified, name and iconUrl are checked non-null.
     */
    private OrganizationResponse(String id, Date created, Date modified, Date deleted, Date syncDate, String name, String iconUrl, String publicKey) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");

        this.id = id;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.syncDate = syncDate;
        this.name = name;
        this.iconUrl = iconUrl;
        this.publicKey = publicKey;
    }

    // A set bit 0x10 in mask leaves syncDate at its default of null.
    public OrganizationResponse(String id, Date created, Date modified, Date deleted, Date syncDate, String name, String iconUrl, String publicKey, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x10 is tested. For example, mask 0x11 nulls syncDate alone, and mask 0 keeps
        // the value passed in.
        this(id, created, modified, deleted, (mask & 16) != 0 ? null : syncDate, name, iconUrl, publicKey, null);
    }

    public final String getId() {
        return this.id;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final Date getModified() {
        return this.modified;
    }

    public final Date getDeleted() {
        return this.deleted;
    }

    public final Date getSyncDate() {
        return this.syncDate;
    }

    public final String getName() {
        return this.name;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public String toString() {
        // publicKey goes through EncryptedPublicKey.format rather than being printed directly. A
        // null key prints as "null" without calling format.
        return "OrganizationResponse(id=" + this.id + ", created=" + this.created + ", modified=" + this.modified + ", deleted=" + this.deleted + ", syncDate=" + this.syncDate + ", name=" + this.name + ", iconUrl=" + this.iconUrl + ", publicKey=" + (this.publicKey == null ? "null" : EncryptedPublicKey.format(this.publicKey)) + ")";
    }

    public int hashCode() {
        // Nullable fields add 0 when null. The fields match those compared in equals, so equal
        // objects hash alike.
        int result = this.id.hashCode();
        result = 31 * result + this.created.hashCode();
        result = 31 * result + this.modified.hashCode();
        Date deleted = this.deleted;
        result = 31 * result + (deleted != null ? deleted.hashCode() : 0);
        Date syncDate = this.syncDate;
        result = 31 * result + (syncDate != null ? syncDate.hashCode() : 0);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.iconUrl.hashCode();
        String publicKey = this.publicKey;
        return 31 * result + (publicKey != null ? publicKey.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OrganizationResponse)) {
            return false;
        }

        OrganizationResponse that = (OrganizationResponse) other;
        // The publicKey test settles null on either side before areEqual. Two null keys are equal,
        // and null against a non-null key is not.
        return Intrinsics.areEqual(this.id, that.id)
                && Intrinsics.areEqual(this.created, that.created)
                && Intrinsics.areEqual(this.modified, that.modified)
                && Intrinsics.areEqual(this.deleted, that.deleted)
                && Intrinsics.areEqual(this.syncDate, that.syncDate)
                && Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.iconUrl, that.iconUrl)
                && (this.publicKey == null ? that.publicKey == null : that.publicKey != null && Intrinsics.areEqual(this.publicKey, that.publicKey));
    }
}
