package com.dalmetix.android.v6.model

/** The kind of a v6 container. */
enum class ContainerType(val value: Int) {
    PERSONAL(1),
    SHARE(2),
    WORK(3),
    ORGANIZATION(4),
    EMERGENCY_ACCESS(5),
    GROUP(6),
    INVITE(7),
    LINK_PERSONAL(8),
    LINK_ORGANIZATION(9),
    LINK_ORG_GROUP(10),
    PERSONAL_AND_ALL_ORGANIZATIONS(11),
    UNKNOWN(-1);

    companion object {
        /** Short name of [EMERGENCY_ACCESS]. */
        @JvmField
        val EA = EMERGENCY_ACCESS

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): ContainerType =
            entries.firstOrNull { it.value == value } ?: UNKNOWN.also { android.util.Log.w("ContainerType", "Unknown ContainerType detected: $value") }
    }
}
