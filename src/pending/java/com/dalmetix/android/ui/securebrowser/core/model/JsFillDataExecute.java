package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.StringValue;

/**
 * Sends only the fixed message name "fillDataExecute" and no other data.
 */
public class JsFillDataExecute {

    @StringValue("message")
    private String message = "fillDataExecute";
}
