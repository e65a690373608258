/*
 * Device registration request body that Gson serializes under snake_case keys. The class has only
 * setters and no getters, so the caller fills it once and then hands it to serialization; unset
 * int sizes are sent as 0 and unset string fields stay null.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class AccountPostHttpBean {

    @SerializedName("device_category")
    private String deviceCategory;

    @SerializedName("device_marketing_name")
    private String deviceMarketingName;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("identifier")
    private String identifier;

    /**
     * Language and timezone are free-form strings, and no format is checked here.
     */
    @SerializedName("language")
    private String language;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("os")
    private String os;

    /**
     * Resolutions and screen sizes are primitives, so they have no unset state apart from 0.
     */
    @SerializedName("resolution_height")
    private int resolutionHeight;

    @SerializedName("resolution_width")
    private int resolutionWidth;

    @SerializedName("screen_height")
    private int screenHeight;

    @SerializedName("screen_width")
    private int screenWidth;

    @SerializedName("software_version")
    private String softwareVersion;

    @SerializedName("timezone")
    private String timezone;

    /**
     * Takes no argument, so the category can only be set to the fixed value mobile; it stays null
     * until this method is called.
     */
    public final void setDeviceCategoryMobile() {
        deviceCategory = "mobile";
    }

    public final void setDeviceMarketingName(String deviceMarketingName) {
        this.deviceMarketingName = deviceMarketingName;
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setOs(String os) {
        this.os = os;
    }

    public final void setResolutionHeight(int resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public final void setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public final void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public final void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Assigns a fixed literal instead of reading the running build, so the reported version
     * changes only when this literal is edited.
     */
    public final void setSoftwareVersionDefault() {
        softwareVersion = "6.0.11706";
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
