/*
 * Represents one item-tag link as returned by the server, adding deleted and syncDate timestamps
 * to the fields that PostSecureItemTagRequest sends. The constructor checks id, created, modified,
 * item and tag for null. deleted and syncDate may be null, and they are the only fields for which
 * hashCode substitutes 0. All fields are final and have getters, and equals, hashCode and toString
 * visit them in declaration order.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import unnamed.PathShapes;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class SecureItemTagResponse {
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
    @SerializedName("item")
    private final String item;
    @SerializedName("tag")
    private final String tag;

    public SecureItemTagResponse(String id, Date created, Date modified, Date deleted, Date syncDate, String item, String tag) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.id = id;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.syncDate = syncDate;
        this.item = item;
        this.tag = tag;
    }

    public final Date getCreated() {
        return this.created;
    }

    /**
     * Returns null when no deleted date was supplied.
     */
    public final Date getDeleted() {
        return this.deleted;
    }

    public final String getId() {
        return this.id;
    }

    public final String getItem() {
        return this.item;
    }

    public final Date getModified() {
        return this.modified;
    }

    public final Date getSyncDate() {
        return this.syncDate;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with id's String hash times 31, then created and modified are folded
        // in through hashDate with the multiplier 31.
        int hash = PathShapes.hashDate(this.modified, PathShapes.hashDate(this.created, this.id.hashCode() * 31, 31), 31);
        Date deleted = this.deleted;
        hash = (hash + (deleted == null ? 0 : deleted.hashCode())) * 31;
        Date syncDate = this.syncDate;
        // A null syncDate adds 0 before the multiply. item, checked non-null, then goes through
        // hashString.
        hash = VectorPathHelper.hashString((hash + (syncDate != null ? syncDate.hashCode() : 0)) * 31, 31, this.item);
        // tag is added last with no trailing multiply.
        return this.tag.hashCode() + hash;
    }

    @Override
    public final String toString() {
        String id = this.id;
        Date created = this.created;
        Date modified = this.modified;
        Date deleted = this.deleted;
        Date syncDate = this.syncDate;
        String item = this.item;
        // Builds the string in one chain and passes tag and ")" to finish. A null deleted or
        // syncDate prints as "null".
        return MessageFormatter2.finish(new StringBuilder("SecureItemTagResponse(id=").append(id).append(", created=").append(created).append(", modified=").append(modified).append(", deleted=").append(deleted).append(", syncDate=").append(syncDate).append(", item=").append(item).append(", tag="), this.tag, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecureItemTagResponse)) {
            return false;
        }
        SecureItemTagResponse secureItemTagResponse = (SecureItemTagResponse) obj;
        // The comparison order matches the hash order, and the chain stops at the first pair that
        // differs.
        return Intrinsics.areEqual(this.id, secureItemTagResponse.id) && Intrinsics.areEqual(this.created, secureItemTagResponse.created) && Intrinsics.areEqual(this.modified, secureItemTagResponse.modified) && Intrinsics.areEqual(this.deleted, secureItemTagResponse.deleted) && Intrinsics.areEqual(this.syncDate, secureItemTagResponse.syncDate) && Intrinsics.areEqual(this.item, secureItemTagResponse.item) && Intrinsics.areEqual(this.tag, secureItemTagResponse.tag);
    }
}
