/*
 * Rebuilds the encrypted database for a new account by closing and deleting any existing one, then
 * opening a fresh one with the in-memory database key. It then writes the user row, two settings,
 * four per-email configuration values in the non-secure database and the sharing key pair. The
 * returned Boolean comes only from the final sharing keys insertOrUpdate.
 */
package com.dalmetix.android.v6.domain.account

import unnamed.DatabaseHelper
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.database.beans.SharingKeys
import com.dalmetix.android.database.beans.UserInfo
import com.dalmetix.android.store.MemoryStore
import unnamed.Clock
import unnamed.ConfigurationRepository
import unnamed.DaoUpdater
import unnamed.Logger2
import unnamed.OrmRepository
import unnamed.DalmeTixDao
import unnamed.SecureDatabaseHelper
import unnamed.SettingsRepository

internal suspend fun CreateAccountUseCaseV5.createDatabaseAndFillWithDefaultData(
	email: String,
	publicKey: String,
	privateKey: String
): Boolean {
	Logger2.info("createDatabase")
	val helperNonSecure = DatabaseHelperNonSecure.getInstance(context)
	// Any open secure instance is closed before its file is deleted, so the deletion does not
	// happen under a live connection.
	if (SecureDatabaseHelper.isInstanceOpen()) {
		SecureDatabaseHelper.getInstance().close()
	}
	SecureDatabaseHelper.getDatabaseFile(context).delete()
	// Opened with MemoryStore.INSTANCE.DATABASE_KEY, which must already be set.
	val helper = DatabaseHelper.getHelper(context, MemoryStore.INSTANCE.DATABASE_KEY)

	// create UserInfo
	val userInfoDao = DaoUpdater(helper.getDao(UserInfo::class.java))
	UserInfo(email).run {
		lastModifiedDate = Clock.now()
		userInfoDao.save(this)
	}
	// The updater is switched off only after the initial UserInfo row has been saved through it.
	userInfoDao.setEnabled(false)

	// set default values
	SettingsRepository(helper).run {
		saveSetting("auto_login", "1")
		saveSetting("auto_store_data", "1")
	}

	// set default configuration
	val sharingKeysRepository = ConfigurationRepository(helperNonSecure)
	// These values live in the non-secure database keyed by email, apart from the two settings
	// inside the encrypted one.
	sharingKeysRepository.upsertConfiguration(email, "auto_lock", "3")
	sharingKeysRepository.upsertConfiguration(email, "remember_email", "1")
	sharingKeysRepository.upsertConfiguration(email, "push_notifications", "0")
	sharingKeysRepository.upsertConfiguration(email, "marketing_email_opt_in_required", "true")

	// set SharingKeys
	val sharingKeysDao: OrmRepository = DalmeTixDao(helper.getDao(SharingKeys::class.java))
	val sharingKeys = SharingKeys(email)
	// Both keys are stored as the UTF-8 bytes of the strings exactly as passed in.
	sharingKeys.publicKey = publicKey.toByteArray()
	sharingKeys.privateKey = privateKey.toByteArray()
	sharingKeys.setLastModifiedDate(Clock.now())
	return sharingKeysDao.insertOrUpdate(sharingKeys)
}
