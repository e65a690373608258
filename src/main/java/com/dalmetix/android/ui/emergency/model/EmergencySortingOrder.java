package com.dalmetix.android.ui.emergency.model;

/**
 * Where a row of the emergency-access list sorts: its order is the prefix of the row's sort key,
 * followed by the other person's name. Requests waiting for an answer come first.
 */
public enum EmergencySortingOrder {
    RECEIVED_V6_BUTTONS("01"),
    RECEIVED_V5_BUTTONS("02"),
    RECEIVED_V6_NO_BUTTONS("03"),
    RECEIVED_V5_NO_BUTTONS("04"),
    SENT_V6_ACCEPTED("05"),
    SENT_V6_NOT_ACCEPTED("06");

    private final String order;

    EmergencySortingOrder(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }
}
