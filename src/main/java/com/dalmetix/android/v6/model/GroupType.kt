package com.dalmetix.android.v6.model

/** The kind of an organization group. */
enum class GroupType(val value: Int) {
    CUSTOM(1),
    ALL_MEMBERS(2),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): GroupType = unnamed.GroupTypeUtils.groupTypeFromValue(value)
    }
}
