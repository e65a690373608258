package com.dalmetix.android.v6.crypto

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.pgpainless.algorithm.HashAlgorithm
import org.pgpainless.algorithm.SymmetricKeyAlgorithm
import org.pgpainless.decryption_verification.OpenPgpMessageInputStream
import org.pgpainless.exception.KeyException
import unnamed.CryptoFactory
import unnamed.DateParser
import unnamed.DebugLog
import unnamed.DecryptionOptions
import unnamed.Encoders
import unnamed.EncryptedPrivateKey
import unnamed.EncryptionOptions
import unnamed.EncryptionResult
import unnamed.EncryptionStream
import unnamed.EncryptionStreamOptions
import org.pgpainless.key.OpenPgpFingerprint as Fingerprints
import unnamed.JsonConverter
import unnamed.KeyEncryptor
import org.pgpainless.key.protection.UnprotectedKeysProtector as NoProtection
import unnamed.OpenPgpStreamDetector
import org.pgpainless.util.Passphrase
import unnamed.PassphraseProtector
import org.pgpainless.key.protection.passphrase_provider.SolitaryPassphraseProvider as PassphraseProvider
import unnamed.PgpCryptoHelper
import unnamed.PgpPolicy
import org.bouncycastle.openpgp.PGPPublicKeyRing as PublicKeyRing
import unnamed.S2kSettings
import org.bouncycastle.openpgp.PGPSecretKeyRing as SecretKeyRing
import unnamed.StreamOptions
import unnamed.StringUtils2
import unnamed.Strings
import org.pgpainless.key.SubkeyIdentifier as SubkeyId
import unnamed.SystemProperties

class KeyPair(val publicKey: PublicKeyRing?, val privateKey: SecretKeyRing?, val passphrase: String?) {
    /**
     * Both crypto calls run on Dispatchers.IO, so a caller on the main thread suspends instead of
     * blocking.
     */
    suspend fun encrypt(bytes: ByteArray): ByteArray = withContext(Dispatchers.IO) { encryptBlock(bytes) }

    suspend fun decrypt(bytes: ByteArray): ByteArray = withContext(Dispatchers.IO) { decryptBlock(bytes) }

    suspend fun encryptPrivateKeyWithNewPassphrase(oldPassphrase: String, newPassphrase: String): EncryptedPrivateKey =
        withContext(Dispatchers.IO) { encryptPrivateKeyBlock(oldPassphrase, newPassphrase) }

    private fun decryptBlock(binary: ByteArray): ByteArray {
        val protector = if (passphrase != null) {
            PassphraseProtector(
                PassphraseProvider(Passphrase(passphrase.toCharArray())),
                S2kSettings(SymmetricKeyAlgorithm.AES_256, HashAlgorithm.SHA256)
            )
        } else {
            NoProtection()
        }
        val stream = ByteArrayInputStream(binary)
        val options = DecryptionOptions(3)
        // A private key is required here, and the `!!` throws when it is absent. A null passphrase
        // means the key is used without unlocking.
        options.keyProtectors[privateKey!!] = protector
        if (publicKey != null) options.blocklist.routes.add(publicKey)
        // Lazily create the shared policy instance
        val policy = PgpPolicy.instance ?: synchronized(PgpPolicy.Companion) {
            PgpPolicy.instance ?: PgpPolicy().also { PgpPolicy.instance = it }
        }
        val im = StreamOptions(0)
        val emulator = OpenPgpStreamDetector(stream)
        emulator.reset()
        // Pick the message type from what the input looks like
        val openPgpMessageInputStream = when {
            (!emulator.isArmored && !emulator.isValidPacket) -> {
                OpenPgpMessageInputStream(
                    OpenPgpMessageInputStream.Type.non_openpgp, emulator, options, im, policy
                )
            }

            // A valid binary packet takes precedence, so input that also looks armored is read as
            // binary.
            emulator.isValidPacket -> {
                OpenPgpMessageInputStream(
                    OpenPgpMessageInputStream.Type.standard, emulator, options, im, policy
                )
            }

            emulator.isArmored -> {
                // ASCII-armored input
                val armorInfo = StringUtils2.decoderStream(emulator)
                // Cleartext-signed armor needs its own message type; any other armored input is
                // parsed as a standard message from the decoded stream.
                if (armorInfo.isCleartextSigned) {
                    OpenPgpMessageInputStream(
                        OpenPgpMessageInputStream.Type.cleartext_signed, armorInfo, options, im, policy
                    )
                } else {
                    OpenPgpMessageInputStream(
                        OpenPgpMessageInputStream.Type.standard, armorInfo, options, im, policy
                    )
                }

            }

            else -> throw AssertionError("Cannot deduce type of data.")
        }
        val decryptedStream = ByteArrayOutputStream()
        DateParser.copy(openPgpMessageInputStream, decryptedStream)
        openPgpMessageInputStream.close()
        return decryptedStream.toByteArray()
    }

