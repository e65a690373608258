package com.dalmetix.android.v6.model

/** Whether a v6 item is shared, and by whom. */
enum class SharedStatusV6(val value: Int) {
    NOT(0),
    SHARED(1),
    SHARED_BY_ME(2),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): SharedStatusV6 = unnamed.SharedStatusConverter.fromValue(value)
    }
}
