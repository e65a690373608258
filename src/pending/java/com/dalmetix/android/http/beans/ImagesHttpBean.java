package com.dalmetix.android.http.beans;

import unnamed.StringValue;

/**
 * Holds one url string, which is null if none was set.
 */
public class ImagesHttpBean extends BaseHttpBean {

    @StringValue("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
