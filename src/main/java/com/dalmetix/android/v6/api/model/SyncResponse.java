/*
 * Holds one sync payload for Gson as fifteen final fields, each bound by @SerializedName to a JSON
 * key that often differs from the field name, such as account_map for accounts or delete for
 * toDeleteResponse. Thirteen fields are lists of per-entity response types; pending and
 * toDeleteResponse are single objects. The constructor checks every list and pending through
 * Checks.checkNotNullParameter but not toDeleteResponse, and hashCode follows the same split by
 * guarding only toDeleteResponse against null. Getters return the stored references, and equals,
 * hashCode and toString visit the fields in declaration order.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Checks;
import unnamed.LogFormatter;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class SyncResponse {
    /**
     * The JSON key is account_map, not accounts, so renaming this field leaves the wire format
     * unchanged while changing the key breaks it.
     */
    @SerializedName("account_map")
    private final List<AccountResponseV6> accounts;
    /**
     * JSON key container, in the singular, though the field holds a list.
     */
    @SerializedName("container")
    private final List<ContainerResponse> containers;
    @SerializedName("container_account")
    private final List<ContainerAccountResponse> containerAccounts;
    @SerializedName("container_group")
    private final List<ContainerGroupResponse> containerGroups;
    /**
     * The only field the constructor leaves unchecked, and the only one hashCode guards against
     * null; its JSON key is delete.
     */
    @SerializedName("delete")
    private final ToDeleteResponse toDeleteResponse;
    @SerializedName("domain_rules")
    private final List<DomainRuleResponse> domainRules;
    /**
     * JSON key group_map.
     */
    @SerializedName("group_map")
    private final List<GroupResponse> groups;
    /**
     * JSON key group_account_map.
     */
    @SerializedName("group_account_map")
    private final List<GroupAccountResponse> groupAccounts;
    @SerializedName("notification")
    private final List<NotificationResponse> notifications;
    /**
     * JSON key organization_map.
     */
    @SerializedName("organization_map")
    private final List<OrganizationResponse> organizations;
    /**
     * A single object rather than a list; the constructor checks it, and hashCode calls
     * pending.hashCode() with no null guard.
     */
    @SerializedName("pending")
    private final PendingResponse pending;
    /**
     * JSON key secure_item, singular like container.
     */
    @SerializedName("secure_item")
    private final List<SecureItemResponse> secureItems;
    @SerializedName("secure_item_tag")
    private final List<SecureItemTagResponse> secureItemTags;
    /**
     * JSON key security_score_history.
     */
    @SerializedName("security_score_history")
    private final List<SecurityScoreResponse> securityScores;
    /**
     * Holds SettingAccountResponse records, each of which carries its own null checks on id,
     * created, modified and account.
     */
    @SerializedName("setting_account")
    private final List<SettingAccountResponse> settingAccounts;

    /**
     * Fourteen checks run, one per list plus pending, before any field is set; toDeleteResponse is
     * stored as given and may be null.
     */
    public SyncResponse(final List<AccountResponseV6> accounts, final List<ContainerResponse> containers, final List<ContainerAccountResponse> containerAccounts, final List<ContainerGroupResponse> containerGroups, final ToDeleteResponse toDeleteResponse, final List<DomainRuleResponse> domainRules, final List<GroupResponse> groups, final List<GroupAccountResponse> groupAccounts, final List<NotificationResponse> notifications, final List<OrganizationResponse> organizations, final PendingResponse pending, final List<SecureItemResponse> secureItems, final List<SecureItemTagResponse> secureItemTags, final List<SecurityScoreResponse> securityScores, final List<SettingAccountResponse> settingAccounts) {
        Checks.checkNotNullParameter((Object)accounts, "accounts");
        Checks.checkNotNullParameter((Object)containers, "containers");
        Checks.checkNotNullParameter((Object)containerAccounts, "containerAccounts");
        Checks.checkNotNullParameter((Object)containerGroups, "containerGroups");
        Checks.checkNotNullParameter((Object)domainRules, "domainRules");
        Checks.checkNotNullParameter((Object)groups, "groups");
        Checks.checkNotNullParameter((Object)groupAccounts, "groupAccounts");
        Checks.checkNotNullParameter((Object)notifications, "notifications");
        Checks.checkNotNullParameter((Object)organizations, "organizations");
        Checks.checkNotNullParameter((Object)pending, "pending");
        Checks.checkNotNullParameter((Object)secureItems, "secureItems");
        Checks.checkNotNullParameter((Object)secureItemTags, "secureItemTags");
        Checks.checkNotNullParameter((Object)securityScores, "securityScores");
        Checks.checkNotNullParameter((Object)settingAccounts, "settingAccounts");
        // The lists are stored as the references passed in, not copies, so later changes the
        // caller makes to them show through this object.
        this.accounts = accounts;
        this.containers = containers;
        this.containerAccounts = containerAccounts;
        this.containerGroups = containerGroups;
        this.toDeleteResponse = toDeleteResponse;
        this.domainRules = domainRules;
        this.groups = groups;
        this.groupAccounts = groupAccounts;
        this.notifications = notifications;
        this.organizations = organizations;
        this.pending = pending;
        this.secureItems = secureItems;
        this.secureItemTags = secureItemTags;
        this.securityScores = securityScores;
        this.settingAccounts = settingAccounts;
    }

    /**
     * Returns the stored list itself, so changes made through it alter what equals and hashCode
     * see.
     */
    public final List<AccountResponseV6> getAccounts() {
        return this.accounts;
    }

    public final List<ContainerAccountResponse> getContainerAccounts() {
        return this.containerAccounts;
    }

    public final List<ContainerGroupResponse> getContainerGroups() {
        return this.containerGroups;
    }

    public final List<ContainerResponse> getContainers() {
        return this.containers;
    }

    public final List<DomainRuleResponse> getDomainRules() {
        return this.domainRules;
    }

    public final List<GroupAccountResponse> getGroupAccounts() {
        return this.groupAccounts;
    }

    public final List<GroupResponse> getGroups() {
        return this.groups;
    }

    public final List<NotificationResponse> getNotifications() {
        return this.notifications;
    }

    public final List<OrganizationResponse> getOrganizations() {
        return this.organizations;
    }

    /**
     * Not null for objects built through this constructor, which checks pending.
     */
    public final PendingResponse getPending() {
        return this.pending;
    }

    public final List<SecureItemTagResponse> getSecureItemTags() {
        return this.secureItemTags;
    }

    public final List<SecureItemResponse> getSecureItems() {
        return this.secureItems;
    }

    public final List<SecurityScoreResponse> getSecurityScores() {
        return this.securityScores;
    }

    public final List<SettingAccountResponse> getSettingAccounts() {
        return this.settingAccounts;
    }

    /**
     * May return null, since the constructor does not check toDeleteResponse.
     */
    public final ToDeleteResponse getToDeleteResponse() {
        return this.toDeleteResponse;
    }

    /**
     * Compares all fifteen fields through Checks.areEqual in declaration order and returns false
     * at the first difference.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(o instanceof SyncResponse)) {
            return false;
        }
        final SyncResponse syncResponse = (SyncResponse)o;
        if (!Checks.areEqual((Object)this.accounts, (Object)syncResponse.accounts)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.containers, (Object)syncResponse.containers)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.containerAccounts, (Object)syncResponse.containerAccounts)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.containerGroups, (Object)syncResponse.containerGroups)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.toDeleteResponse, (Object)syncResponse.toDeleteResponse)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.domainRules, (Object)syncResponse.domainRules)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.groups, (Object)syncResponse.groups)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.groupAccounts, (Object)syncResponse.groupAccounts)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.notifications, (Object)syncResponse.notifications)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.organizations, (Object)syncResponse.organizations)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.pending, (Object)syncResponse.pending)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.secureItems, (Object)syncResponse.secureItems)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.secureItemTags, (Object)syncResponse.secureItemTags)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.securityScores, (Object)syncResponse.securityScores)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.settingAccounts, (Object)syncResponse.settingAccounts)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fifteen fields equals compares into one hash, in the same order.
     */
    @Override
    public final int hashCode() {
        // Seeds the hash with the accounts list times 31; a null accounts would throw
        // NullPointerException here.
        final int n = this.accounts.hashCode() * 31;
        // Each LogFormatter.combineHash call gets one list, the running hash and the multiplier
        // 31, and its result feeds the next call.
        final int n2 = LogFormatter.combineHash(this.containers, n, 31);
        final int n3 = LogFormatter.combineHash(this.containerAccounts, n2, 31);
        final int n4 = LogFormatter.combineHash(this.containerGroups, n3, 31);
        final ToDeleteResponse toDeleteResponse = this.toDeleteResponse;
        // A null toDeleteResponse adds 0 before the multiply by 31.
        final int n5 = (n4 + (toDeleteResponse == null ? 0 : toDeleteResponse.hashCode())) * 31;
        final int n6 = LogFormatter.combineHash(this.domainRules, n5, 31);
        final int n7 = LogFormatter.combineHash(this.groups, n6, 31);
        final int n8 = LogFormatter.combineHash(this.groupAccounts, n7, 31);
        final int n9 = LogFormatter.combineHash(this.notifications, n8, 31);
        final int n10 = LogFormatter.combineHash(this.organizations, n9, 31);
        // pending is added to the running value and the sum multiplied by 31, with no null guard
        // since the constructor checks pending.
        final int n11 = (this.pending.hashCode() + n10) * 31;
        final int n12 = LogFormatter.combineHash(this.secureItems, n11, 31);
        final int n13 = LogFormatter.combineHash(this.secureItemTags, n12, 31);
        final int n14 = LogFormatter.combineHash(this.securityScores, n13, 31);
        // settingAccounts is added last with no multiply after it, so its list hash shifts the
        // result by exactly its own value.
        return this.settingAccounts.hashCode() + n14;
    }

    /**
     * Prints all fifteen fields in declaration order as SyncResponse(accounts=..., containers=...,
     * ..., settingAccounts=...), each list through its own toString.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SyncResponse(accounts=");
        sb.append(this.accounts);
        sb.append(", containers=");
        sb.append(this.containers);
        sb.append(", containerAccounts=");
        sb.append(this.containerAccounts);
        sb.append(", containerGroups=");
        sb.append(this.containerGroups);
        sb.append(", toDeleteResponse=");
        // append(Object) writes the text null when toDeleteResponse is null.
        sb.append((Object)this.toDeleteResponse);
        sb.append(", domainRules=");
        sb.append(this.domainRules);
        sb.append(", groups=");
        sb.append(this.groups);
        sb.append(", groupAccounts=");
        sb.append(this.groupAccounts);
        sb.append(", notifications=");
        sb.append(this.notifications);
        sb.append(", organizations=");
        sb.append(this.organizations);
        sb.append(", pending=");
        sb.append((Object)this.pending);
        sb.append(", secureItems=");
        sb.append(this.secureItems);
        sb.append(", secureItemTags=");
        sb.append(this.secureItemTags);
        sb.append(", securityScores=");
        sb.append(this.securityScores);
        sb.append(", settingAccounts=");
        sb.append(this.settingAccounts);
        // Closes the parenthesis opened in the StringBuilder's starting text.
        sb.append(')');
        return sb.toString();
    }
}
