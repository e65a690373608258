package com.dalmetix.android.http.beans;

import unnamed.StringValue;

/**
 * One policy entry. The value is kept as an untyped Object, so callers check its runtime type
 * before casting.
 */
public class PolicyJson {
    @StringValue("enabled")
    private boolean enabled;
    @StringValue("identifier")
    private String identifier;
    @StringValue("uuid")
    private String uuid;
    @StringValue("value")
    private Object value;

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final Object getValue() {
        return this.value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