    private fun encryptBlock(binary: ByteArray): ByteArray {
        val ciphertextOpt = ByteArrayOutputStream()
        val encryptionOptions = EncryptionOptions()
        val encryptionAlgorithm = SymmetricKeyAlgorithm.AES_128
        if (encryptionAlgorithm == SymmetricKeyAlgorithm.NULL) {
            throw IllegalArgumentException("Encryption algorithm override cannot be NULL.")
        }
        encryptionOptions.encryptionAlgorithmOverride = encryptionAlgorithm
        if (publicKey != null) {
            val recipientKey = publicKey
            val evaluationDate = encryptionOptions.date
            val encryptionKey = org.pgpainless.key.info.a(recipientKey, evaluationDate)
            // A NoSuchElementException here means no usable self-signature, so it is reported as
            // an unacceptable self-signature.
            val expirationDate = try {
                encryptionKey.d()
            } catch (e: NoSuchElementException) {
                throw KeyException.UnacceptableSelfSignatureException(Fingerprints.of(recipientKey))
            }
            // A null expiration means the key never expires. Otherwise it is compared with the
            // options' own date, not the current clock.
            if (expirationDate != null && expirationDate < evaluationDate) {
                throw KeyException.ExpiredKeyException(Fingerprints.of(recipientKey), expirationDate)
            }
            val encryptionCapableKeys = encryptionKey.a(encryptionOptions.keyFlags)
            // Fail when no subkey carries the requested key flags, rather than write a message
            // with no recipient.
            if (encryptionCapableKeys.isEmpty()) {
                throw KeyException.UnacceptableEncryptionKeyException(Fingerprints.of(recipientKey))
            }
            // Every capable subkey becomes a recipient, so any one of them can decrypt the result.
            for (subkey in encryptionCapableKeys) {
                val subkeyId = SubkeyId(recipientKey, subkey.keyId)
                encryptionOptions.keyInfos[subkeyId] = encryptionKey
                encryptionOptions.keyEncryptors[subkeyId] = KeyEncryptor(encryptionKey, subkeyId)
                encryptionOptions.keyIds.add(SubkeyId(recipientKey, subkey.keyId))

                val ske = PgpCryptoHelper()
                // Reject key algorithms that cannot be used for encryption
                when (val algorithm = subkey.publicPacket.algorithm) {
                    // Only the listed public-key algorithm IDs pass. Signing-only or unknown
                    // algorithms abort the whole call, even though this subkey was already
                    // registered above.
                    1, 2, 16, 18, 20, 25, 26 -> {}
                    3 -> throw IllegalArgumentException("Can't use an RSA_SIGN key for encryption.")
                    17 -> throw IllegalArgumentException("Can't use DSA for encryption.")
                    19 -> throw IllegalArgumentException("Can't use ECDSA for encryption.")
                    22, 27, 28 -> throw IllegalArgumentException("Can't use EdDSA for encryption.")
                    else -> throw IllegalArgumentException("unknown asymmetric algorithm: $algorithm")
                }
                ske.cipherKey = subkey
                ske.padSessionKey =
                    !SystemProperties.getBoolean("org.bouncycastle.openpgp.session_key_obfuscation", false)
                ske.cipherSuite = CryptoFactory(14)
                encryptionOptions.sessionKeyEntries.add(ske)
            }
        }
        val streamOptions = EncryptionStreamOptions(encryptionOptions)
        // Binary output, which decrypt reads through its valid-packet branch.
        streamOptions.armored = false
        val out = EncryptionStream(ciphertextOpt, streamOptions)
        val lit = ByteArrayInputStream(binary)
        DateParser.copy(lit, out)
        out.close()
        // The result builder is only complete after close.
        if (!out.closed) {
            throw IllegalStateException("EncryptionStream must be closed before accessing the result.")
        }
        val builder = out.resultBuilder
        // The stream must have recorded both algorithms; a missing one means the result cannot be
        // built.
        val resultAlgorithm = builder.encryptionAlgorithm
            ?: throw IllegalStateException("Encryption algorithm not set.")
        val compressionAlgorithm = builder.compressionAlgorithm
            ?: throw IllegalStateException("Compression algorithm not set.")
        val result = EncryptionResult(
            resultAlgorithm,
            compressionAlgorithm,
            builder.detachedSignatures,
            builder.recipients,
            builder.fileName,
            builder.modificationDate,
            builder.encoding
        )
        DebugLog.log(Strings.concat("encrypt result: ", JsonConverter().toJson(result)))
        // Read after close so everything written on close is included.
        return ciphertextOpt.toByteArray()
    }

    /**
     * The old passphrase must unlock the current key. Both protectors use the same AES-256/SHA-256
     * settings as decrypt, so a KeyPair built with the new passphrase can unlock the result. This
     * KeyPair's own passphrase is left unchanged.
     */
    private fun encryptPrivateKeyBlock(oldPassphrase: String, newPassphrase: String): EncryptedPrivateKey {
        val secretKeys = privateKey!!
        val oldProtector = PassphraseProtector(
            PassphraseProvider(Passphrase(oldPassphrase.toCharArray())),
            S2kSettings(SymmetricKeyAlgorithm.AES_256, HashAlgorithm.SHA256)
        )
        val newProtector = PassphraseProtector(
            PassphraseProvider(Passphrase(newPassphrase.toCharArray())),
            S2kSettings(SymmetricKeyAlgorithm.AES_256, HashAlgorithm.SHA256)
        )
        val encoded = org.pgpainless.key.util.a.a(secretKeys, oldProtector, newProtector).encoded
        return EncryptedPrivateKey(Encoders.encode(encoded))
    }
}
