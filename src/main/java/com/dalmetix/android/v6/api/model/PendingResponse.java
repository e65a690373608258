/*
 * Collects everything pending in one body: an account entry plus lists of container-account,
 * group-account, container-group and group entries, under the JSON keys "account",
 * "container_account", "group_account", "container_group" and "group". Unlike the entry types, the
 * constructor checks nothing, so any field may be null. equals compares the five fields in
 * constructor order, and hashCode folds the same five in the same order, counting each null as 0.
 * toString appends each field as it is.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class PendingResponse {
    /**
     * The key "group" holds the list of group entries, while "group_account" below holds
     * membership entries, and the two keys differ only by their suffix.
     */
    @SerializedName("group")
    private final List<PendingGroupResponse> groups;

    @SerializedName("group_account")
    private final List<PendingGroupAccountResponse> groupAccounts;

    @SerializedName("container_account")
    private final List<PendingContainerAccountResponse> containerAccounts;

    @SerializedName("container_group")
    private final List<PendingContainerGroupResponse> containerGroups;

    /**
     * Compared through Intrinsics.areEqual and hashed through its own hashCode, with null hashed
     * as 0.
     */
    @SerializedName("account")
    private final AccountPendingResponse account;

    public PendingResponse(final AccountPendingResponse account, final List<PendingContainerAccountResponse> list,
                           final List<PendingGroupAccountResponse> list2, final List<PendingContainerGroupResponse> list3, final List<PendingGroupResponse> list4){
        // No Intrinsics.checkNotNullParameter call is made here, so every field accepts null and
        // every getter may return null.
        this.account = account;
        this.containerAccounts = list;
        this.groupAccounts = list2;
        this.containerGroups = list3;
        this.groups = list4;
    }

    public final List<PendingContainerAccountResponse> getContainerAccounts() {
        return this.containerAccounts;
    }

    public final List<PendingGroupAccountResponse> getGroupAccounts() {
        return this.groupAccounts;
    }

    public final List<PendingContainerGroupResponse> getContainerGroups() {
        return this.containerGroups;
    }

    public final List<PendingGroupResponse> getGroups() {
        return this.groups;
    }

    public final AccountPendingResponse getAccount() {
        return this.account;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingResponse)) {
            return false;
        }
        final PendingResponse obj = (PendingResponse) other;
        // Each areEqual call treats two nulls as equal, so two instances built with all nulls are
        // equal.
        return Intrinsics.areEqual(this.account, obj.account) && Intrinsics.areEqual(this.containerAccounts, obj.containerAccounts) && Intrinsics.areEqual(this.groupAccounts, obj.groupAccounts) && Intrinsics.areEqual(this.containerGroups, obj.containerGroups) && Intrinsics.areEqual(this.groups, obj.groups);
    }

    public final int hashCode() {
        final AccountPendingResponse account = this.account;
        // Example: when every field is null, each step adds 0 to the running value times 31, so
        // the result is 0.
        int hashCode = account == null ? 0 : account.hashCode();
        final List containerAccounts = this.containerAccounts;
        hashCode = hashCode * 31 + (containerAccounts == null ? 0 : containerAccounts.hashCode());
        final List groupAccounts = this.groupAccounts;
        hashCode = hashCode * 31 + (groupAccounts == null ? 0 : groupAccounts.hashCode());
        final List containerGroups = this.containerGroups;
        hashCode = hashCode * 31 + (containerGroups == null ? 0 : containerGroups.hashCode());
        final List groups = this.groups;
        return hashCode * 31 + (groups == null ? 0 : groups.hashCode());
    }

    public final String toString() {
        final AccountPendingResponse account = this.account;
        final List containerAccounts = this.containerAccounts;
        final List groupAccounts = this.groupAccounts;
        final List containerGroups = this.containerGroups;
        final List groups = this.groups;
        final StringBuilder sb = new StringBuilder("PendingResponse(account=");
        // StringBuilder.append prints a null field as "null", and nested entries print through
        // their own toString.
        sb.append(account);
        sb.append(", containerAccounts=");
        sb.append(containerAccounts);
        sb.append(", groupAccounts=");
        sb.append(groupAccounts);
        sb.append(", containerGroups=");
        sb.append(containerGroups);
        sb.append(", groups=");
        sb.append(groups);
        sb.append(")");
        return sb.toString();
    }
}
