/*
 * Re-encrypts a stored private key under a new passphrase, and generates fresh key pairs whose
 * private half is returned only in passphrase-encrypted base64 form.
 */
package com.dalmetix.android.v6.crypto

import unnamed.EncryptedPublicKey
import unnamed.EncryptedPrivateKey
import unnamed.Gf2mArithmetic
import unnamed.KeyPairParams
import unnamed.Logger2
import unnamed.readSecretKeys

object KeyringCompanion {
    suspend fun encryptPrivateKeyWithNewPassphrase(
        passphrase: String?,
        privateKeyText: String,
        newPassphrase: String
    ): EncryptedPrivateKey {
        Logger2.log("encryptPrivateKeyWithNewPassphrase")
        // The constructor gets the old passphrase as given, while the re-encryption call gets it
        // with null turned into an empty string.
        return KeyPair(null, readSecretKeys(privateKeyText), passphrase).encryptPrivateKeyWithNewPassphrase(passphrase.orEmpty(), newPassphrase)
    }

    // Returns the base64 public key and the base64 private key encrypted to "passphrase", the account public key every caller passes.
    suspend fun makeKeysAndEncryptPrivateKey(keySpec: KeyPairParams, passphrase: String?): Pair<EncryptedPublicKey, EncryptedPrivateKey> {
        val generateKeyPair = KeyPairFactory.generate(keySpec)
        // Each !! here throws NullPointerException if generation produced no key or no encoding.
        val publicKeyText = Gf2mArithmetic.toBase64(generateKeyPair.publicKey!!.encoded)
        val privateKeyBytes = generateKeyPair.privateKey!!.encoded
        // The raw private key bytes are not returned; only their encryption under the
        // passphrase-derived key pair is.
        val encryptedPrivateKeyText = Gf2mArithmetic.toBase64(
            KeyPairFactory.createKeyPair(6, passphrase, null).encrypt(privateKeyBytes!!)
        )
        val publicKey = EncryptedPublicKey(publicKeyText)
        val privateKey = EncryptedPrivateKey(encryptedPrivateKeyText)
        return Pair(publicKey, privateKey)
    }
}
