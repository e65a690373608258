/*
 * Gson request body naming an id plus an optional folder and an optional container; the masked
 * constructor lets callers leave either optional value null, and equality, hashing and toString
 * cover all three fields.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.StringConcat;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class HowRestoreRequest {
    @SerializedName("container")
    private final String container;
    @SerializedName("folder")
    private final String folder;
    @SerializedName("id")
    private final String id;

    /**
     * Only id goes through Intrinsics.h; folder and container are stored as given and may be null.
     */
    public HowRestoreRequest(String id, String folder, String container) {
        Intrinsics.h(id, "id");
        this.id = id;
        this.folder = folder;
        this.container = container;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String folder = this.folder;
        String container = this.container;
        // MessageBuilder.start receives the first five pieces, and StringConcat.appendTwoAndBuild
        // then adds container and the closing parenthesis.
        StringBuilder builder = MessageBuilder.start("HowRestoreRequest(id=", id, ", folder=", folder, ", container=");
        return StringConcat.appendTwoAndBuild(builder, container, ")");
    }

    public HowRestoreRequest(String id, String folder, String container, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 nulls folder and bit 4 nulls container, while bit 1 has no effect because id has
        // no default; mask 6 with ("a", "f", "c") gives ("a", null, null).
        this(id, (mask & 2) != 0 ? null : folder, (mask & 4) != 0 ? null : container);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HowRestoreRequest)) {
            return false;
        }
        HowRestoreRequest howRestoreRequest = (HowRestoreRequest) obj;
        if (!Intrinsics.areEqual(this.id, howRestoreRequest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folder, howRestoreRequest.folder)) {
            return false;
        }
        if (Intrinsics.areEqual(this.container, howRestoreRequest.container)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-based fold over id, folder and container, where a null field counts as 0.
        int hashCode = this.id.hashCode() * 31;
        String folder = this.folder;
        int i = 0;
        int hashCode2 = (hashCode + (folder == null ? 0 : folder.hashCode())) * 31;
        String container = this.container;
        if (container != null) {
            i = container.hashCode();
        }
        return hashCode2 + i;
    }
}
