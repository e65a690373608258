/*
 * Wraps the features JSON array; getFeatures returns the stored array itself, which is null when
 * the key is absent.
 */
package com.dalmetix.android.http.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FeaturesHttpBean extends BaseHttpBean implements Serializable {

    @SerializedName("features")
    private FeatureHttpBean[] features;

    public FeatureHttpBean[] getFeatures() {
        return features;
    }
}
