package com.dalmetix.android.http.beans;

import com.dalmetix.android.database.beans.LookupMethod;

import unnamed.StringValue;

/**
 * Only getters are declared here. A field never set keeps its Java default: null for the objects,
 * false for isTrivial and 0 for verifiedCount.
 */
public class UriHttpBean extends BaseHttpBean {
    @StringValue(value = "behavior")
    private String behavior;
    @StringValue(value = "host")
    private String host;
    @StringValue(value = "is_trivial")
    private boolean isTrivial;
    /**
     * Maps to the LookupMethod type rather than a plain string.
     */
    @StringValue(value = "lookup_method")
    private LookupMethod lookupMethod;
    @StringValue(value = "type")
    private String type;
    @StringValue(value = "uri")
    private String uri;
    @StringValue(value = "verified_count")
    private int verifiedCount;

    public String getBehavior() {
        return this.behavior;
    }

    public String getHost() {
        return this.host;
    }

    public LookupMethod getLookupMethod() {
        return this.lookupMethod;
    }

    public String getType() {
        return this.type;
    }

    public String getUri() {
        return this.uri;
    }

    public int getVerifiedCount() {
        return this.verifiedCount;
    }

    public boolean isTrivial() {
        return this.isTrivial;
    }
}
