package com.dalmetix.android.v6.model

/** Where an equivalent-domain rule comes from. */
enum class DomainRuleSource(val value: Int) {
    GLOBAL(1),
    CUSTOM(2),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): DomainRuleSource = unnamed.DomainRuleSourceLookup.fromValue(value)
    }
}
