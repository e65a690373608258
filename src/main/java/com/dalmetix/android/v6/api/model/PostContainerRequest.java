/*
 * Builds the body sent for a container, using Gson keys such as "friendly_name" for name,
 * "parent", "container_type", "accounts", "groups", "public_key", "expiration" and "batch_id".
 * Fields are set only in the private constructor, which rejects a null id or color. A public
 * constructor taking a bit mask turns selected optional arguments into null and passes them to a
 * second public constructor, which ignores its marker and calls the private one. equals and
 * hashCode use all eleven fields in the same order. toString formats only the public key, through
 * EncryptedPublicKey.format, before MessageFormatter2.format produces the final string.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.MessageFormatter2;

/**
 * Outgoing container body. id and color go to Intrinsics.checkNotNullParameter in the constructor, and every other reference
 * field may be null.
 */
@StabilityInferred(parameters = 0)
public final class PostContainerRequest {
    @SerializedName("accounts")
    private List<ContainerAccountRequest> accounts;

    @SerializedName("batch_id")
    private final String batchId;

    @SerializedName("organization")
    private String organization;

    /**
     * A primitive, so it is never null; equals compares it with != and hashCode adds it directly.
     */
    @SerializedName("container_type")
    private final int containerType;

    @SerializedName("expiration")
    private final String expiration;

    /**
     * Required, because the constructor rejects null, which is why hashCode calls color.hashCode()
     * without a null branch.
     */
    @SerializedName("color")
    private String color;

    @SerializedName("parent")
    private String parent;

    /**
     * The JSON key is "friendly_name", so the field name itself does not reach the wire.
     */
    @SerializedName("friendly_name")
    private String name;

    @SerializedName("groups")
    private List<ContainerGroupRequest> groups;

    @SerializedName("public_key")
    private String publicKey;

    @SerializedName("id")
    private final String id;

