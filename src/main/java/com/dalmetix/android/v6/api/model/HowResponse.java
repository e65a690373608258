/*
 * Gson-mapped response holding three optional lists: family entries of type ItemResponse,
 * relatives of type RelativesResponse, and tree strings. Any list may be null, whether built
 * through the no-argument constructor or the masked constructor. ItemResponse pairs an optional
 * container with a public key that has no default, and it appears here only as the element type of
 * family. Equality, hashing and toString walk the lists in the order relatives, family, tree.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.StringConcat;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class HowResponse {
    /**
     * Declared first, but the main constructor takes relatives before family; both are Lists, so
     * swapped arguments still compile and silently swap the data.
     */
    @SerializedName("family")
    private final List<ItemResponse> family;
    @SerializedName("relatives")
    private final List<RelativesResponse> relatives;
    @SerializedName("tree")
    private final List<String> tree;

    @StabilityInferred(parameters = 1)
    public static final class ItemResponse {
        @SerializedName("container")
        private final String container;
        @SerializedName("public_key")
        private final String publicKey;

        /**
         * Public entry point that forwards both values unchanged to the private constructor; the
         * marker argument is ignored.
         */
        public ItemResponse(String container, String publicKey, DefaultConstructorMarker defaultConstructorMarker) {
            this(container, publicKey);
        }

        public final String getContainer() {
            return this.container;
        }

        public final String getPublicKey() {
            return this.publicKey;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemResponse)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.container, ((ItemResponse) obj).container)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.publicKey, ((ItemResponse) obj).publicKey)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String container = this.container;
            // A null container contributes 0, so an entry with container null and publicKey "k"
            // hashes to "k".hashCode().
            return this.publicKey.hashCode() + ((container == null ? 0 : container.hashCode()) * 31);
        }

        @Override
        public final String toString() {
            String container = this.container;
            String publicKey = this.publicKey;
            // publicKey goes through EncryptedPublicKey.format rather than being printed as-is.
            return StringConcat.concatFive("ItemResponse(container=", container, ", publicKey=",
                    EncryptedPublicKey.format(publicKey), ")");
        }

        private ItemResponse(String container, String publicKey) {
            Intrinsics.h(publicKey, "publicKey");
            this.container = container;
            this.publicKey = publicKey;
        }

        /**
         * Bit 1 of mask replaces container with null, and publicKey always passes through; for
         * mask 1 and ("c", "k") the entry gets container null and publicKey "k".
         */
        public ItemResponse(String container, String publicKey, int mask,
                DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : container, publicKey, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three lists start as null.
     */
    public HowResponse() {
        this((List) null, (List) null, (List) null, 7, (DefaultConstructorMarker) null);
    }

    public final List<ItemResponse> getFamily() {
        return this.family;
    }

    public final List<RelativesResponse> getRelatives() {
        return this.relatives;
    }

    public final List<String> getTree() {
        return this.tree;
    }

    /**
     * Parameter order is relatives, family, tree, which differs from the field declarations; the
     * lists are stored as given, with no checks.
     */
    public HowResponse(List<RelativesResponse> relatives, List<ItemResponse> family, List<String> tree) {
        this.relatives = relatives;
        this.family = family;
        this.tree = tree;
    }

    /**
     * Each set bit nulls one argument: bit 1 relatives, bit 2 family, bit 4 tree; with mask 5 only
     * family keeps its passed value.
     */
    public HowResponse(List relatives, List family, List tree, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : relatives, (mask & 2) != 0 ? null : family, (mask & 4) != 0 ? null : tree);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HowResponse)) {
            return false;
        }
        HowResponse howResponse = (HowResponse) obj;
        if (!Intrinsics.areEqual(this.relatives, howResponse.relatives)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.family, howResponse.family)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tree, howResponse.tree)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.relatives;
        int i = 0;
        // Folds relatives, family and tree with multiplier 31 and treats null as 0, so an instance
        // with all three lists null, such as new HowResponse(), hashes to 0.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.family;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.tree;
        if (obj3 != null) {
            i = obj3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        List relatives = this.relatives;
        List family = this.family;
        List tree = this.tree;
        // StringBuilder.append prints a null list as the text null, so toString works for any mix
        // of present and absent lists.
        StringBuilder sb = new StringBuilder("HowResponse(relatives=");
        sb.append(relatives);
        sb.append(", family=");
        sb.append(family);
        sb.append(", tree=");
        sb.append(tree);
        sb.append(")");
        return sb.toString();
    }
}
