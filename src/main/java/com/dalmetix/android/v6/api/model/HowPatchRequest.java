/*
 * Carries the single id that Gson writes under the "id" key. Equality, hashing and printing all
 * depend on that id alone.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class HowPatchRequest {

    @SerializedName("id")
    private final String id;

    public HowPatchRequest(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public String toString() {
        return MessageFormatter2.concat("HowPatchRequest(id=", this.id, ")");
    }

    @Override
    public int hashCode() {
        // Returns the id's own hash. This agrees with equals, which compares only the id.
        return this.id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HowPatchRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((HowPatchRequest) obj).id);
    }
}
