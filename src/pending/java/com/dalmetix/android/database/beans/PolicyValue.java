package com.dalmetix.android.database.beans;

import unnamed.StringValue;

public class PolicyValue {

    /**
     * The field names differ from their annotated keys, "policy" and "interpreted".
     */
    @StringValue("policy")
    private String value;
    @StringValue("interpreted")
    private String interpreted;

    public final String getInterpreted() {
        return interpreted;
    }

    public final String getValue() {
        return value;
    }
}
