package com.dalmetix.android.http.beans;

import java.io.Serializable;

import unnamed.StringValue;

/**
 * Outgoing device body built only through setters. Any field that is never set stays null.
 */
public class DevicePostHttpBean implements Serializable {

    @StringValue("installation")
    private String installation;
    @StringValue("nickname")
    private String nickname;
    @StringValue("software_version")
    private String softwareVersion;
    @StringValue("verification")
    private String verification;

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
