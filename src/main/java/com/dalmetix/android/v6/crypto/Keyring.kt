/*
 * Builds a user's account key pair and keeps maps of account, container and group key pairs by id,
 * which it uses to encrypt and decrypt byte arrays. The init block derives the account keys from
 * the user's stored keys and a salted string. Both container-adding methods unwrap container keys
 * through those account keys. Each lookup checks the local map first and falls back to the
 * matching suspend provider, whose result is not stored. A missing key yields null rather than an
 * exception.
 */
package com.dalmetix.android.v6.crypto

import com.dalmetix.android.v6.model.UserV6
import unnamed.Gf2mArithmetic
import unnamed.Logger2

class Keyring(
    val user: UserV6,
    saltPrefix: String?,
    val accountKeyProvider: suspend (String) -> KeyPair?,
    val containerKeyProvider: suspend (String) -> KeyPair?,
    val groupKeyProvider: suspend (String) -> KeyPair?
) {
    // User keys
    val accountKeysById = mutableMapOf<String, KeyPair>()
    /**
     * Assigned only in init; used to unwrap container keys and to re-encrypt the private key.
     */
    val accountKeys: KeyPair

    val groupKeysById = mutableMapOf<String, KeyPair>()

    val containerKeysById = mutableMapOf<String, KeyPair>()

    fun addAccountKeys(id: String, publicKey: String): KeyPair {
        // No private key is passed, so this pair is built from the public key alone; adding the
        // same id again replaces the earlier entry.
        val accountKeys = KeyPairFactory.createKeyPair(4, publicKey, null)
        accountKeysById[id] = accountKeys
        return accountKeys
    }

    // The container key is decrypted with the user's own account keys
    suspend fun addContainerKeys(containerId: String, ownerAccountId: String, containerEncryptionKey: String): KeyPair {
        val decryptedContainerKey = accountKeys.decrypt(Gf2mArithmetic.decode(containerEncryptionKey))
        val containerKeys = KeyPairFactory.createKeyPair(
            4,
            Gf2mArithmetic.encode(Gf2mArithmetic.decode(ownerAccountId)),
            Gf2mArithmetic.encode(decryptedContainerKey)
        )
        containerKeysById[containerId] = containerKeys
        return containerKeys
    }

    // The container's private key is wrapped by a key that is itself encrypted with the user's account keys
    suspend fun addContainerKeys(
        containerId: String,
        ownerAccountId: String,
        encryptedPrivateKey: String,
        containerEncryptionKey: String
    ): KeyPair {
        // This intermediate pair is never stored; only its decryption of the wrapped private key
        // is kept.
        val oldContainerKeys = KeyPairFactory.createKeyPair(
            4,
            ownerAccountId,
            Gf2mArithmetic.encode(accountKeys.decrypt(Gf2mArithmetic.decode(containerEncryptionKey)))
        )
        val decryptedContainerKey = oldContainerKeys.decrypt(Gf2mArithmetic.decode(encryptedPrivateKey))
        val containerKeys = KeyPairFactory.createKeyPair(4, ownerAccountId, Gf2mArithmetic.encode(decryptedContainerKey))
        containerKeysById[containerId] = containerKeys
        return containerKeys
    }

    fun addGroupKeys(id: String, publicKey: String): KeyPair {
        val groupKeys = KeyPairFactory.createKeyPair(4, publicKey, null)
        groupKeysById[id] = groupKeys
        return groupKeys
    }

    suspend fun decryptWithContainerKeys(data: ByteArray, containerId: String): ByteArray? {
        // A provider hit is not written to the map, so every later miss for the same id calls the
        // provider again.
        val containerKeys = containerKeysById[containerId] ?: containerKeyProvider(containerId)
        return if (containerKeys != null) {
            containerKeys.decrypt(data)
        } else {
            // Only this decrypt path logs a missing key; the encrypt methods return null silently.
            Logger2.log("No keys found for container $containerId")
            null
        }
    }

    suspend fun encryptWithAccountKeys(data: ByteArray, accountId: String): ByteArray? {
        val keys = accountKeysById[accountId] ?: accountKeyProvider(accountId)
        return keys?.encrypt(data)
    }

    suspend fun encryptWithContainerKeys(data: ByteArray, containerId: String): ByteArray? {
        val containerKeys = containerKeysById[containerId] ?: containerKeyProvider(containerId)
        return containerKeys?.encrypt(data)
    }

    suspend fun encryptWithGroupKeys(data: ByteArray, groupId: String): ByteArray? {
        val groupKeys = groupKeysById[groupId] ?: groupKeyProvider(groupId)
        return if (groupKeys != null) {
            groupKeys.encrypt(data)
        } else {
            null
        }
    }

    suspend fun encryptPrivateKeyWithNewPassphrase(newPassphrase: String, oldPassphrase: String): String {
        return accountKeys.encryptPrivateKeyWithNewPassphrase(newPassphrase, oldPassphrase).value
    }

    init {
        // For example, prefix "p", email "a@b" and salt "s" give "p|a@b|s".
        val accountSalt = saltPrefix + "|" + user.email + "|" + user.salt
        accountKeys = KeyPairFactory.createAccountKeys(user.publicKey, user.privateKey, accountSalt)
        // Registering under the user's own id lets encryptWithAccountKeys for that id be served
        // from the map without calling the provider.
        accountKeysById[user.id] = accountKeys
    }

    companion object
}
