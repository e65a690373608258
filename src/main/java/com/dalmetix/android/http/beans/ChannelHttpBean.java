package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The distribution channel of an installation: the browser's start page and search provider, and
 * the support and forgotten-password pages, which the account sync stores as settings.
 */
public class ChannelHttpBean extends BaseHttpBean {

    @SerializedName("start_page_url")
    private String startPageUrl;
    @SerializedName("search_provider_url")
    private String searchProviderUrl;
    @SerializedName("support_url")
    private String supportUrl;
    @SerializedName("forgot_password_url")
    private String forgotPasswordUrl;

    public String getStartPageUrl() {
        return startPageUrl;
    }

    public String getSearchProviderUrl() {
        return searchProviderUrl;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getForgotPasswordUrl() {
        return forgotPasswordUrl;
    }
}
