@file:JvmName("KeyPairs")

package unnamed

import com.dalmetix.android.v6.crypto.KeyPair
import org.bouncycastle.openpgp.PGPPublicKeyRing
import org.bouncycastle.openpgp.PGPSecretKeyRing
import org.pgpainless.PGPainless
import org.pgpainless.key.util.KeyRingUtils

/**
 * The v6 vault's OpenPGP key pairs (PGPainless): made new for an account, container or group, or
 * read from the Base64 text of their key rings as the API stores them.
 */
fun makeKeyPair(params: KeyPairParams): KeyPair {
    val secretKeys = PGPainless.generateKeyRing().modernKeyRing(params.email, params.passphrase)
    return KeyPair(KeyRingUtils.publicKeyRingFrom(secretKeys), secretKeys, params.passphrase)
}

/** Keys that can only encrypt (to the holder of the matching private key). */
fun keyPairFromPublicKey(version: Int, publicKey: String, passphrase: String?): KeyPair =
    KeyPair(readPublicKeys(publicKey), null, passphrase)

fun readPublicKeys(text: String): PGPPublicKeyRing =
    PGPainless.readKeyRing().publicKeyRing(text.decodeBase64()) ?: throw IllegalArgumentException("No public key")

fun readSecretKeys(text: String): PGPSecretKeyRing =
    PGPainless.readKeyRing().secretKeyRing(text.decodeBase64()) ?: throw IllegalArgumentException("No private key")
