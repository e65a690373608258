/*
 * Holds a Gson-mapped policy entry with an identifier, a uuid, an enabled flag and a free-form
 * value, read-only once deserialized.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class PolicyJson {
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("uuid")
    private String uuid;
    /**
     * The field is typed Object, so Gson fills it with whatever JSON type arrives, and callers
     * must check the runtime type before casting.
     */
    @SerializedName("value")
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
