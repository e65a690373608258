package com.dalmetix.android.http.beans

/** Where an account stands in its move to the v6 vault ("pb6_migration_state"; sent by name). */
enum class MigrationStatus {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETE,
    DISABLED
}
