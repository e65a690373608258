package com.dalmetix.android.v6.model

import com.dalmetix.android.ui.emergency.model.WaitingPeriod

/** How long an emergency contact waits before access is granted. */
enum class ContainerWaitingPeriod(val value: Int) {
    IMMEDIATELY(0),
    HOURS_4(1),
    HOURS_12(2),
    HOURS_24(3),
    DAYS_2(4),
    DAYS_5(5),
    DAYS_7(6),
    DAYS_14(7),
    DAYS_21(8),
    DAYS_30(9),
    UNKNOWN(-1);

    /** The v5 waiting period of the same name; UNKNOWN has none. */
    fun mapToV5(): WaitingPeriod? = if (this == UNKNOWN) null else WaitingPeriod.valueOf(name)

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): ContainerWaitingPeriod =
            entries.firstOrNull { it.value == value } ?: UNKNOWN.also { android.util.Log.w("ContainerWaitingPeriod", "Unknown ContainerWaitingPeriod detected: $value") }
    }
}
