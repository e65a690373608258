/*
 * Registers an account on the v5 API by sending the email, the Gf2mArithmetic-encoded public key
 * and the installation id, then saves the email to prefs. A 400 error with id 600 is turned into
 * an account-reset or account-exists error.
 */
package com.dalmetix.android.v6.domain.account

import com.dalmetix.android.http.beans.AuthenticationHttpBean
import com.dalmetix.android.http.exception.ApiErrorException
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.auth.core.AccountAlreadyExistsException
import com.dalmetix.android.ui.auth.core.AccountResetException
import unnamed.Gf2mArithmetic
import unnamed.Logger2
import unnamed.PrefsRepository

internal suspend fun CreateAccountUseCaseV5.createAccountOnV5Api(email: String, publicKey: String) {
	Logger2.info("createAccountOnV5Api")
	try {
		val accountInfo = AuthenticationHttpBean().apply {
			setPublicKey(Gf2mArithmetic.encode(publicKey.toByteArray()))
			setEmail(email)
			setInstallation(MemoryStore.INSTANCE.INSTALLATION_UUID)
		}
		v5Api.authenticate(accountInfo)
		(userPrefsDataStore as PrefsRepository).setEmail(email)
	} catch (e: Exception) {
		// Only this code and id pair is mapped; any other failure is rethrown unchanged.
		if (e is ApiErrorException && e.code == 400 && e.id == 600) {
			MemoryStore.INSTANCE.EMAIL = email
			val accountStatus = v5Api.checkAccount2(email, null).accountStatusHttpBean
			// A null status bean counts as existing: version 0 gives AccountResetException,
			// version 2 or a null bean gives AccountAlreadyExistsException.
			when (accountStatus != null && accountStatus.masterPasswordVersion == 0) {
				true -> throw AccountResetException()
				false -> throw AccountAlreadyExistsException()
			}
		} else {
			throw e
		}
	} finally {
		// Runs on success and on both error paths, so EMAIL always holds the attempted address
		// afterwards.
		MemoryStore.INSTANCE.EMAIL = email
	}
}
