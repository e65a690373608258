package com.dalmetix.android.v6.model

/** What an account may do with a v6 container or item, as the server numbers it. */
enum class PermissionV6(val value: Int) {
    OWNER(1),
    EDITOR(2),
    READONLY_VISIBLE(3),
    READONLY_HIDDEN(4),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): PermissionV6 =
            entries.firstOrNull { it.value == value } ?: UNKNOWN.also { android.util.Log.w("PermissionV6", "Unknown PermissionV6 detected: $value") }
    }
}
