/*
 * Gson shape of a stored policy value: the "policy" key fills value and "interpreted" fills
 * interpreted, as Policy reads them.
 */
package com.dalmetix.android.database.beans;

import com.google.gson.annotations.SerializedName;

public class PolicyValue {

    @SerializedName("policy")
    private String value;
    @SerializedName("interpreted")
    private String interpreted;

    public final String getInterpreted() {
        return interpreted;
    }

    public final String getValue() {
        return value;
    }
}
