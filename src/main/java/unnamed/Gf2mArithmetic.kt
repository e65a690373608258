package unnamed

import java.security.SecureRandom
import java.util.Base64

/**
 * Base64 text of keys and ciphertexts, and the random codes and salts of the v6 sign-up and
 * password change, under the name the v6 code uses.
 */
object Gf2mArithmetic {
    private val random = SecureRandom()
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    @JvmStatic
    fun encode(bytes: ByteArray): String = bytes.encodeBase64()

    @JvmStatic
    fun toBase64(bytes: ByteArray): String = bytes.encodeBase64()

    @JvmStatic
    fun decode(text: String): ByteArray = text.decodeBase64()

    @JvmStatic
    fun decodeToBytes(text: String): ByteArray = text.decodeBase64()

    /** A random code of 32 letters and digits (joined into the key passphrase of a new account). */
    @JvmStatic
    fun randomString(): String = String(CharArray(32) { ALPHABET[random.nextInt(ALPHABET.length)] })

    /** A new random salt (16 bytes, Base64). */
    @JvmStatic
    fun newSecret(): String = ByteArray(16).also { random.nextBytes(it) }.encodeBase64()
}
