package com.dalmetix.android.v6.model

/** The kind of a v6 notification (message). */
enum class NotificationType(val value: Int) {
    SHARE(1),
    EMERGENCY_ACCESS(2),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): NotificationType =
            entries.firstOrNull { it.value == value } ?: UNKNOWN.also { android.util.Log.w("NotificationType", "Unknown NotificationType detected: $value") }
    }
}
