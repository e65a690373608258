/*
 * Gson request item holding an id, an optional container and optional protected_content text.
 * copyWithId reuses the container and protected content under a new id. The masked constructor
 * fills omitted optional fields with null, and equals, hashCode and toString compare or print all
 * three fields.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.StringConcat;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class RelativesRequest {
    @SerializedName("container")
    private final String container;
    @SerializedName("id")
    private final String id;
    @SerializedName("protected_content")
    private String protectedContent;

    /**
     * id is passed to Intrinsics.h before it is stored; container and protectedContent may be
     * null.
     */
    public RelativesRequest(String id, String container, String protectedContent) {
        Intrinsics.h(id, "id");
        this.id = id;
        this.container = container;
        this.protectedContent = protectedContent;
    }

    /** Copies the request, replacing only its id. */
    public static RelativesRequest copyWithId(RelativesRequest relativesRequest, String id) {
        // Builds a new instance instead of changing the argument, so the source keeps its id; a
        // null relativesRequest throws NullPointerException on the field access.
        return new RelativesRequest(id, relativesRequest.container, relativesRequest.protectedContent);
    }

    public final String getContainer() {
        return this.container;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProtectedContent() {
        return this.protectedContent;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String container = this.container;
        String protectedContent = this.protectedContent;
        // MessageBuilder.start takes the first five pieces, and appendTwoAndBuild then adds
        // protectedContent and the closing parenthesis.
        StringBuilder builder = MessageBuilder.start("RelativesRequest(id=", id, ", container=", container, ", protectedContent=");
        return StringConcat.appendTwoAndBuild(builder, protectedContent, ")");
    }

    public RelativesRequest(String id, String container, String protectedContent, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 nulls container and bit 4 nulls protectedContent, while id is always the passed
        // value; mask 4 with ("r", "c", "p") yields ("r", "c", null).
        this(id, (mask & 2) != 0 ? null : container, (mask & 4) != 0 ? null : protectedContent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativesRequest)) {
            return false;
        }
        RelativesRequest relativesRequest = (RelativesRequest) obj;
        // Fields are compared in the order id, container, protectedContent, and the method returns
        // at the first difference.
        if (!Intrinsics.areEqual(this.id, relativesRequest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.container, relativesRequest.container)) {
            return false;
        }
        if (Intrinsics.areEqual(this.protectedContent, relativesRequest.protectedContent)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is (31 * id hash + container hash) * 31 + protectedContent hash, where a null
        // field counts as 0.
        int hashCode = this.id.hashCode() * 31;
        String container = this.container;
        int i = 0;
        int hashCode2 = (hashCode + (container == null ? 0 : container.hashCode())) * 31;
        String protectedContent = this.protectedContent;
        if (protectedContent != null) {
            i = protectedContent.hashCode();
        }
        return hashCode2 + i;
    }
}
