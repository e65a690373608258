package com.dalmetix.android.v6.model

/** The kind of a v6 secure item; folders, tags and identities are items too. */
enum class ItemTypeV6(val value: Int) {
    WEBSITE(1),
    BANK_ACCOUNT(2),
    CREDIT_CARD(3),
    APPLICATION(4),
    DATABASE(5),
    EMAIL_ACCOUNT(6),
    INSTANT_MESSENGER(7),
    SERVER(8),
    SSH_KEY(9),
    WIFI(10),
    ADDRESS(11),
    COMPANY(12),
    EMAIL(13),
    NAME(14),
    PHONE(15),
    ALARM_CODE(16),
    DRIVERS_LICENSE(17),
    ESTATE_PLAN(18),
    FREQUENT_FLYER(19),
    NOTE(20),
    HEALTH_INSURANCE(21),
    HOTEL_REWARDS(22),
    INSURANCE(23),
    MEMBER_ID(24),
    PASSPORT(25),
    PRESCRIPTION(26),
    SOCIAL_SECURITY(27),
    SOFTWARE_LICENSE(28),
    IDENTITY(29),
    FOLDER(30),
    TAG(31),
    UNKNOWN(-1);

    companion object {
        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): ItemTypeV6 =
            entries.firstOrNull { it.value == value } ?: UNKNOWN.also { android.util.Log.w("ItemTypeV6", "Unknown ItemTypeV6 detected: $value") }
    }
}
