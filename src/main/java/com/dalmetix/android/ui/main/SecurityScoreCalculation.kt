/*
 * Computes the security score by passing Profiles.INSTANCE.allProfile to the given calculator.
 */
package com.dalmetix.android.ui.main

import com.dalmetix.android.ui.profile.Profiles
import unnamed.SecurityScoreCalculator

private suspend fun calculateSecurityScore(securityScoreCalculator: SecurityScoreCalculator): Float =
    securityScoreCalculator.calculateScore(Profiles.INSTANCE.allProfile)
