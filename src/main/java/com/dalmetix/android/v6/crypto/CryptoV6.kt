/*
 * Wraps a Keyring for the signed-in user and exposes suspend encrypt and decrypt calls that
 * convert between strings, UTF-8 bytes and Base64 text around the keyring's byte-level operations.
 * The keyring gets three loaders from this class (account, container and group), and each passes a
 * null password so keys come from the repositories. Container keys come from the user's
 * container-account note or, without one, from the container's group link plus the user's
 * group-account private key. Each method runs inside a Firebase Performance trace that is stopped
 * before it returns or throws its own null-user error.
 */
package com.dalmetix.android.v6.crypto

import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.v6.repository.AccountRepository
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import com.dalmetix.android.v6.repository.ContainerGroupRepository
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.GroupAccountRepository
import com.dalmetix.android.v6.repository.GroupRepository
import unnamed.AuthV6Store
import unnamed.AuthV6Store2
import unnamed.EncryptedPrivateKey
import unnamed.EncryptedPublicKey
import unnamed.EncryptedString
import unnamed.KeyPairParams
import unnamed.Logger
import com.google.firebase.perf.FirebasePerformance
import unnamed.decodeBase64
import unnamed.encodeBase64
import unnamed.keyPairFromPublicKey
import unnamed.makeKeyPair

/**
 * Takes the auth store as the AuthV6Store interface, but both property initialisers cast it to
 * AuthV6Store2, so the argument must be that type or construction throws ClassCastException.
 */
