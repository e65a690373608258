package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Request body marking the item with this id as seen or unseen.
 */
@StabilityInferred(parameters = 1)
public final class MarkSeenRequest {

    @SerializedName("id")
    private final String id;

    @SerializedName("seen")
    private final boolean seen;

    public MarkSeenRequest(String id, boolean seen) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.seen = seen;
    }

    /**
     * Bit 2 of defaultsMask forces seen to true whatever was passed, and id has no default. Mask 2
     * with seen false still sends true.
     */
    public MarkSeenRequest(String id, boolean seen, int defaultsMask, DefaultConstructorMarker marker) {
        this(id, (defaultsMask & 2) != 0 ? true : seen);
    }

    @Override
    public String toString() {
        return "MarkSeenRequest(id=" + this.id + ", seen=" + this.seen + ")";
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false. For example, id "a"
        // (hash 97) with seen true gives 97*31 + 1231 = 4238.
        return (this.id.hashCode() * 31) + (this.seen ? 1231 : 1237);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkSeenRequest)) {
            return false;
        }
        MarkSeenRequest markSeenRequest = (MarkSeenRequest) obj;
        return Intrinsics.areEqual(this.id, markSeenRequest.id) && this.seen == markSeenRequest.seen;
    }
}
