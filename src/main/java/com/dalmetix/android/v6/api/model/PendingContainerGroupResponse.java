/*
 * Carries one pending link between a group and a container, identified by its own id, with fields
 * mapped to the JSON keys "id", "group", "container" and "group_public_key". equals compares id,
 * groupId, containerId and then groupPublicKey. hashCode folds the same four fields in the same
 * order, which keeps the two consistent. toString formats the key through
 * EncryptedPublicKey.format and passes the tail to MessageFormatter.appendAndBuild. Construction
 * goes through the private constructor, and the marker constructor only forwards to it.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MessageFormatter;
import com.google.gson.annotations.SerializedName;

/**
 * Pending container-group entry. The constructor passes id, groupId and containerId to Intrinsics.checkNotNullParameter, and
 * only groupPublicKey may be null.
 */
@StabilityInferred(parameters = 1)
public final class PendingContainerGroupResponse {
    /**
     * The only nullable field, and equals, hashCode and toString each have a separate null branch
     * for it.
     */
    @SerializedName("group_public_key")
    private final String groupPublicKey;

    @SerializedName("container")
    private final String containerId;

    @SerializedName("group")
    private final String groupId;

    @SerializedName("id")
    private final String id;

    public final String getContainerId() {
        return this.containerId;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getGroupPublicKey() {
        return this.groupPublicKey;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PendingContainerGroupResponse)) {
            return false;
        }
        final PendingContainerGroupResponse pendingContainerGroupResponse = (PendingContainerGroupResponse) object;
        // Fields are compared from id onward, and the first mismatch returns false without reading
        // the fields after it.
        if (!Intrinsics.areEqual(this.id, pendingContainerGroupResponse.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupId, pendingContainerGroupResponse.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerId, pendingContainerGroupResponse.containerId)) {
            return false;
        }
        final String groupPublicKey = this.groupPublicKey;
        final String groupPublicKey2 = pendingContainerGroupResponse.groupPublicKey;
        boolean b;
        // Same result as plain areEqual: null equals only null.
        if (groupPublicKey == null) {
            b = (groupPublicKey2 == null);
        } else {
            b = (groupPublicKey2 != null && Intrinsics.areEqual(groupPublicKey, groupPublicKey2));
        }
        return b;
    }

    public final int hashCode() {
        // The constructor guarantees that id, groupId and containerId are non-null, so they are
        // hashed directly. Example with a null key: ((h(id) * 31 + h(groupId)) * 31 +
        // h(containerId)) * 31 + 0.
        final int hashCode = this.id.hashCode();
        final int hashCode2 = this.groupId.hashCode();
        final int hashCode3 = this.containerId.hashCode();
        final String groupPublicKey = this.groupPublicKey;
        int hashCode4;
        if (groupPublicKey == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = groupPublicKey.hashCode();
        }
        return ((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4;
    }

    public final String toString() {
        final String id = this.id;
        final String groupId = this.groupId;
        final String containerId = this.containerId;
        final String groupPublicKey = this.groupPublicKey;
        String format;
        // The key is printed through EncryptedPublicKey.format, and a null key prints as "null".
        if (groupPublicKey == null) {
            format = "null";
        } else {
            format = EncryptedPublicKey.format(groupPublicKey);
        }
        final StringBuilder sb = new StringBuilder("PendingContainerGroupResponse(id=");
        sb.append(id);
        sb.append(", groupId=");
        sb.append(groupId);
        sb.append(", containerId=");
        // The builder, containerId, the key label, the formatted key and ")" all go to
        // MessageFormatter.appendAndBuild, and its return value is the whole string.
        return MessageFormatter.appendAndBuild(sb, containerId, ", groupPublicKey=", format, ")");
    }

    private PendingContainerGroupResponse(final String id, final String groupId, final String containerId, final String groupPublicKey) {
        // All three identifiers must be non-null. groupPublicKey is stored as given.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        this.id = id;
        this.groupId = groupId;
        this.containerId = containerId;
        this.groupPublicKey = groupPublicKey;
    }

    /**
     * Ignores the marker and forwards all four values unchanged.
     */
    public PendingContainerGroupResponse(final String s, final String s2, final String s3, final String s4, final DefaultConstructorMarker defaultMarker) {
        this(s, s2, s3, s4);
    }
}
