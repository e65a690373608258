package com.dalmetix.android.http.beans;

import java.io.Serializable;

import unnamed.StringValue;

public class FeaturesHttpBean extends BaseHttpBean implements Serializable {

    @StringValue("features")
    private FeatureHttpBean[] features;

    /**
     * Returns the stored array itself, or null when no features were set.
     */
    public FeatureHttpBean[] getFeatures() {
        return features;
    }
}
