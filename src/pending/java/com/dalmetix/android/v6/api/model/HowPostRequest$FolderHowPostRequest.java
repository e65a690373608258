/*
 * Request body that names one folder under the JSON key "folder", as a subclass of
 * AbstractParamSpec alongside the container variant.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.AbstractParamSpec;
import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class HowPostRequest$FolderHowPostRequest extends AbstractParamSpec {

    @SerializedName("folder")
    private final String folderId;

    public HowPostRequest$FolderHowPostRequest(String folderId) {
        super();
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        this.folderId = folderId;
    }

    @Override
    public String toString() {
        return MessageFormatter2.concat("FolderHowPostRequest(folderId=", this.folderId, ")");
    }

    @Override
    public int hashCode() {
        // Hashes only folderId, matching equals, which ignores any AbstractParamSpec state.
        return this.folderId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HowPostRequest$FolderHowPostRequest)) {
            return false;
        }
        // The instanceof test above rules out the container variant, so a folder request and a
        // container request are never equal, even with the same id string.
        return Intrinsics.areEqual(this.folderId, ((HowPostRequest$FolderHowPostRequest) obj).folderId);
    }
}
