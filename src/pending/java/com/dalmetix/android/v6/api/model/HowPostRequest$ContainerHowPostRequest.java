/*
 * Request body that names one container under the JSON key "container", as a subclass of
 * AbstractParamSpec. The folder variant in the same package does the same with the "folder" key.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.AbstractParamSpec;
import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class HowPostRequest$ContainerHowPostRequest extends AbstractParamSpec {

    @SerializedName("container")
    private final String containerId;

    public HowPostRequest$ContainerHowPostRequest(String containerId) {
        // The superclass constructor runs first, then containerId is checked and stored.
        super();
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        this.containerId = containerId;
    }

    @Override
    public String toString() {
        return MessageFormatter2.concat("ContainerHowPostRequest(containerId=", this.containerId, ")");
    }

    @Override
    public int hashCode() {
        // Only containerId takes part in equals and hashCode. No state from AbstractParamSpec is
        // compared, so two instances with the same containerId are equal.
        return this.containerId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HowPostRequest$ContainerHowPostRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.containerId, ((HowPostRequest$ContainerHowPostRequest) obj).containerId);
    }
}
