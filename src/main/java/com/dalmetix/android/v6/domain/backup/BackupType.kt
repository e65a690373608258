package com.dalmetix.android.v6.domain.backup

/** Which vault a backup covers: the business (organization) items or the personal ones. */
enum class BackupType {
    BUSINESS,
    PERSONAL
}
