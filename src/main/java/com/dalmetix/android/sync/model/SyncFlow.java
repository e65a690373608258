/*
 * Lists the ordered sync steps for each kind of sync: full and background runs, sign-in, master
 * password changes and the v6 vault sync. Callers take a fresh queue of a flow's steps and consume
 * it in order. Consuming the queue never alters the flow.
 */
package com.dalmetix.android.sync.model;

import static com.dalmetix.android.sync.model.SyncStep.*;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public enum SyncFlow {
    FULL(
            SYNC_API,
            ACCOUNT_SYNC,
            DOWNLOAD_DB,
            MERGE_DB,
            VACUUM_DB,
            UPGRADE_DATA_IF_NEEDED,
            REGENERATE_KEYS_IF_NEEDED,
            SHARE_SYNC,
            SITE_SYNC,
            FIRST_RUN_CHECK,
            UPLOAD_DB,
            CONTROLLER_SYNC,
            SET_DEVICE_SYNCED,
            OPEN_APP
    ),
    /**
     * Same as FULL except that VACUUM_DB is left out.
     */
    BACKGROUND(
            SYNC_API,
            ACCOUNT_SYNC,
            DOWNLOAD_DB,
            MERGE_DB,
            UPGRADE_DATA_IF_NEEDED,
            REGENERATE_KEYS_IF_NEEDED,
            SHARE_SYNC,
            SITE_SYNC,
            FIRST_RUN_CHECK,
            UPLOAD_DB,
            CONTROLLER_SYNC,
            SET_DEVICE_SYNCED,
            OPEN_APP
    ),
    /**
     * A new device replaces its database instead of merging, and runs ACCOUNT_SYNC after the
     * download. The v6 vault comes before FIRST_RUN_CHECK, which then finds its identity.
     */
    SIGN_IN_FOR_NEW_DEVICE(
            SYNC_API,
            DOWNLOAD_DB,
            REPLACE_DB,
            ACCOUNT_SYNC,
            UPGRADE_DATA_IF_NEEDED,
            REGENERATE_KEYS_IF_NEEDED,
            SITE_SYNC,
            V6_SYNC_DOWNLOAD,
            V6_MAPPING,
            FIRST_RUN_CHECK,
            UPLOAD_DB,
            CONTROLLER_SYNC, 
            SET_DEVICE_SYNCED,
            OPEN_APP
    ),
    /**
     * Here OPEN_APP comes third, before the database download, and UPLOAD_DB comes last, after
     * SET_DEVICE_SYNCED.
     */
    SIGN_IN_FOR_EXISTING_DEVICE(
            SYNC_API,
            ACCOUNT_SYNC,
            OPEN_APP,
            DOWNLOAD_DB,
            MERGE_DB,
            UPGRADE_DATA_IF_NEEDED,
            CONTROLLER_SYNC,
            REGENERATE_KEYS_IF_NEEDED,
            SHARE_SYNC,
            SITE_SYNC,
            FIRST_RUN_CHECK,
            SET_DEVICE_SYNCED,
            UPLOAD_DB
    ),
    /**
     * The new database password is set after the merge and before the app opens and the upload
     * runs.
     */
    CHANGE_MASTER_PASSWORD(
            SYNC_API,
            DOWNLOAD_DB,
            MERGE_DB,
            SET_NEW_DB_PASSWORD,
            SET_DEVICE_SYNCED,
            OPEN_APP,
            UPLOAD_DB
    ),
    /**
     * MERGE_DB and OPEN_APP each appear twice. A first merge, password change and app opening run
     * before SYNC_API, and a second download and merge follow.
     */
    CONFIRM_CHANGED_MASTER_PASSWORD(
            MERGE_DB,
            SET_NEW_DB_PASSWORD,
            OPEN_APP,
            SYNC_API,
            ACCOUNT_SYNC,
            DOWNLOAD_DB,
            MERGE_DB,
            CONTROLLER_SYNC,
            SET_DEVICE_SYNCED,
            UPLOAD_DB,
            OPEN_APP
    ),
    /**
     * Replaces the local database with the downloaded one instead of merging, and has no upload
     * step.
     */
    MASTER_PASSWORD_CHANGED(
            SYNC_API,
            DOWNLOAD_DB,
            REPLACE_DB,
            SET_DEVICE_SYNCED,
            OPEN_APP
    ),
    /**
     * Only the v6 vault steps, in order: download, mapping, then upload.
     */
    V6_SYNC(
            V6_SYNC_DOWNLOAD,
            V6_MAPPING,
            V6_SYNC_UPLOAD
    ),
    ;

    private final List<SyncStep> syncSteps;

    SyncFlow(SyncStep... steps) {
        // The steps are copied into a list once, when the constant is created.
        this.syncSteps = new LinkedList<>(Arrays.asList(steps));
    }

    public Queue<SyncStep> getSyncSteps() {
        // Each call returns a new LinkedList, so polling the queue leaves the stored steps intact
        // for later calls.
        return new LinkedList<>(syncSteps);
    }
}
