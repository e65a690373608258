/*
 * Wraps an OpenPGP key pair, or a bare passphrase, so callers can encrypt and decrypt byte arrays
 * and re-protect the secret key under a new passphrase through PGPainless. Each public suspend
 * function moves its work onto the IO dispatcher and calls a private blocking counterpart.
 * Encryption uses the public key when present and otherwise the passphrase, while decryption uses
 * the passphrase only when there is no private key. One protector helper builds the password-based
 * unlocker used both for decryption and for changing the passphrase.
 */
package com.dalmetix.android.v6.crypto

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.bouncycastle.util.io.Streams
import org.pgpainless.PGPainless
import org.pgpainless.algorithm.HashAlgorithm
import org.pgpainless.algorithm.SymmetricKeyAlgorithm
import org.pgpainless.decryption_verification.ConsumerOptions
import org.pgpainless.encryption_signing.EncryptionOptions
import org.pgpainless.encryption_signing.ProducerOptions
import org.pgpainless.key.protection.KeyRingProtectionSettings
import org.pgpainless.key.protection.PasswordBasedSecretKeyRingProtector
import org.pgpainless.key.protection.SecretKeyRingProtector
import org.pgpainless.key.util.KeyRingUtils
import unnamed.DebugLog
import unnamed.encodeBase64
import unnamed.EncryptedPrivateKey
import org.pgpainless.util.Passphrase
import org.pgpainless.key.protection.passphrase_provider.SolitaryPassphraseProvider as PassphraseProvider
import org.bouncycastle.openpgp.PGPPublicKeyRing as PublicKeyRing
import org.bouncycastle.openpgp.PGPSecretKeyRing as SecretKeyRing

/**
 * All three values are nullable; the combination present picks the mode, so a public key alone can
 * only encrypt, and a passphrase with no keys encrypts and decrypts symmetrically.
 */
class KeyPair(val publicKey: PublicKeyRing?, val privateKey: SecretKeyRing?, val passphrase: String?) {
    /**
     * The IO dispatcher keeps the blocking stream piping off the caller's thread.
     */
    suspend fun encrypt(bytes: ByteArray): ByteArray = withContext(Dispatchers.IO) { encryptBlock(bytes) }

    suspend fun decrypt(bytes: ByteArray): ByteArray = withContext(Dispatchers.IO) { decryptBlock(bytes) }

    suspend fun encryptPrivateKeyWithNewPassphrase(oldPassphrase: String, newPassphrase: String): EncryptedPrivateKey =
        withContext(Dispatchers.IO) { encryptPrivateKeyBlock(oldPassphrase, newPassphrase) }

    private fun decryptBlock(binary: ByteArray): ByteArray {
        val options = ConsumerOptions.get()
        if (privateKey == null && passphrase != null) {
            // Passphrase-only keys decrypt what they encrypted with the passphrase.
            options.addDecryptionPassphrase(Passphrase.fromPassword(passphrase))
        } else {
            // A null passphrase means the key is used without unlocking. A private key is
            // required here, and the `!!` throws when it is absent.
            val protector = if (passphrase != null) protector(passphrase) else SecretKeyRingProtector.unprotectedKeys()
            options.addDecryptionKey(privateKey!!, protector)
        }
        // When a public key is present, signatures made by it are checked while the stream is
        // read.
        if (publicKey != null) options.addVerificationCert(publicKey)
        // PGPainless tells binary, armored and cleartext-signed input apart itself.
        val decryptionStream = PGPainless.decryptAndOrVerify().onInputStream(ByteArrayInputStream(binary)).withOptions(options)
        val decryptedStream = ByteArrayOutputStream()
        Streams.pipeAll(decryptionStream, decryptedStream)
        // The stream is closed only after pipeAll has read it to the end.
        decryptionStream.close()
        return decryptedStream.toByteArray()
    }

    private fun encryptBlock(binary: ByteArray): ByteArray {
        val ciphertext = ByteArrayOutputStream()
        // AES-128 is forced regardless of the algorithms the recipient key prefers.
        val encryptionOptions = EncryptionOptions().overrideEncryptionAlgorithm(SymmetricKeyAlgorithm.AES_128)
        // Every encryption-capable subkey becomes a recipient, so any one of them can decrypt the
        // result; an expired key or one without such a subkey throws.
        if (publicKey != null) encryptionOptions.addRecipient(publicKey)
        else if (passphrase != null) encryptionOptions.addPassphrase(Passphrase.fromPassword(passphrase))
        // Binary output, which decrypt reads as a binary message.
        val out = PGPainless.encryptAndOrSign().onOutputStream(ciphertext)
            .withOptions(ProducerOptions.encrypt(encryptionOptions).setAsciiArmor(false))
        Streams.pipeAll(ByteArrayInputStream(binary), out)
        // Closing finishes writing the encrypted packets into ciphertext; the result below is read
        // only after this.
        out.close()
        val result = out.result
        DebugLog.log("encrypt result: ${result.encryptionAlgorithm}, ${result.compressionAlgorithm}, recipients: ${result.recipients}")
        return ciphertext.toByteArray()
    }

    private fun encryptPrivateKeyBlock(oldPassphrase: String, newPassphrase: String): EncryptedPrivateKey {
        // Throws when the pair has no private key.
        val secretKeys = privateKey!!
        // A null key ID re-protects every secret key in the ring, unlocking each with the old
        // passphrase and locking it with the new one; the returned ring is then encoded to bytes.
        val encoded = KeyRingUtils.changePassphrase(null, secretKeys, protector(oldPassphrase), protector(newPassphrase)).encoded
        return EncryptedPrivateKey(encoded.encodeBase64())
    }

    /**
     * Old and new passphrases get the same AES-256 and SHA-256 settings, which govern how keys are
     * protected when this protector encrypts them.
     */
    private fun protector(passphrase: String) = PasswordBasedSecretKeyRingProtector(
        KeyRingProtectionSettings(SymmetricKeyAlgorithm.AES_256, HashAlgorithm.SHA256, 0x60),
        PassphraseProvider(Passphrase(passphrase.toCharArray()))
    )
}
