/*
 * Carries one group link for a container in the shape Gson writes to JSON: an id, a group, a
 * private key string and an integer permission. Instances are immutable. equals and hashCode are
 * value based. toString prints every field except the key.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import com.google.gson.annotations.SerializedName;
import unnamed.StringTemplates;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 1)
public final class ContainerGroupRequest {

    @SerializedName("id")
    private final String id;

    @SerializedName("group")
    private final String group;

    @SerializedName("private_key")
    private final String encryptedPrivateKey;

    @SerializedName("permission")
    private final int permission;

    /**
     * id and group go through the not-null check, but encryptedPrivateKey does not, so it may be
     * null; hashCode and equals both allow for a null key.
     */
    public ContainerGroupRequest(String id, String group, String encryptedPrivateKey, int permission) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(group, "group");
        this.id = id;
        this.group = group;
        this.encryptedPrivateKey = encryptedPrivateKey;
        this.permission = permission;
    }

    @Override
    public final int hashCode() {
        int result = VectorPathHelper.hashString(this.id.hashCode() * 31, 31, this.group);
        String encryptedPrivateKey = this.encryptedPrivateKey;
        // A null key adds 0 instead of calling hashCode; for example, a running value of 10 with a
        // null key and permission 2 gives (10 + 0) * 31 + 2 = 312.
        return ((result + (encryptedPrivateKey == null ? 0 : encryptedPrivateKey.hashCode())) * 31) + this.permission;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String group = this.group;
        int permission = this.permission;
        // the encrypted private key is left out
        return StringTemplates.finishWithInt(MessageBuilder.startBuilder("ContainerGroupRequest(id=", id, ", group=", group, ", permission="), ")", permission);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerGroupRequest)) {
            return false;
        }
        ContainerGroupRequest containerGroupRequest = (ContainerGroupRequest) obj;
        // Compares every field, including the key that toString leaves out, so two requests that
        // differ only in key print the same text yet are unequal.
        if (!Intrinsics.areEqual(this.id, containerGroupRequest.id) || !Intrinsics.areEqual(this.group, containerGroupRequest.group) || !Intrinsics.areEqual(this.encryptedPrivateKey, containerGroupRequest.encryptedPrivateKey) || this.permission != containerGroupRequest.permission) {
            return false;
        }
        return true;
    }
}
