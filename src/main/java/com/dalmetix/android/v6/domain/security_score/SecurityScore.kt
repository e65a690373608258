package com.dalmetix.android.v6.domain.security_score

import com.dalmetix.android.v6.database.model.SecureItemV6

/**
 * The security score of a profile's items: [score] from 0 to 100, how many items were counted
 * (items the user ignores are left out) and how many of those are compromised, weak, old and
 * reused, with the items of each kind (ignored ones included).
 */
data class SecurityScore(
    val score: Int,
    val counted: Int,
    val compromised: Int,
    val weak: Int,
    val old: Int,
    val reused: Int,
    val compromisedItems: List<SecureItemV6>,
    val weakItems: List<SecureItemV6>,
    val oldItems: List<SecureItemV6>,
    val reusedItems: List<SecureItemV6>,
)
