/*
 * Holds the request body for one secure item, mapping its fields to JSON keys such as "item_type",
 * "protected_content", "unprotected_content", "shared_status", "folder" and "favorite". The main
 * public constructor sets every field and checks only id. A second public constructor takes a bit
 * mask that turns chosen optional arguments into null before calling the main one. equals compares
 * all nine fields, and hashCode folds the same nine in the same order. toString appends each field
 * as it is.
 */
package com.dalmetix.android.v6.api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.v6.model.UnprotectedContent;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Outgoing secure-item body. Only id goes to Intrinsics.checkNotNullParameter. sharedStatus and favorite are boxed, so they
 * may be null, unlike the int type.
 */
@StabilityInferred(parameters = 0)
public final class PostSecureItemRequest {
    /**
     * Serialized under "container", and the value may be null.
     */
    @SerializedName("container")
    private final String container;

    @SerializedName("protected_content")
    private String protectedContent;

    @SerializedName("organization")
    private String organization;

    /**
     * Serialized under "item_type". As an int it cannot be null, and it holds whatever the caller
     * passes.
     */
    @SerializedName("item_type")
    private final int type;

    @SerializedName("folder")
    private String folder;

    /**
     * Boxed, so it can be null. hashCode maps null to 0, and equals uses areEqual.
     */
    @SerializedName("shared_status")
    private final Integer sharedStatus;

    @SerializedName("unprotected_content")
    private UnprotectedContent unprotectedContent;

    @SerializedName("id")
    private final String id;

    @SerializedName("favorite")
    private Boolean favorite;

    public PostSecureItemRequest(final String id, final String folder, final String organization, final int type,
                                 final String protectedContent, final UnprotectedContent unprotectedContent, final String container, final Integer sharedStatus, final Boolean favorite) {
        // Only id is checked, so every other reference argument, container included, may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.folder = folder;
        this.organization = organization;
        this.type = type;
        this.protectedContent = protectedContent;
        this.unprotectedContent = unprotectedContent;
        this.container = container;
        this.sharedStatus = sharedStatus;
        this.favorite = favorite;
    }

    public final String toString() {
        final String id = this.id;
        final String folder = this.folder;
        final String organization = this.organization;
        final int type = this.type;
        final String protectedContent = this.protectedContent;
        final UnprotectedContent unprotectedContent = this.unprotectedContent;
        final String container = this.container;
        final Integer sharedStatus = this.sharedStatus;
        final Boolean favorite = this.favorite;
        // Every field, protectedContent included, is appended through StringBuilder.append with no
        // formatting. unprotectedContent prints through its own toString, and any null prints as
        // "null".
        final StringBuilder sb = new StringBuilder("PostSecureItemRequest(id=");
        sb.append(id);
        sb.append(", folder=");
        sb.append(folder);
        sb.append(", organization=");
        sb.append(organization);
        sb.append(", type=");
        sb.append(type);
        sb.append(", protectedContent=");
        sb.append(protectedContent);
        sb.append(", unprotectedContent=");
        sb.append(unprotectedContent);
        sb.append(", container=");
        sb.append(container);
        sb.append(", sharedStatus=");
        sb.append(sharedStatus);
        sb.append(", favorite=");
        sb.append(favorite);
        sb.append(")");
        return sb.toString();
    }

    // Each bit set in the mask leaves the matching optional parameter unset.
    public PostSecureItemRequest(final String s, final String s2, final String s3, final int n, final String s4, final UnprotectedContent unprotectedContent, final String s5, final Integer n2, final Boolean b, final int n3, final DefaultConstructorMarker defaultMarker) {
        // The bits tested are 0x2 folder, 0x4 organization, 0x10 protectedContent, 0x20
        // unprotectedContent, 0x40 container, 0x80 sharedStatus and 0x100 favorite. id and type
        // pass through as given. Example: n3 = 0x180 sends a null sharedStatus and favorite and
        // keeps the rest. The marker is not used.
        this(s, (n3 & 0x2) != 0x0 ? null : s2, (n3 & 0x4) != 0x0 ? null : s3, n, (n3 & 0x10) != 0x0 ? null : s4,
                (n3 & 0x20) != 0x0 ? null : unprotectedContent, (n3 & 0x40) != 0x0 ? null : s5,
                (n3 & 0x80) != 0x0 ? null : n2, (n3 & 0x100) != 0x0 ? null : b);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PostSecureItemRequest)) {
            return false;
        }
        final PostSecureItemRequest postSecureItemRequest = (PostSecureItemRequest) object;
        // Fields are compared from id through favorite, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, postSecureItemRequest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folder, postSecureItemRequest.folder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organization, postSecureItemRequest.organization)) {
            return false;
        }
        // type is a primitive and is compared with ==. Every other field goes through Intrinsics.areEqual.
        if (this.type != postSecureItemRequest.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protectedContent, postSecureItemRequest.protectedContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unprotectedContent, postSecureItemRequest.unprotectedContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.container, postSecureItemRequest.container)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharedStatus, postSecureItemRequest.sharedStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.favorite, postSecureItemRequest.favorite);
    }

    public final int hashCode() {
        // id is hashed directly because the constructor rejects null. Example: an id hash of 2 and
        // a null folder give 2 * 31 + 0 = 62 before organization is folded in.
        int hashCode = this.id.hashCode();
        final String folder = this.folder;
        hashCode = hashCode * 31 + (folder == null ? 0 : folder.hashCode());
        final String organization = this.organization;
        hashCode = hashCode * 31 + (organization == null ? 0 : organization.hashCode());
        // The primitive type adds its int value directly. For example, a running value of 10 and a
        // type of 3 give 10 * 31 + 3 = 313.
        hashCode = hashCode * 31 + this.type;
        final String protectedContent = this.protectedContent;
        hashCode = hashCode * 31 + (protectedContent == null ? 0 : protectedContent.hashCode());
        final UnprotectedContent unprotectedContent = this.unprotectedContent;
        hashCode = hashCode * 31 + (unprotectedContent == null ? 0 : unprotectedContent.hashCode());
        final String container = this.container;
        hashCode = hashCode * 31 + (container == null ? 0 : container.hashCode());
        final Integer sharedStatus = this.sharedStatus;
        hashCode = hashCode * 31 + (sharedStatus == null ? 0 : sharedStatus.hashCode());
        final Boolean favorite = this.favorite;
        // A null favorite adds 0, while Boolean.hashCode gives false a non-zero value, so null and
        // false hash differently.
        return hashCode * 31 + (favorite == null ? 0 : favorite.hashCode());
    }
}
