package com.dalmetix.android.v6.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * This is an immutable JSON model in which every field is an optional String.
 */
@StabilityInferred(parameters = 1)
public final class OrganizationBackup {
    @SerializedName("hash")
    private final String hash;
    @SerializedName("checksum")
    private final String checksum;
    @SerializedName("uploaded")
    private final String uploaded;
    @SerializedName("checked")
    private final String checked;

    /**
     * Mask 15 (1|2|4|8) nulls all four fields, so this gives an instance with no values.
     */
    public OrganizationBackup() {
        this((String) null, (String) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
    }

    @Override
    public final String toString() {
        String hash = this.hash;
        String checksum = this.checksum;
        String uploaded = this.uploaded;
        String checked = this.checked;
        return "OrganizationBackup(hash=" + hash + ", checksum=" + checksum + ", uploaded=" + uploaded + ", checked=" + checked + ")";
    }

    public OrganizationBackup(String hash, String checksum, String uploaded, String checked) {
        this.hash = hash;
        this.checksum = checksum;
        this.uploaded = uploaded;
        this.checked = checked;
    }

    /**
     * Each mask bit replaces one argument with null: 1 hash, 2 checksum, 4 uploaded, 8 checked.
     * For example, mask 12 keeps hash and checksum.
     */
    public OrganizationBackup(String hash, String checksum, String uploaded, String checked, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : hash, (mask & 2) != 0 ? null : checksum, (mask & 4) != 0 ? null : uploaded, (mask & 8) != 0 ? null : checked);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrganizationBackup)) {
            return false;
        }
        OrganizationBackup organizationBackup = (OrganizationBackup) obj;
        if (!Intrinsics.areEqual(this.hash, organizationBackup.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checksum, organizationBackup.checksum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploaded, organizationBackup.uploaded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checked, organizationBackup.checked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This stays consistent with equals. Null adds 0, so an instance with every field null
        // hashes to 0.
        String hash = this.hash;
        int checkedPart = 0;
        int hashPart = (hash == null ? 0 : hash.hashCode()) * 31;
        String checksum = this.checksum;
        int checksumPart = (hashPart + (checksum == null ? 0 : checksum.hashCode())) * 31;
        String uploaded = this.uploaded;
        int uploadedPart = (checksumPart + (uploaded == null ? 0 : uploaded.hashCode())) * 31;
        String checked = this.checked;
        if (checked != null) {
            checkedPart = checked.hashCode();
        }
        return uploadedPart + checkedPart;
    }
}
