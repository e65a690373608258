package com.dalmetix.android.http.beans;

import unnamed.StringValue;

/**
 * Adds one domain string to what BaseHttpBean carries.
 */
public class SiteDomainHttpBean extends BaseHttpBean {
    @StringValue("domain")
    private String domain;

    public String getDomain() {
        return domain;
    }
}
