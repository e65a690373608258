package com.dalmetix.android.v6.model

/** What a member may do in an organization group. */
enum class GroupPermission(val value: Int) {
    MEMBER(1),
    MANAGER(2),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): GroupPermission = unnamed.GroupPermissionLookup.fromValue(value)
    }
}
