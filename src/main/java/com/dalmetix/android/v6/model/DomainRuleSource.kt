package com.dalmetix.android.v6.model

/** Where an equivalent-domain rule comes from (the domain_rule table's source column: global rules are 0, as its SQL reads them). */
enum class DomainRuleSource(val value: Int) {
    GLOBAL(0),
    CUSTOM(1),
    UNKNOWN(-1);

    companion object {

        /** The constant whose value the server sent; an unknown value is logged and maps to UNKNOWN. */
        @JvmStatic
        fun fromValue(value: Int): DomainRuleSource = unnamed.DomainRuleSourceLookup.fromValue(value)
    }
}
