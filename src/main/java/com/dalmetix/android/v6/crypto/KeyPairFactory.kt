package com.dalmetix.android.v6.crypto

import org.pgpainless.key.util.KeyRingUtils
import unnamed.KeyPairParams
import unnamed.makeKeyPair
import unnamed.readPublicKeys
import unnamed.readSecretKeys

/** The key pairs the keyring works with, read from the Base64 key texts of the v6 API. */
object KeyPairFactory {
    /**
     * Public key only for account and group keys (they encrypt). With a private key (a container's,
     * already unwrapped), its own public part is used and the other argument only names the owner.
     */
    fun createKeyPair(version: Int, publicKey: String?, privateKey: String?): KeyPair {
        if (privateKey == null) return KeyPair(publicKey?.let(::readPublicKeys), null, null)
        val secretKeys = readSecretKeys(privateKey)
        return KeyPair(KeyRingUtils.publicKeyRingFrom(secretKeys), secretKeys, null)
    }

    /** The user's own keys; the private key is unlocked with the account passphrase. */
    fun createAccountKeys(publicKey: String, privateKey: String, passphrase: String): KeyPair =
        KeyPair(readPublicKeys(publicKey), readSecretKeys(privateKey), passphrase)

    fun generate(params: KeyPairParams): KeyPair = makeKeyPair(params)
}
