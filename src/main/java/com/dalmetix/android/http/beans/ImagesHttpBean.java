/*
 * Holds one image URL read from the url JSON key, on top of BaseHttpBean's fields.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class ImagesHttpBean extends BaseHttpBean {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
