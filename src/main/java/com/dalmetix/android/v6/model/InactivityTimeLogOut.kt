package com.dalmetix.android.v6.model

/** After how long without use the account is logged out. */
enum class InactivityTimeLogOut(val value: Int) {
    NEVER(0),
    MINUTES_1(1),
    MINUTES_5(2),
    MINUTES_15(3),
    MINUTES_30(4),
    HOURS_1(5),
    HOURS_4(6),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): InactivityTimeLogOut =
            entries.firstOrNull { it.value == value } ?: UNKNOWN.also { android.util.Log.w("InactivityTimeLogOut", "Unknown InactivityTimeLogOut detected: $value") }
    }
}
