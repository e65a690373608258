/*
 * Gson model of fill data: a list of entries, each naming a field type, plus a check for whether
 * any entry is a payment card field.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import java.util.Arrays;
import java.util.List;

import unnamed.StringUtils;
import com.google.gson.annotations.SerializedName;

public class JsFillDataMessage {

    /**
     * The field types hasCardField counts as card fields; the match is exact and case-sensitive.
     */
    public static final List CARD_FIELD_TYPES = Arrays.asList("cardNumber", "cardType", "cvv", "expiresMonth", "expiresYear", "expirationDate", "nameOnCard", "expires");
    @SerializedName("data")
    private List<JsFillDataMessageData> data;

    /**
     * Returns false when data is absent; otherwise returns true at the first entry whose fieldType
     * is non-empty and in CARD_FIELD_TYPES, so entries cvv and username give true while username
     * alone gives false.
     */
    public final boolean hasCardField() {
        List<JsFillDataMessageData> list = data;
        if (list == null) {
            return false;
        }
        for (JsFillDataMessageData messageData : list) {
            String fieldType = messageData.getFieldType();
            if (!StringUtils.isEmpty(fieldType) && CARD_FIELD_TYPES.contains(fieldType)) {
                return true;
            }
        }
        return false;
    }

    public static class JsFillDataMessageData {

        @SerializedName("fieldType")
        private String fieldType;

        public final String getFieldType() {
            return fieldType;
        }
    }
}
