/*
 * Carries the sites array of a mobile-app JSON object; getSites returns the array as stored, which
 * is null when the key was absent.
 */
package com.dalmetix.android.http.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MobileAppHttpBean extends BaseHttpBean implements Serializable {

    @SerializedName("sites")
    private SiteHttpBean[] sites;

    public SiteHttpBean[] getSites() {
        return sites;
    }
}
