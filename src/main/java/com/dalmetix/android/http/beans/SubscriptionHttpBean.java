/*
 * Holds Gson-mapped subscription state: an expiration date, a next validation date and the nested
 * subscription level, each null when its key is absent.
 */
package com.dalmetix.android.http.beans;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class SubscriptionHttpBean extends BaseHttpBean {
    @SerializedName("expiration_date")
    private DateTime expirationDate;
    @SerializedName("next_validation_date")
    private DateTime nextValidationDate;
    /**
     * Deserialized as a SubscriptionLevelHttpBean, with its own description, duration and display
     * name.
     */
    @SerializedName("subscription_level")
    private SubscriptionLevelHttpBean subscriptionLevel;

    public DateTime getExpirationDate() {
        return expirationDate;
    }

    public DateTime getNextValidationDate() {
        return nextValidationDate;
    }

    public SubscriptionLevelHttpBean getSubscriptionLevel() {
        return subscriptionLevel;
    }
}
