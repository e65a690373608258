package com.dalmetix.android.v6.crypto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AsymmetricPrivateKey
import unnamed.AsymmetricPublicKey
import unnamed.EncryptedPrivateKey

class KeyPair(val publicKey: AsymmetricPublicKey?, val privateKey: AsymmetricPrivateKey?, val passphrase: String) {
    /**
     * Both crypto calls run on Dispatchers.IO, so a caller on the main thread suspends instead of
     * blocking.
     */
    suspend fun encrypt(bytes: ByteArray): ByteArray = withContext(Dispatchers.IO) { encryptBlock(bytes) }

    suspend fun decrypt(bytes: ByteArray): ByteArray = withContext(Dispatchers.IO) { decryptBlock(bytes) }

    suspend fun encryptPrivateKeyWithNewPassphrase(privateKeyText: String, newPassphrase: String): EncryptedPrivateKey =
        withContext(Dispatchers.IO) { encryptPrivateKeyBlock(privateKeyText, newPassphrase) }
}
