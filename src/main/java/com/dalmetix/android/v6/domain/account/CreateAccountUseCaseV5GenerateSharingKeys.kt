/*
 * Generates a key pair and returns its encoded public and private keys. Either may be null or
 * empty; this is only logged against the in-memory email, so callers must check the pair.
 */
package com.dalmetix.android.v6.domain.account

import com.dalmetix.android.store.MemoryStore
import unnamed.CommonUtils
import unnamed.Logger2

internal suspend fun CreateAccountUseCaseV5.generateSharingKeys(): Pair<String?, String?> {
	Logger2.info("generateAccountInfo")
	val keyPair = CommonUtils.generateKeyPair()
	val publicKey = keyPair.publicKey.encoded()
	val privateKey = keyPair.privateKey.encoded()

	if (publicKey.isNullOrEmpty()) {
		Logger2.warn("publicKey is empty for <%s>", MemoryStore.INSTANCE.EMAIL)
	}
	if (privateKey.isNullOrEmpty()) {
		Logger2.warn("privateKey is empty for <%s>", MemoryStore.INSTANCE.EMAIL)
	}
	return Pair(publicKey, privateKey)
}
