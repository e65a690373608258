/*
 * Holds the five string values sent when linking an item to a tag, with Gson's SerializedName
 * mapping each field to a JSON key of the same name. The constructor checks every argument with
 * checkNotNullParameter before storing it, so a built instance holds five non-null strings.
 * equals, hashCode and toString all read those five fields in declaration order. Two requests are
 * equal exactly when each of the five pairs matches through areEqual.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.MessageFormatter;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class PostSecureItemTagRequest {
    @SerializedName("id")
    private final String id;

    @SerializedName("created")
    private String created;

    @SerializedName("modified")
    private String modified;

    @SerializedName("item")
    private String item;

    @SerializedName("tag")
    private String tag;

    public PostSecureItemTagRequest(String id, String created, String modified, String item, String tag) {
        // All five checks run before any field is assigned, so a null argument is reported before
        // the object holds any state.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.id = id;
        this.created = created;
        this.modified = modified;
        this.item = item;
        this.tag = tag;
    }

    @Override
    public final int hashCode() {
        // Each nested hashString call receives the running hash, the multiplier 31 and the next
        // field, seeded with id's String hash times 31. For id "a" the seed is 97 * 31 = 3007.
        // Fields are folded in the same order equals compares them.
        int hash = VectorPathHelper.hashString(VectorPathHelper.hashString(VectorPathHelper.hashString(this.id.hashCode() * 31, 31, this.created), 31, this.modified), 31, this.item);
        // tag is added last with no further multiply and is hashed directly, which depends on the
        // constructor having checked it for null.
        return this.tag.hashCode() + hash;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String created = this.created;
        String modified = this.modified;
        String item = this.item;
        String tag = this.tag;
        StringBuilder stringBuilderStart = MessageBuilder.start("PostSecureItemTagRequest(id=", id, ", created=", created, ", modified=");
        MessageFormatter.appendFields(stringBuilderStart, modified, ", item=", item, ", tag=");
        return MessageFormatter2.finish(stringBuilderStart, tag, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostSecureItemTagRequest)) {
            return false;
        }
        PostSecureItemTagRequest postSecureItemTagRequest = (PostSecureItemTagRequest) obj;
        // The && chain stops at the first field pair that differs.
        return Intrinsics.areEqual(this.id, postSecureItemTagRequest.id) && Intrinsics.areEqual(this.created, postSecureItemTagRequest.created) && Intrinsics.areEqual(this.modified, postSecureItemTagRequest.modified) && Intrinsics.areEqual(this.item, postSecureItemTagRequest.item) && Intrinsics.areEqual(this.tag, postSecureItemTagRequest.tag);
    }
}
