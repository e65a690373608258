/*
 * Carries sixteen lists of string IDs, one per JSON key, as a value object whose final fields are
 * set only in the constructor and have no setters. Gson maps each key to its field through
 * @SerializedName. A key absent from the JSON leaves its field null under Gson, which is why
 * hashCode and toString test every list for null. equals, hashCode and toString all walk the
 * sixteen fields in declaration order, so a new field has to be added to each of them and to the
 * constructor.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.EqualityUtils;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ToDeleteResponse {
    /**
     * Only the annotation string decides which JSON key fills a field, so a Java field can be
     * renamed freely, but the key must stay exactly as the server sends it. Several field names do
     * not echo their keys.
     */
    @SerializedName("account_map")
    private final List<String> accountMapIds;

    @SerializedName("container")
    private final List<String> containerIds;

    @SerializedName("container_account")
    private final List<String> containerAccountIds;

    @SerializedName("container_group")
    private final List<String> containerGroupIds;

    @SerializedName("custom_views")
    private final List<String> customViewIds;

    @SerializedName("disable_list")
    private final List<String> disableListIds;

    @SerializedName("domain_rules")
    private final List<String> domainRulesIds;

    /**
     * The key "group_map" fills groupIds, not a field named after the map.
     */
    @SerializedName("group_map")
    private final List<String> groupIds;

    /**
     * The key "group_account_map" fills groupAccountIds.
     */
    @SerializedName("group_account_map")
    private final List<String> groupAccountIds;

    @SerializedName("notification")
    private final List<String> notificationIds;

    @SerializedName("organization")
    private final List<String> organizationIds;

    /**
     * The key "recycle_bin" fills recyclerBinIds; the spelling differs between the key and the
     * field.
     */
    @SerializedName("recycle_bin")
    private final List<String> recyclerBinIds;

    @SerializedName("secure_item")
    private final List<String> secureItemIds;

    @SerializedName("secure_item_tag")
    private final List<String> secureItemTagIds;

    /**
     * The key "security_score_history" fills securityScoreIds.
     */
    @SerializedName("security_score_history")
    private final List<String> securityScoreIds;

    @SerializedName("setting_account")
    private final List<String> settingAccountIds;

    /**
     * The arguments are positional and all sixteen share the type List<String>, so swapping two of
     * them still compiles and silently fills the wrong fields. Their order matches the field
     * declarations. The references are stored as given, with no copy and no null check.
     */
    public ToDeleteResponse(List<String> accountMapIds, List<String> containerIds, List<String> containerAccountIds, List<String> containerGroupIds, List<String> customViewIds, List<String> disableListIds, List<String> domainRulesIds, List<String> groupIds, List<String> groupAccountIds, List<String> notificationIds, List<String> organizationIds, List<String> recyclerBinIds, List<String> secureItemIds, List<String> secureItemTagIds, List<String> securityScoreIds, List<String> settingAccountIds) {
        this.accountMapIds = accountMapIds;
        this.containerIds = containerIds;
        this.containerAccountIds = containerAccountIds;
        this.containerGroupIds = containerGroupIds;
        this.customViewIds = customViewIds;
        this.disableListIds = disableListIds;
        this.domainRulesIds = domainRulesIds;
        this.groupIds = groupIds;
        this.groupAccountIds = groupAccountIds;
        this.notificationIds = notificationIds;
        this.organizationIds = organizationIds;
        this.recyclerBinIds = recyclerBinIds;
        this.secureItemIds = secureItemIds;
        this.secureItemTagIds = secureItemTagIds;
        this.securityScoreIds = securityScoreIds;
        this.settingAccountIds = settingAccountIds;
    }

    /**
     * Each getter returns the stored list reference itself. If that list is mutable, a caller that
     * changes it also changes this object's equals and hashCode results. The getters are ordered
     * alphabetically, not in field order.
     */
    public final List<String> getAccountMapIds() {
        return this.accountMapIds;
    }

    public final List<String> getContainerAccountIds() {
        return this.containerAccountIds;
    }

    public final List<String> getContainerGroupIds() {
        return this.containerGroupIds;
    }

    public final List<String> getContainerIds() {
        return this.containerIds;
    }

    public final List<String> getCustomViewIds() {
        return this.customViewIds;
    }

    public final List<String> getDisableListIds() {
        return this.disableListIds;
    }

    public final List<String> getDomainRulesIds() {
        return this.domainRulesIds;
    }

    public final List<String> getGroupAccountIds() {
        return this.groupAccountIds;
    }

    public final List<String> getGroupIds() {
        return this.groupIds;
    }

    public final List<String> getNotificationIds() {
        return this.notificationIds;
    }

    public final List<String> getOrganizationIds() {
        return this.organizationIds;
    }

    public final List<String> getRecyclerBinIds() {
        return this.recyclerBinIds;
    }

    public final List<String> getSecureItemIds() {
        return this.secureItemIds;
    }

    public final List<String> getSecureItemTagIds() {
        return this.secureItemTagIds;
    }

    public final List<String> getSecurityScoreIds() {
        return this.securityScoreIds;
    }

    public final List<String> getSettingAccountIds() {
        return this.settingAccountIds;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity shortcut skips all sixteen comparisons when an object is compared with
        // itself.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here before any cast.
        // Because the class is final, this test admits only ToDeleteResponse itself.
        if (!(obj instanceof ToDeleteResponse)) {
            return false;
        }
        ToDeleteResponse toDeleteResponse = (ToDeleteResponse) obj;
        // The fields are compared in declaration order through EqualityUtils.areEqual, and the
        // first mismatch returns false without checking the rest.
        if (!EqualityUtils.areEqual(this.accountMapIds, toDeleteResponse.accountMapIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.containerIds, toDeleteResponse.containerIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.containerAccountIds, toDeleteResponse.containerAccountIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.containerGroupIds, toDeleteResponse.containerGroupIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.customViewIds, toDeleteResponse.customViewIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.disableListIds, toDeleteResponse.disableListIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.domainRulesIds, toDeleteResponse.domainRulesIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.groupIds, toDeleteResponse.groupIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.groupAccountIds, toDeleteResponse.groupAccountIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.notificationIds, toDeleteResponse.notificationIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.organizationIds, toDeleteResponse.organizationIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.recyclerBinIds, toDeleteResponse.recyclerBinIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.secureItemIds, toDeleteResponse.secureItemIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.secureItemTagIds, toDeleteResponse.secureItemTagIds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.securityScoreIds, toDeleteResponse.securityScoreIds)) {
            return false;
        }
        // The last field's comparison is returned directly, so the result is true only when all
        // sixteen pairs matched.
        return EqualityUtils.areEqual(this.settingAccountIds, toDeleteResponse.settingAccountIds);
    }

    @Override
    public final int hashCode() {
        // Each field yields a hash, 0 for a null list, and these are folded as h = h * 31 + next,
        // starting from accountMapIds. Int overflow simply wraps.
        List<String> accountMapIds = this.accountMapIds;
        int accountMapHash = accountMapIds == null ? 0 : accountMapIds.hashCode();
        List<String> containerIds = this.containerIds;
        int containerHash = containerIds == null ? 0 : containerIds.hashCode();
        List<String> containerAccountIds = this.containerAccountIds;
        int containerAccountHash = containerAccountIds == null ? 0 : containerAccountIds.hashCode();
        List<String> containerGroupIds = this.containerGroupIds;
        int containerGroupHash = containerGroupIds == null ? 0 : containerGroupIds.hashCode();
        List<String> customViewIds = this.customViewIds;
        int customViewHash = customViewIds == null ? 0 : customViewIds.hashCode();
        List<String> disableListIds = this.disableListIds;
        int disableListHash = disableListIds == null ? 0 : disableListIds.hashCode();
        List<String> domainRulesIds = this.domainRulesIds;
        int domainRulesHash = domainRulesIds == null ? 0 : domainRulesIds.hashCode();
        List<String> groupIds = this.groupIds;
        int groupHash = groupIds == null ? 0 : groupIds.hashCode();
        List<String> groupAccountIds = this.groupAccountIds;
        int groupAccountHash = groupAccountIds == null ? 0 : groupAccountIds.hashCode();
        List<String> notificationIds = this.notificationIds;
        int notificationHash = notificationIds == null ? 0 : notificationIds.hashCode();
        List<String> organizationIds = this.organizationIds;
        int organizationHash = organizationIds == null ? 0 : organizationIds.hashCode();
        List<String> recyclerBinIds = this.recyclerBinIds;
        int recyclerBinHash = recyclerBinIds == null ? 0 : recyclerBinIds.hashCode();
        List<String> secureItemIds = this.secureItemIds;
        int secureItemHash = secureItemIds == null ? 0 : secureItemIds.hashCode();
        List<String> secureItemTagIds = this.secureItemTagIds;
        int secureItemTagHash = secureItemTagIds == null ? 0 : secureItemTagIds.hashCode();
        List<String> securityScoreIds = this.securityScoreIds;
        int securityScoreHash = securityScoreIds == null ? 0 : securityScoreIds.hashCode();
        List<String> settingAccountIds = this.settingAccountIds;
        // Worked example: if every list is null except securityScoreIds, which is empty, the empty
        // list hashes to 1 under the List contract. That 1 is then multiplied once by 31 before
        // settingAccountIds adds 0, giving 31.
        return (((((((((((((((((((((((((((((accountMapHash * 31) + containerHash) * 31) + containerAccountHash) * 31) + containerGroupHash) * 31) + customViewHash) * 31) + disableListHash) * 31) + domainRulesHash) * 31) + groupHash) * 31) + groupAccountHash) * 31) + notificationHash) * 31) + organizationHash) * 31) + recyclerBinHash) * 31) + secureItemHash) * 31) + secureItemTagHash) * 31) + securityScoreHash) * 31) + (settingAccountIds != null ? settingAccountIds.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The references are read into locals and joined by string concatenation, which prints a
        // null list as "null" and any other list through its own toString, such as "[a1, b2]".
        List<String> accountMapIds = this.accountMapIds;
        List<String> containerIds = this.containerIds;
        List<String> containerAccountIds = this.containerAccountIds;
        List<String> containerGroupIds = this.containerGroupIds;
        List<String> customViewIds = this.customViewIds;
        List<String> disableListIds = this.disableListIds;
        List<String> domainRulesIds = this.domainRulesIds;
        List<String> groupIds = this.groupIds;
        List<String> groupAccountIds = this.groupAccountIds;
        List<String> notificationIds = this.notificationIds;
        List<String> organizationIds = this.organizationIds;
        List<String> recyclerBinIds = this.recyclerBinIds;
        List<String> secureItemIds = this.secureItemIds;
        List<String> secureItemTagIds = this.secureItemTagIds;
        List<String> securityScoreIds = this.securityScoreIds;
        List<String> settingAccountIds = this.settingAccountIds;
        // The output follows declaration order, for example "ToDeleteResponse(accountMapIds=[a1],
        // containerIds=null, ...)" through settingAccountIds.
        return "ToDeleteResponse(accountMapIds=" + accountMapIds + ", containerIds=" + containerIds
                + ", containerAccountIds=" + containerAccountIds + ", containerGroupIds=" + containerGroupIds
                + ", customViewIds=" + customViewIds + ", disableListIds=" + disableListIds + ", domainRulesIds="
                + domainRulesIds + ", groupIds=" + groupIds + ", groupAccountIds=" + groupAccountIds
                + ", notificationIds=" + notificationIds + ", organizationIds=" + organizationIds + ", recyclerBinIds="
                + recyclerBinIds + ", secureItemIds=" + secureItemIds + ", secureItemTagIds=" + secureItemTagIds
                + ", securityScoreIds=" + securityScoreIds + ", settingAccountIds=" + settingAccountIds + ")";
    }
}
