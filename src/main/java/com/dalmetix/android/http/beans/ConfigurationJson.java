/*
 * Holds configuration values Gson reads from JSON: two definition strings under hyphenated keys, a
 * day count for subscription expiration prompts, and three flags. There are no constructors or
 * setters, so a field takes its value from deserialization or keeps its Java default (null, 0 or
 * false) when its key is absent.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class ConfigurationJson {
    /**
     * The hyphenated JSON key cannot be a Java identifier, so SerializedName maps it onto this
     * field.
     */
    @SerializedName("current-fieldtype-definitions")
    private String jsFieldTypeDefinitions;

    @SerializedName("current-behavior-definitions")
    private String jsBehaviorDefinitions;

    /**
     * Primitive int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("subscription_expiration_prompts_days")
    private int subscriptionExpirationPromptsDays;

    @SerializedName("show_upgrade_button")
    private boolean showUpgradeButton;

    @SerializedName("subscription_auto_renewing")
    private boolean subscriptionAutoRenewing;

    @SerializedName("synchronize_password")
    private boolean synchronizePassword;

    public final boolean getShowUpgradeButton() {
        return showUpgradeButton;
    }

    public final boolean getSubscriptionAutoRenewing() {
        return subscriptionAutoRenewing;
    }

    public final String getJsBehaviorDefinitions() {
        return jsBehaviorDefinitions;
    }

    public final String getJsFieldTypeDefinitions() {
        return jsFieldTypeDefinitions;
    }

    public final int getSubscriptionExpirationPromptsDays() {
        return subscriptionExpirationPromptsDays;
    }

}
