/*
 * Holds a Gson-mapped reply with one domain string on top of the BaseHttpBean fields.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class SiteDomainHttpBean extends BaseHttpBean {
    @SerializedName("domain")
    private String domain;

    public String getDomain() {
        return domain;
    }
}
