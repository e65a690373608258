/*
 * Maps subscription names received as text to enum constants and back to localized display labels,
 * with EMPTY for missing names and UNKNOWN for unrecognized ones.
 */
package com.dalmetix.android.database.beans;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalmetix.android.R;

import unnamed.Logger;
import unnamed.StringUtils;

public enum SubscriptionType {

    FREE,
    PREMIUM_TRIAL,
    PREMIUM,
    PREMIUM_LIFETIME,
    STANDARD,
    ADVANCED,
    EMPTY,
    UNKNOWN;

    @NonNull
    public static SubscriptionType fromName(final String name) {
        // Checked before the switch because switching on a null string throws
        // NullPointerException.
        if (StringUtils.isEmpty(name)) {
            Logger.log("fromName: empty subscription {%s}", name);
            return EMPTY;
        }

        // Matching is exact and case-sensitive: "Premium|Lifetime" gives PREMIUM_LIFETIME, but
        // "premium" falls to default and gives UNKNOWN.
        switch (name) {
            case "Free": return FREE;
            case "Premium Trial": return PREMIUM_TRIAL;
            case "Premium": return PREMIUM;
            case "Premium|Lifetime": return PREMIUM_LIFETIME;
            case "Standard": return STANDARD;
            case "Advanced": return ADVANCED;
            default:
                Logger.log("fromName: unknown subscription {%s}", name);
                return UNKNOWN;
        }
    }

    public static boolean isBusiness(@NonNull final UserSubscription subscription) {
        // Only STANDARD and ADVANCED count as business plans; every other type, including UNKNOWN,
        // does not.
        return subscription.getSubscriptionType() == ADVANCED || subscription.getSubscriptionType() == STANDARD;
    }

    @NonNull
    public String getDisplayName(@NonNull final Context context) {
        switch (this) {
            case FREE: return context.getString(R.string.SubscriptionTypeFree);
            case PREMIUM: return context.getString(R.string.Premium);
            // Lifetime shares the plain Premium label, so the two cannot be told apart by display
            // name.
            case PREMIUM_LIFETIME: return context.getString(R.string.Premium);
            case PREMIUM_TRIAL: return context.getString(R.string.PremiumTrial);
            case STANDARD: return context.getString(R.string.Standard);
            case ADVANCED: return context.getString(R.string.Advanced);
            case EMPTY: return "< >";
            // Reached only by UNKNOWN, since every other constant has its own case.
            default: return "<?>";
        }
    }

}
