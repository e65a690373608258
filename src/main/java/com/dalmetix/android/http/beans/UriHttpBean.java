/*
 * Receives a URI record from JSON: the URI, its host, type, behavior, lookup method, trivial flag
 * and verified count, each mapped by @SerializedName to a snake_case key where the names differ.
 * No constructor or setter here assigns the fields, so they are filled by Gson reflection; a key
 * missing from the JSON leaves the strings and lookupMethod null, isTrivial false and
 * verifiedCount 0.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.database.beans.LookupMethod;

import com.google.gson.annotations.SerializedName;

public class UriHttpBean extends BaseHttpBean {
    @SerializedName(value = "behavior")
    private String behavior;
    @SerializedName(value = "host")
    private String host;
    @SerializedName(value = "is_trivial")
    private boolean isTrivial;
    @SerializedName(value = "lookup_method")
    private LookupMethod lookupMethod;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "uri")
    private String uri;
    @SerializedName(value = "verified_count")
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
