package com.dalmetix.android.http.beans;

import java.io.Serializable;

import unnamed.StringValue;

public class MobileAppHttpBean extends BaseHttpBean implements Serializable {

    @StringValue("sites")
    private SiteHttpBean[] sites;

    /**
     * Returns the stored array itself, or null when no sites were set.
     */
    public SiteHttpBean[] getSites() {
        return sites;
    }
}
