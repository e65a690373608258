package com.dalmetix.android.http.response;

import com.dalmetix.android.http.beans.SiteHttpBean;
import com.google.gson.annotations.SerializedName;

/** Answer of the site link: the sites matching the URLs sent. */
public class SiteResponse extends ServerResponse {

    @SerializedName("sites")
    private SiteHttpBean[] sites;

    public SiteHttpBean[] getSites() {
        return sites == null ? new SiteHttpBean[0] : sites;
    }
}