    public PostContainerRequest(final String s, final String s2, final String s3, final int n, final List list, final List list2, final String s4, final String s5, final String s6, final String s7, final String s8, final DefaultConstructorMarker defaultMarker) {
        // Passes all eleven values through unchanged, so id and color still meet the null checks.
        this(s, s2, s3, n, list, list2, s4, s5, s6, s7, s8);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PostContainerRequest)) {
            return false;
        }
        final PostContainerRequest postContainerRequest = (PostContainerRequest) object;
        // Fields are compared in constructor parameter order, and the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.id, postContainerRequest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parent, postContainerRequest.parent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, postContainerRequest.name)) {
            return false;
        }
        if (this.containerType != postContainerRequest.containerType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accounts, postContainerRequest.accounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groups, postContainerRequest.groups)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organization, postContainerRequest.organization)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, postContainerRequest.color)) {
            return false;
        }
        final String publicKey = this.publicKey;
        final String publicKey2 = postContainerRequest.publicKey;
        boolean b;
        // Gives the same result as areEqual on publicKey. The last two fields are compared only
        // when the keys match.
        if (publicKey == null) {
            b = (publicKey2 == null);
        }
        else {
            b = (publicKey2 != null && Intrinsics.areEqual(publicKey, publicKey2));
        }
        return b && Intrinsics.areEqual(this.expiration, postContainerRequest.expiration) && Intrinsics.areEqual(this.batchId, postContainerRequest.batchId);
    }

    public final int hashCode() {
        // id is hashed directly because the constructor rejects null. Every other reference field
        // except color maps null to 0.
        final int hashCode = this.id.hashCode();
        final String parent = this.parent;
        int n;
        if (parent == null) {
            n = 0;
        }
        else {
            n = parent.hashCode();
        }
        final String name = this.name;
        int hashCode2;
        if (name == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = name.hashCode();
        }
        final int containerType = this.containerType;
        final List accounts = this.accounts;
        int hashCode3;
        if (accounts == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = accounts.hashCode();
        }
        final List groups = this.groups;
        int hashCode4;
        if (groups == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = groups.hashCode();
        }
        final String organization = this.organization;
        int hashCode5;
        if (organization == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = organization.hashCode();
        }
        final int hashCode6 = this.color.hashCode();
        final String publicKey = this.publicKey;
        int hashCode7;
        if (publicKey == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = publicKey.hashCode();
        }
        final String expiration = this.expiration;
        int hashCode8;
        if (expiration == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = expiration.hashCode();
        }
        final String batchId = this.batchId;
        int hashCode9;
        if (batchId == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = batchId.hashCode();
        }
        // Each field is folded in as running * 31 + next, in the same order equals uses. Example
        // for the first step: an id hash of 2 and a parent hash of 3 give 2 * 31 + 3 = 65 before
        // name is added. The int arithmetic wraps on overflow.
        return (((((((((hashCode * 31 + n) * 31
                + hashCode2)*31 + containerType) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5)*31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9;
    }

    public final String toString() {
        final String id = this.id;
        final String parent = this.parent;
        final String name = this.name;
        final int containerType = this.containerType;
        final List accounts = this.accounts;
        final List groups = this.groups;
        final String organization = this.organization;
        final String color = this.color;
        final String publicKey = this.publicKey;
        String text;
        // Only the public key is reformatted, through EncryptedPublicKey.format, and a null key
        // prints as "null". The other fields are appended as they are.
        if (publicKey == null) {
            text = "null";
        } else {
            text = EncryptedPublicKey.format(publicKey);
        }
        final String expiration = this.expiration;
        final String batchId = this.batchId;
        final StringBuilder sb = new StringBuilder("PostContainerRequest(id=");
        sb.append(id);
        sb.append(", parent=");
        sb.append(parent);
        sb.append(", name=");
        sb.append(name);
        sb.append(", containerType=");
        sb.append(containerType);
        sb.append(", accounts=");
        sb.append(accounts);
        sb.append(", groups=");
        sb.append(groups);
        sb.append(", organization=");
        sb.append(organization);
        sb.append(", color=");
        sb.append(color);
        sb.append(", publicKey=");
        // Only the key is substituted. The other fields are appended raw, and a null shows as
        // "null".
        sb.append(text);
        sb.append(", expiration=");
        sb.append(expiration);
        sb.append(", batchId=");
        // The builder holds everything up to "batchId=". batchId and ")" go to
        // MessageFormatter2.format, and its result is returned.
        return MessageFormatter2.format(sb, batchId, ")");
    }

    private PostContainerRequest(final String id, final String parent, final String name, final int containerType, final List<com.dalmetix.android.v6.api.model.ContainerAccountRequest> accounts, final List<com.dalmetix.android.v6.api.model.ContainerGroupRequest> groups, final String organization, final String color, final String publicKey, final String expiration, final String batchId) {
        // The checks run before any assignment, so a null id or color throws with no field set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(color, "color");
        this.id = id;
        this.parent = parent;
        this.name = name;
        this.containerType = containerType;
        this.accounts = accounts;
        this.groups = groups;
        this.organization = organization;
        this.color = color;
        this.publicKey = publicKey;
        this.expiration = expiration;
        this.batchId = batchId;
    }

    // Each bit set in the mask leaves the matching optional parameter unset.
    public PostContainerRequest(String s, String s2, String s3, int n, List list, List list2, String s4, String s5, String s6, String s7, String s8, int i, DefaultConstructorMarker defaultMarker) {
        // The bits tested are 0x2 parent, 0x4 name, 0x10 accounts, 0x20 groups, 0x40 organization,
        // 0x100 publicKey and 0x200 expiration. id, containerType, color and batchId pass through
        // whatever the mask holds. Example: i = 0x6 sets parent and name to null and keeps the
        // rest. The chained constructor receives a null marker.
        this(s, (i & 0x2) != 0x0 ? null : s2, (i & 0x4) != 0x0 ? null : s3, n, (i & 0x10) != 0x0 ? null : list,
                (i & 0x20) != 0x0 ? null : list2, (i & 0x40) != 0x0 ? null : s4, s5, (i & 0x100) != 0x0 ? null : s6,
                (i & 0x200) != 0x0 ? null : s7, s8, null);
    }
}
