package com.dalmetix.android.v6.model

/** The account's appearance setting. */
enum class AppearanceTheme(val value: Int) {
    SYSTEM(0),
    LIGHT(1),
    DARK(2),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): AppearanceTheme =
            entries.firstOrNull { it.value == value } ?: UNKNOWN.also { android.util.Log.w("AppearanceTheme", "Unknown AppearanceTheme detected: $value") }
    }
}
