/*
 * Marks migration COMPLETE on the server and then in authV6Store, doing nothing when the stored
 * status is already COMPLETE.
 */
package com.dalmetix.android.v6.domain.account

import com.dalmetix.android.http.beans.AccountPatchHttpBean
import com.dalmetix.android.http.beans.MigrationStatus
import unnamed.AuthV6Store2
import unnamed.Logger2

internal suspend fun CreateAccountUseCaseV6.setMigrated() {
	if ((authV6Store as AuthV6Store2).migrationStatus != MigrationStatus.COMPLETE) {
		Logger2.info("setMigrated")
		val accountInfo = AccountPatchHttpBean(null, null, null, null, null, null, null, null, MigrationStatus.COMPLETE)
		// The store changes only after patchAccount returns, so a failed call leaves the status as
		// it was and a later call retries.
		apiV5.patchAccount(accountInfo)
		// records the stored status
		(authV6Store as AuthV6Store2).migrationStatus = MigrationStatus.COMPLETE
	}
}
