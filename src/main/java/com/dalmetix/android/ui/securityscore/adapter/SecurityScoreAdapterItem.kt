package com.dalmetix.android.ui.securityscore.adapter

import com.dalmetix.android.database.beans.SecureItem

/** A row of the v6 security score list: one of the items the score lists. */
data class SecurityScoreAdapterItem(val secureItem: SecureItem)
