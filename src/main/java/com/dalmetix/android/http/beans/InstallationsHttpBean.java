/*
 * Describes an installation as nested JSON objects: channel, language, device category, device
 * type and OS, plus a nickname.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class InstallationsHttpBean extends BaseHttpBean {

    @SerializedName("channel")
    private ChannelHttpBean channel;
    @SerializedName("device_category")
    private BaseHttpBean deviceCategory;
    /**
     * deviceType and nickname are read from JSON but have no getters, so callers outside this
     * class cannot reach them.
     */
    @SerializedName("device_type")
    private BaseHttpBean deviceType;
    @SerializedName("language")
    private LanguageHttpBean language;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("os")
    private BaseHttpBean os;

    public ChannelHttpBean getChannel() {
        return channel;
    }

    public BaseHttpBean getDeviceCategory() {
        return deviceCategory;
    }

    public LanguageHttpBean getLanguage() {
        return language;
    }

    public BaseHttpBean getOs() {
        return os;
    }
}
