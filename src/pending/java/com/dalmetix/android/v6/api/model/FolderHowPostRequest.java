package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.StringConcat;
import com.google.gson.annotations.SerializedName;

/**
 * Request keyed by a folder id only; two requests for the same folder are equal.
 */
@StabilityInferred(parameters = 1)
public final class FolderHowPostRequest extends HowPostRequest {
    @SerializedName("folder")
    private final String folderId;

    public FolderHowPostRequest(String folderId) {
        Intrinsics.h(folderId, "folderId");
        this.folderId = folderId;
    }

    @Override
    public final String toString() {
        return StringConcat.concatThree("FolderHowPostRequest(folderId=", this.folderId, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderHowPostRequest)) {
            return false;
        }
        if (Intrinsics.areEqual(this.folderId, ((FolderHowPostRequest) obj).folderId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // folderId is required by the constructor, so it is hashed without a null check.
        return this.folderId.hashCode();
    }
}
