package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;

/**
 * Response where folder and container may each be null and only public_key must be non-null.
 * folderId has no getter in this class.
 */
@StabilityInferred(parameters = 1)
public final class HowPostResponse {

    @SerializedName("folder")
    private final String folderId;

    @SerializedName("container")
    private final String containerId;

    @SerializedName("public_key")
    private final String publicKey;

    private HowPostResponse(String folderId, String containerId, String publicKey) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        this.folderId = folderId;
        this.containerId = containerId;
        this.publicKey = publicKey;
    }

    public HowPostResponse(String folderId, String containerId, String publicKey, DefaultConstructorMarker marker) {
        this(folderId, containerId, publicKey);
    }

    public final String getContainerId() {
        return this.containerId;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    @Override
    public String toString() {
        String folderId = this.folderId;
        String containerId = this.containerId;
        // Only the key is masked; a null folderId or containerId prints as "null".
        String maskedKey = EncryptedPublicKey.mask(this.publicKey);
        StringBuilder builder = MessageBuilder.begin("HowPostResponse(folderId=", folderId, ", containerId=", containerId, ", publicKey=");
        return MessageFormatter2.appendAndBuild(builder, maskedKey, ")");
    }

    @Override
    public int hashCode() {
        String folderId = this.folderId;
        // A null id adds 0. For example, both ids null gives ((0*31 + 0)*31) +
        // publicKey.hashCode().
        int hash = (folderId != null ? folderId.hashCode() : 0) * 31;
        String containerId = this.containerId;
        return this.publicKey.hashCode() + ((hash + (containerId != null ? containerId.hashCode() : 0)) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HowPostResponse)) {
            return false;
        }
        HowPostResponse howPostResponse = (HowPostResponse) obj;
        return Intrinsics.areEqual(this.folderId, howPostResponse.folderId) && Intrinsics.areEqual(this.containerId, howPostResponse.containerId) && Intrinsics.areEqual(this.publicKey, howPostResponse.publicKey);
    }

    /**
     * Bit 1 of defaultsMask replaces folderId with null and bit 2 replaces containerId with null,
     * whatever was passed. publicKey has no default. Mask 3 nulls both ids; mask 0 keeps both.
     */
    public HowPostResponse(String folderId, String containerId, String publicKey, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : folderId, (defaultsMask & 2) != 0 ? null : containerId, publicKey, null);
    }
}
