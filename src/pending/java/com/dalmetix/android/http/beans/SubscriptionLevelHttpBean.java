package com.dalmetix.android.http.beans;

import unnamed.StringValue;

/**
 * Duration and multiuser are primitives, so unset values read as 0 and false, the same as real
 * zeros. Only some fields have getters.
 */
public class SubscriptionLevelHttpBean extends BaseHttpBean {
    @StringValue("description")
    private String description;
    @StringValue("duration")
    private int duration;
    @StringValue("internal_name")
    private String internalName;
    @StringValue("multiuser")
    private boolean multiuser;
    @StringValue("subscription_type")
    private String subscriptionType;
    @StringValue("user_display_name")
    private String userDisplayName;

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public boolean isMultiuser() {
        return multiuser;
    }
}
