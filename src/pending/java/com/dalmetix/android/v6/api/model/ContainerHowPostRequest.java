package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.StringConcat;
import com.google.gson.annotations.SerializedName;

/**
 * Request keyed by a container id only; equality and hash rest on that one string.
 */
@StabilityInferred(parameters = 1)
public final class ContainerHowPostRequest extends HowPostRequest {
    @SerializedName("container")
    private final String containerId;

    public ContainerHowPostRequest(String containerId) {
        Intrinsics.h(containerId, "containerId");
        this.containerId = containerId;
    }

    @Override
    public final String toString() {
        return StringConcat.concatThree("ContainerHowPostRequest(containerId=", this.containerId, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerHowPostRequest)) {
            return false;
        }
        if (Intrinsics.areEqual(this.containerId, ((ContainerHowPostRequest) obj).containerId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // containerId is required by the constructor, so no null guard is used.
        return this.containerId.hashCode();
    }
}
