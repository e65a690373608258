package com.dalmetix.android.v6.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * This is an immutable JSON model. Only id is required, and the other four fields may be null.
 */
@StabilityInferred(parameters = 1)
public final class ContainerItem {
    @SerializedName("id")
    private final String id;
    @SerializedName("protected_content")
    private final String protectedContent;
    @SerializedName("folder")
    private final String folder;
    @SerializedName("blocked_in_container")
    private final Boolean blockedInContainer;
    @SerializedName("shared_as_a_whole")
    private final Boolean sharedAsAWhole;

    public ContainerItem(String id, String protectedContent, String folder, Boolean blockedInContainer, Boolean sharedAsAWhole) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.protectedContent = protectedContent;
        this.folder = folder;
        this.blockedInContainer = blockedInContainer;
        this.sharedAsAWhole = sharedAsAWhole;
    }

    public final Boolean getBlockedInContainer() {
        return this.blockedInContainer;
    }

    public final String getId() {
        return this.id;
    }

    public final Boolean getSharedAsAWhole() {
        return this.sharedAsAWhole;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String protectedContent = this.protectedContent;
        String folder = this.folder;
        Boolean blockedInContainer = this.blockedInContainer;
        Boolean sharedAsAWhole = this.sharedAsAWhole;
        // Every field, protectedContent included, appears in the returned text.
        return "ContainerItem(id=" + id + ", protectedContent=" + protectedContent + ", folder=" + folder + ", blockedInContainer=" + blockedInContainer + ", sharedAsAWhole=" + sharedAsAWhole + ")";
    }

    /**
     * Each mask bit replaces one argument with null: 2 protectedContent, 4 folder, 8
     * blockedInContainer, 16 sharedAsAWhole. Bit 1 has no effect, so id must still be non-null.
     * For example, mask 24 keeps protectedContent and folder but nulls both Booleans.
     */
    public ContainerItem(String id, String protectedContent, String folder, Boolean blockedInContainer, Boolean sharedAsAWhole, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? null : protectedContent, (mask & 4) != 0 ? null : folder, (mask & 8) != 0 ? null : blockedInContainer, (mask & 16) != 0 ? null : sharedAsAWhole);
    }

    /**
     * All five fields are compared, and two nulls count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerItem)) {
            return false;
        }
        ContainerItem containerItem = (ContainerItem) obj;
        if (!Intrinsics.areEqual(this.id, containerItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protectedContent, containerItem.protectedContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folder, containerItem.folder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockedInContainer, containerItem.blockedInContainer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharedAsAWhole, containerItem.sharedAsAWhole)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This must stay in step with equals. Fields are folded in declaration order with
        // multiplier 31, and null adds 0. With every nullable field null, the result is
        // id.hashCode() * 31^4, wrapping on int overflow.
        int idPart = this.id.hashCode() * 31;
        String protectedContent = this.protectedContent;
        int sharedPart = 0;
        int contentPart = (idPart + (protectedContent == null ? 0 : protectedContent.hashCode())) * 31;
        String folder = this.folder;
        int folderPart = (contentPart + (folder == null ? 0 : folder.hashCode())) * 31;
        Boolean blockedInContainer = this.blockedInContainer;
        int blockedPart = (folderPart + (blockedInContainer == null ? 0 : blockedInContainer.hashCode())) * 31;
        Boolean sharedAsAWhole = this.sharedAsAWhole;
        if (sharedAsAWhole != null) {
            sharedPart = sharedAsAWhole.hashCode();
        }
        return blockedPart + sharedPart;
    }
}
