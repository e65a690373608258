package com.dalmetix.android.http.beans;

import java.io.Serializable;

import unnamed.StringValue;

/**
 * Serializable, so ImagesHttpBean and UriHttpBean must also be Serializable. Otherwise Java
 * serialization of this bean throws NotSerializableException.
 */
public class SiteHttpBean extends BaseHttpBean implements Serializable {
    @StringValue("friendly_name")
    private String friendlyName;
    @StringValue("hash")
    private String hash;
    @StringValue("images")
    private ImagesHttpBean[] images;
    @StringValue("uris")
    private UriHttpBean[] uris;
    @StringValue("validated")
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
