/*
 * Sends a v5 account patch in which the only non-null field is the public key, encoded as at
 * account creation, and returns the server response.
 */
package com.dalmetix.android.v6.domain.account

import com.dalmetix.android.http.beans.AccountPatchHttpBean
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import unnamed.Gf2mArithmetic
import unnamed.Logger2

internal suspend fun CreateAccountUseCaseV5.patchAccountWithPublicKey(publicKey: String): ServerResponseHttpBean {
	Logger2.info("patchAccount")
	val serverResponseHttpBean = AccountPatchHttpBean(
		null, null, Gf2mArithmetic.encode(publicKey.toByteArray()), null, null, null, null, null, null
	)
	return v5Api.patchAccount(serverResponseHttpBean)
}