class CryptoV6(
    authV6Store: AuthV6Store,
    private val containerRepository: ContainerRepository,
    private val accountRepository: AccountRepository,
    private val containerAccountRepository: ContainerAccountRepository,
    private val containerGroupRepository: ContainerGroupRepository,
    private val groupRepository: GroupRepository,
    private val groupAccountRepository: GroupAccountRepository,
) {
    /**
     * Read once at construction; later sign-in changes in the store are not seen by this instance.
     */
    private val user = (authV6Store as AuthV6Store2).user

    /**
     * Null exactly when user is null, so the paired user and keyring guards in each method fail
     * together. If the store's password and MemoryStore's PASSWORD are both null, the `!!` throws
     * a NullPointerException during construction.
     */
    private val keyring = user?.let {
        Keyring(
            it,
            ((authV6Store as AuthV6Store2).password ?: MemoryStore.INSTANCE.PASSWORD)!!,
            { accountId -> loadAccountKeys(accountId, null) },
            ::loadContainerKeys,
            { groupId -> loadGroupKeys(groupId, null) },
        )
    }

    /**
     * Passed to the keyring as its container loader. It returns null when the container can't be
     * fetched, when the container-account fetch fails, or when any link needed on the group path
     * is missing.
     */
    private suspend fun loadContainerKeys(containerId: String): KeyPair? {
        val span = FirebasePerformance.startTrace("loadContainerKeys")

        // Besides guarding, these checks let the compiler treat user and keyring as non-null for
        // the rest of the body.
        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        // A failed fetch is turned into null by getOrNull, so fetch errors and missing containers
        // both end in a null return.
        val container = containerRepository.fetchContainer(containerId).getOrNull() ?: let { span.stop(); return null }
        val containerAccountResult = containerAccountRepository.fetchContainerAccount(containerId, keyring.user.id)
        // Only a failed fetch stops here; a successful fetch with no record or no note falls
        // through to the group path below.
        if (containerAccountResult.isFailure) {
            span.stop()
            return null
        }

        val note = containerAccountResult.getOrNull()?.note

        // With a note, the container's keys are built from its public key and that note alone; no
        // group lookups are made.
        val result = if (note != null) {
            val keys = keyring.addContainerKeys(containerId, container.publicKey, note)
            keys
        } else {
            // Group path: the container must be linked to a group, and that link's description is
            // used as the container's private key material.
            val containerGroup = containerGroupRepository.getByContainerId(containerId) ?: let { span.stop(); return null }
            // Each elvis chain logs at info level and then returns null after stopping the trace.
            val containerGroupPrivateKey = containerGroup.description ?: let {
                Logger.info("containerGroupPrivateKey is null"); null
            } ?: let { span.stop(); return null }
            // Looks up the current user's membership in the linked group; its privateKey is the
            // fourth argument to addContainerKeys.
            val groupAccountPrivateKey = groupAccountRepository.getGroupAccount(containerGroup.group, keyring.user.id)?.privateKey ?: let {
                Logger.info("groupAccountPrivateKey is null"); null
            } ?: let { span.stop(); return null }
            keyring.addContainerKeys(
                containerId,
                container.publicKey,
                containerGroupPrivateKey,
                groupAccountPrivateKey
            )
        }
        span.stop()
        return result
    }

    /**
     * Expects Base64 input, decodes it, decrypts it with the container keys under keyId and reads
     * the plaintext as UTF-8. A null result from the keyring is logged as an error and returned as
     * null.
     */
    suspend fun decryptWithContainerKeys(data: String, keyId: String): String? {
        val span = FirebasePerformance.startTrace("decryptWithContainerKeys")

        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        val result = keyring.decryptWithContainerKeys(data.decodeBase64(), keyId)?.let { String(it, Charsets.UTF_8) } ?: let {
            Logger.error("decryptWithContainerKeys failed"); null
        }
        span.stop()
        return result
    }

    /**
     * Works on raw bytes with the account keys and has no null path; only the result size is
     * logged, never its content.
     */
    suspend fun decryptWithUserKeys(data: ByteArray): ByteArray {
        val span = FirebasePerformance.startTrace("decryptWithUserKeys")

        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        val result = keyring.accountKeys.decrypt(data).also {
            Logger.info("decryptWithUserKeys result size: ${it.size}")
        }
        span.stop()
        return result
    }

    /**
     * The current passphrase is built from the stored user's email and salt, while the new one
     * uses the email and salt arguments, so a caller changing email and password together passes
     * the new values here.
     */
    suspend fun encryptPrivateKeyWithNewPassword(email: String, oldPassword: String, newPassword: String, salt: String): EncryptedPrivateKey {
        val span = FirebasePerformance.startTrace("encryptPrivateKeyWithNewPassword")
        user ?: throw RuntimeException("User or keyring is null, user: $user, keyring: $keyring").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null, user: $user, keyring: $keyring").also { span.stop() }
        // The private key is locked with "password|email|salt" (as at sign-up and sign-in): the
        // current one opens it, and the new password with the given email and salt locks it again.
        val newKeyId = "$oldPassword|${user.email}|${user.salt}"
        val newPassphrase = "$newPassword|$email|$salt"
        // Delegates so the re-encryption runs in encryptPrivateKeyWithNewPassphrase, which starts
        // its own nested trace.
        val result = encryptPrivateKeyWithNewPassphrase(newKeyId, newPassphrase)
        span.stop()
        return result
    }

    /**
     * keyId must be the full current passphrase, as encryptPrivateKeyWithNewPassword builds it;
     * the keyring's output is wrapped as an EncryptedPrivateKey.
     */
    suspend fun encryptPrivateKeyWithNewPassphrase(keyId: String, passphrase: String): EncryptedPrivateKey {
        val span = FirebasePerformance.startTrace("encryptPrivateKeyWithNewPassword")

        user ?: throw RuntimeException("User or keyring is null, user: $user, keyring: $keyring").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null, user: $user, keyring: $keyring").also { span.stop() }

        val result = EncryptedPrivateKey(keyring.encryptPrivateKeyWithNewPassphrase(keyId, passphrase))
        span.stop()
        return result
    }

    /**
     * Returns the ciphertext as Base64, or null (logged at info) when the keyring gives no result
     * for keyId.
     */
    suspend fun encryptWithAccountKeys(data: ByteArray, keyId: String): String? {
        val span = FirebasePerformance.startTrace("encryptWithAccountKeys")

        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        val result = keyring.encryptWithAccountKeys(data, keyId) ?: let {
            Logger.info("cannot encryptWithAccountKeys"); null
        }
        span.stop()
        return result?.encodeBase64()
    }

    /**
     * Inverse of decryptWithContainerKeys: UTF-8 encodes the text, encrypts it with the container
     * keys for keyId and Base64-encodes the result.
     */
    suspend fun encryptWithContainerKeys(data: String, keyId: String): String? {
        val span = FirebasePerformance.startTrace("encryptWithContainerKeys")

        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        val result = keyring.encryptWithContainerKeys(data.encodeToByteArray(), keyId) ?: let {
            Logger.error("encryptWithContainerKeys failed"); null
        }
        span.stop()
        return result?.encodeBase64()
    }

    /**
     * Same shape as encryptWithAccountKeys but uses the group keys stored under keyId.
     */
    suspend fun encryptWithGroupKeys(data: ByteArray, keyId: String): String? {
        val span = FirebasePerformance.startTrace("encryptWithGroupKeys")

        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        val result = keyring.encryptWithGroupKeys(data, keyId) ?: let {
            Logger.info("cannot encryptWithGroupKeys"); null
        }
        span.stop()
        return result?.encodeBase64()
    }

    /**
     * Needs no user or keyring: a key pair is built from the given public key alone, with the same
     * argument 6 used when container keys are made.
     */
    suspend fun encryptWithPublicKey(data: String, key: String): String {
        val span = FirebasePerformance.startTrace("encryptWithPublicKey")

        val keyPair = keyPairFromPublicKey(6, key, null)
        val result = keyPair.encrypt(data.encodeToByteArray()).encodeBase64()
        span.stop()
        return result
    }

    /**
     * Byte overload of the string version above, skipping the UTF-8 step.
     */
    suspend fun encryptWithPublicKey(data: ByteArray, key: String): String {
        val span = FirebasePerformance.startTrace("encryptWithPublicKey")

        val result = keyPairFromPublicKey(6, key, null).encrypt(data).encodeBase64()
        span.stop()
        return result
    }

    /**
     * Base64 of the account-key ciphertext, wrapped so callers can't mix it up with plain strings;
     * makeContainerKeys uses it to protect new private keys.
     */
    suspend fun encryptWithUserKeys(data: ByteArray): EncryptedString {
        val span = FirebasePerformance.startTrace("encryptWithUserKeys")

        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        val result = EncryptedString(keyring.accountKeys.encrypt(data).encodeBase64())
        span.stop()
        return result
    }

    /**
     * With a password, that value is handed to the keyring directly. Without one, as in the
     * keyring's own loader call, the account's public key is fetched, and a missing account or
     * public key gives null.
     */
    suspend fun loadAccountKeys(accountId: String, password: String?): KeyPair? {
        val span = FirebasePerformance.startTrace("loadAccountKeys")

        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        val result = if (password != null) {
            keyring.addAccountKeys(accountId, password)
        } else {
            val account = accountRepository.fetchAccount(accountId).getOrNull() ?: let { span.stop(); return null }
            val publicKey = account.publicKey ?: let { span.stop(); return null }
            keyring.addAccountKeys(accountId, publicKey)
        }
        span.stop()
        return result
    }

    /**
     * Mirrors loadAccountKeys for groups, but a missing group public key is logged before
     * returning null.
     */
    suspend fun loadGroupKeys(keyId: String, password: String?): KeyPair? {
        val span = FirebasePerformance.startTrace("loadGroupKeys")

        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        val result = if (password != null) {
            keyring.addGroupKeys(keyId, password)
        } else {
            val group = groupRepository.fetchGroup(keyId).getOrNull() ?: let { span.stop(); return null }
            val groupPublicKey = group.publicKey ?: let {
                Logger.info("groupPublicKey is null"); null
            } ?: let { span.stop(); return null }
            keyring.addGroupKeys(keyId, groupPublicKey)
        }
        span.stop()
        return result
    }

    /**
     * Creates a fresh pair and caches it in the keyring under containerId before encoding, so
     * later container encrypt and decrypt calls for that id find it without a repository load.
     */
    suspend fun makeContainerKeys(containerId: String): Pair<EncryptedPublicKey, EncryptedPrivateKey> {
        val span = FirebasePerformance.startTrace("makeContainerKeys")

        user ?: throw RuntimeException("User or keyring is null").also { span.stop() }
        keyring ?: throw RuntimeException("User or keyring is null").also { span.stop() }

        Logger.info("makeContainerKeys for containerId: $containerId")
        val keys = makeKeyPair(KeyPairParams(6, user.email, null))
        keyring.containerKeysById[containerId] = keys
        // The `!!` throws if the generated pair lacks either half.
        val publicKeyBytes = keys.publicKey!!.encoded
        val privateKeyBytes = keys.privateKey!!.encoded
        val encryptedPublicKey = EncryptedPublicKey(publicKeyBytes.encodeBase64())
        // The private key is stored only as account-key ciphertext, so only holders of the user's
        // account keys can recover it.
        val encryptedPrivateKey = EncryptedPrivateKey(encryptWithUserKeys(privateKeyBytes).value)
        val result = Pair(encryptedPublicKey, encryptedPrivateKey)
        span.stop()
        return result
    }

    companion object {
        /**
         * Static and keyring-free, for key creation before any user exists. Both halves are only
         * Base64-encoded here, and the log records just whether a password was given, never its
         * value.
         */
        fun makeKeys(email: String, password: String?): Pair<EncryptedPublicKey, EncryptedPrivateKey> {
            val span = FirebasePerformance.startTrace("makeKeys")

            Logger.info("makeKeys, email: $email, passphrase exists: ${!password.isNullOrEmpty()}")
            val keys = makeKeyPair(KeyPairParams(4, email, password))
            val encryptedPublicKey = keys.publicKey!!.encoded.encodeBase64()
            val encryptedPrivateKey = keys.privateKey!!.encoded.encodeBase64()
            val result = Pair(EncryptedPublicKey(encryptedPublicKey), EncryptedPrivateKey(encryptedPrivateKey))
            span.stop()
            return result
        }

        suspend fun makeKeysAndEncryptPrivateKey(email: String, password: String): Pair<EncryptedPublicKey, EncryptedPrivateKey> {
            val span = FirebasePerformance.startTrace("makeKeysAndEncryptPrivateKey")

            Logger.info("makeKeysAndEncryptPrivateKey")
            // The email goes in the params with a null password; the password is passed separately
            // to KeyringCompanion.
            val params = KeyPairParams(6, email, null)
            password.decodeBase64()
            // The trace is stopped in also, which runs only when the call returns normally.
            return KeyringCompanion.makeKeysAndEncryptPrivateKey(params, password).also { span.stop() }
        }
    }
}
