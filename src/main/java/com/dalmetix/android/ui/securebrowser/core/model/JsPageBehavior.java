/*
 * Builds the outgoing pageBehavior message for a URL. Gson writes url, a behavior object holding
 * the field type overrides, message set to pageBehavior and contentId set to 0.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class JsPageBehavior {

    @SerializedName("url")
    private String url;
    @SerializedName("behavior")
    private JsBehavior behavior;
    @SerializedName("message")
    private String message = "pageBehavior";
    @SerializedName("contentId")
    private String contentId = "0";

    /**
     * The overrides list is stored as given, not copied, so changes made to it before
     * serialization show up in the JSON.
     */
    public JsPageBehavior(String url, ArrayList fieldTypeOverrides) {
        this.url = url;
        this.behavior = new JsBehavior(fieldTypeOverrides);
    }

    public static class JsBehavior {

        @SerializedName("fieldTypeOverrides")
        private final ArrayList fieldTypeOverrides;

        public JsBehavior(ArrayList fieldTypeOverrides) {
            this.fieldTypeOverrides = fieldTypeOverrides;
        }
    }
}
