/*
 * Lists the named stages of a sync as plain enum constants with no fields or behavior, so the
 * declaration order fixes each constant's ordinal().
 */
package com.dalmetix.android.sync.model;

public enum SyncStep {
    SYNC_API,
    DOWNLOAD_DB,
    MERGE_DB,
    VACUUM_DB,
    UPLOAD_DB,
    ACCOUNT_SYNC,
    SITE_SYNC,
    SHARE_SYNC,
    CONTROLLER_SYNC,
    OPEN_APP,
    UPGRADE_DATA_IF_NEEDED,
    REGENERATE_KEYS_IF_NEEDED,
    FIRST_RUN_CHECK,
    SET_DEVICE_SYNCED,
    V6_SYNC_DOWNLOAD,
    V6_MAPPING,
    V6_SYNC_UPLOAD,
    SET_NEW_DB_PASSWORD,
    REPLACE_DB
}
