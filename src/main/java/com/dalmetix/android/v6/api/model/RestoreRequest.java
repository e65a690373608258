/*
 * Gson request body pairing an id with a list of RelativesRequest entries; the masked constructor
 * substitutes Kotlin's shared empty list when relatives is omitted, and equality, hashing and
 * toString cover both fields.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class RestoreRequest {
    @SerializedName("id")
    private final String id;
    @SerializedName("relatives")
    private List<RelativesRequest> relatives;

    public RestoreRequest(String id, List<RelativesRequest> relatives) {
        Intrinsics.h(id, "id");
        Intrinsics.h(relatives, "relatives");
        this.id = id;
        this.relatives = relatives;
    }

    public RestoreRequest(String id, List relatives, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 selects EmptyList.INSTANCE, so omitting relatives gives an empty list instead of
        // null, and Gson then writes relatives as an empty array.
        this(id, (mask & 2) != 0 ? EmptyList.INSTANCE : relatives);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreRequest)) {
            return false;
        }
        RestoreRequest restoreRequest = (RestoreRequest) obj;
        if (!Intrinsics.areEqual(this.id, restoreRequest.id)) {
            return false;
        }
        if (Intrinsics.areEqual(this.relatives, restoreRequest.relatives)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is relatives.hashCode() + 31 * id.hashCode(); both fields are hashed with no
        // null test.
        return this.relatives.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RestoreRequest(id=" + this.id + ", relatives=" + this.relatives + ")";
    }
}
