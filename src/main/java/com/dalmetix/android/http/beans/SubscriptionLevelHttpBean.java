/*
 * Holds a Gson-mapped subscription level with a description, a duration, a display name and a
 * multi-user flag.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class SubscriptionLevelHttpBean extends BaseHttpBean {
    @SerializedName("description")
    private String description;
    /**
     * The field is a primitive int, so a missing "duration" key reads as 0.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("internal_name")
    private String internalName;
    /**
     * The field is a primitive boolean, so it is false when the key is absent.
     */
    @SerializedName("multiuser")
    private boolean multiuser;
    @SerializedName("subscription_type")
    private String subscriptionType;
    @SerializedName("user_display_name")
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
