/*
 * Gson-mapped relative entry with an id and a public key, both passed to Intrinsics.h, and an
 * optional container. Code outside the class builds it through the public constructors that take a
 * DefaultConstructorMarker, each of which forwards to the private constructor, and reads it
 * through getters. Equality and hashing cover all three fields.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class RelativesResponse {
    @SerializedName("container")
    private final String container;
    @SerializedName("id")
    private final String id;
    @SerializedName("public_key")
    private final String publicKey;

    /**
     * Forwards all three values unchanged; the marker argument is ignored.
     */
    public RelativesResponse(String id, String container, String publicKey, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, container, publicKey);
    }

    public final String getContainer() {
        return this.container;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativesResponse)) {
            return false;
        }
        RelativesResponse relativesResponse = (RelativesResponse) obj;
        if (!Intrinsics.areEqual(this.id, relativesResponse.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.container, relativesResponse.container)) {
            return false;
        }
        if (Intrinsics.areEqual(this.publicKey, relativesResponse.publicKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        String container = this.container;
        // Only container is treated as nullable and then adds 0; id and publicKey are hashed
        // directly.
        return this.publicKey.hashCode() + ((hashCode + (container == null ? 0 : container.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String container = this.container;
        String publicKey = this.publicKey;
        StringBuilder builder = MessageBuilder.start("RelativesResponse(id=", id, ", container=", container, ", publicKey=");
        // publicKey is printed through EncryptedPublicKey.format, not raw.
        builder.append(EncryptedPublicKey.format(publicKey));
        builder.append(")");
        return builder.toString();
    }

    /**
     * This is the only place the fields are assigned; id and publicKey go through Intrinsics.h,
     * and container does not.
     */
    private RelativesResponse(String id, String container, String publicKey) {
        Intrinsics.h(id, "id");
        Intrinsics.h(publicKey, "publicKey");
        this.id = id;
        this.container = container;
        this.publicKey = publicKey;
    }

    public RelativesResponse(String id, String container, String publicKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 2 has an effect, nulling container, because id and publicKey have no defaults
        // and always pass through; mask 2 with ("i", "c", "k") yields ("i", null, "k").
        this(id, (mask & 2) != 0 ? null : container, publicKey, (DefaultConstructorMarker) null);
    }
}
