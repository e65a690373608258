package com.dalmetix.android.http.response;

import com.dalmetix.android.http.beans.SiteHttpBean;
import com.google.gson.annotations.SerializedName;

/** Answer of the mobile_app link: the sites known for an app package. */
public class SiteByPackageNameResponse extends ServerResponse {

    @SerializedName("sites")
    private SiteHttpBean[] sites;

    public SiteHttpBean[] getSites() {
        return sites == null ? new SiteHttpBean[0] : sites;
    }
}
