/*
 * Holds the reply to a patch: an id, the container it belongs to (JSON key "container") and a
 * public key, all three required. The private constructor is reached through the marker overload
 * at the end. equals and hashCode use all three fields, and toString prints the key only in masked
 * form.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 1)
public final class HowPatchResponse {

    @SerializedName("id")
    private final String id;

    @SerializedName("container")
    private final String containerId;

    @SerializedName("public_key")
    private final String publicKey;

    /**
     * All three parameters are checked, which lets hashCode and toString use every field without
     * null tests.
     */
    private HowPatchResponse(String id, String containerId, String publicKey) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        this.id = id;
        this.containerId = containerId;
        this.publicKey = publicKey;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    @Override
    public String toString() {
        String id = this.id;
        String containerId = this.containerId;
        // The key goes through EncryptedPublicKey.mask before printing; id and containerId print
        // unchanged.
        String maskedKey = EncryptedPublicKey.mask(this.publicKey);
        StringBuilder builder = MessageBuilder.begin("HowPatchResponse(id=", id, ", containerId=", containerId, ", publicKey=");
        return MessageFormatter2.appendAndBuild(builder, maskedKey, ")");
    }

    @Override
    public int hashCode() {
        // The hash is id's hash times 31 folded with containerId, plus publicKey's hash added last
        // with no multiply.
        return this.publicKey.hashCode() + VectorPathHelper.hashString(this.id.hashCode() * 31, 31, this.containerId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HowPatchResponse)) {
            return false;
        }
        HowPatchResponse howPatchResponse = (HowPatchResponse) obj;
        return Intrinsics.areEqual(this.id, howPatchResponse.id) && Intrinsics.areEqual(this.containerId, howPatchResponse.containerId) && Intrinsics.areEqual(this.publicKey, howPatchResponse.publicKey);
    }

    /**
     * The marker is ignored, and the three values go unchanged to the private constructor.
     */
    public HowPatchResponse(String id, String containerId, String publicKey, DefaultConstructorMarker marker) {
        this(id, containerId, publicKey);
    }
}
