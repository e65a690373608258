package com.dalmetix.android.ui.securebrowser.core.model;

import java.util.ArrayList;

import unnamed.StringValue;

/**
 * Outgoing "pageBehavior" message; contentId defaults to "0".
 */
public class JsPageBehavior {

    @StringValue("url")
    private String url;
    @StringValue("behavior")
    private JsBehavior behavior;
    @StringValue("message")
    private String message = "pageBehavior";
    @StringValue("contentId")
    private String contentId = "0";

    /**
     * The overrides list is stored as passed, so later changes to it appear when this is
     * serialized.
     */
    public JsPageBehavior(String url, ArrayList fieldTypeOverrides) {
        this.url = url;
        this.behavior = new JsBehavior(fieldTypeOverrides);
    }

    public static class JsBehavior {

        @StringValue("fieldTypeOverrides")
        private final ArrayList fieldTypeOverrides;

        public JsBehavior(ArrayList fieldTypeOverrides) {
            this.fieldTypeOverrides = fieldTypeOverrides;
        }
    }
}
