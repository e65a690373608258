package com.dalmetix.android.http.beans;

import unnamed.m04;

public class CheckAccountHttpBean {
    @m04("account")
    private String account;

    @m04("device")
    private String device;

    /**
     * Both values are stored as given, null included; nothing here checks them.
     */
    public CheckAccountHttpBean(String account, String device) {
        this.account = account;
        this.device = device;
    }

}
