package com.dalmetix.android.http.beans;

import unnamed.StringValue;

public class InstallationsHttpBean extends BaseHttpBean {

    @StringValue("channel")
    private ChannelHttpBean channel;
    /**
     * Category, type and os keep only BaseHttpBean fields, while channel and language use their
     * own subclasses.
     */
    @StringValue("device_category")
    private BaseHttpBean deviceCategory;
    @StringValue("device_type")
    private BaseHttpBean deviceType;
    @StringValue("language")
    private LanguageHttpBean language;
    @StringValue("nickname")
    private String nickname;
    @StringValue("os")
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
