/*
 * Request body for sending a device: callers fill it through setters, and Gson writes each field
 * under its SerializedName key. Renaming a Java field leaves the JSON unchanged, while editing an
 * annotation changes what is sent.
 */
package com.dalmetix.android.http.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DevicePostHttpBean implements Serializable {

    @SerializedName("installation")
    private String installation;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("software_version")
    private String softwareVersion;
    /**
     * It has a setter but no getter, so its value leaves this class only through serialization.
     */
    @SerializedName("verification")
    private String verification;

    public String getInstallation() {
        return installation;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
