/*
 * Holds a Gson-mapped site description with a friendly name, hash, validation flag and arrays of
 * images and URIs.
 */
package com.dalmetix.android.http.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Because it implements Serializable, Java serialization of an instance also needs any non-null
 * ImagesHttpBean and UriHttpBean elements to be serializable, or it fails with
 * NotSerializableException.
 */
public class SiteHttpBean extends BaseHttpBean implements Serializable {
    @SerializedName("friendly_name")
    private String friendlyName;
    @SerializedName("hash")
    private String hash;
    @SerializedName("images")
    private ImagesHttpBean[] images;
    @SerializedName("uris")
    private UriHttpBean[] uris;
    @SerializedName("validated")
    private boolean validated;

    public String getFriendlyName() {
        return friendlyName;
    }

    public ImagesHttpBean[] getImages() {
        return images;
    }

    public UriHttpBean[] getUris() {
        return uris;
    }

    public boolean isValidated() {
        return validated;
    }
}
