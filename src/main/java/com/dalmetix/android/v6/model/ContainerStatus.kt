package com.dalmetix.android.v6.model

/** Where an account or group stands in a container (invitation, emergency access). */
enum class ContainerStatus(val value: Int) {
    PENDING(1),
    ACCEPTED(2),
    REJECTED(3),
    PENDING_ACCOUNT(4),
    WAITING_EA(5),
    ACCEPTED_EA(6),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): ContainerStatus = unnamed.ContainerStatusMapper.fromValue(value)
    }
}
