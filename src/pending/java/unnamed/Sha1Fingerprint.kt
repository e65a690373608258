/*
 * Handles 40-hex-digit version-4 fingerprints: derives the key id, formats the digits for display
 * and checks their form.
 */
package unnamed

import java.nio.ByteBuffer

class Sha1Fingerprint : KeyFingerprint {
    constructor(key: PgpPublicKey) : super(key) {
    }

    constructor(bytes: ByteArray) : super(bytes)

    /**
     * 40 hex characters decode to 20 bytes; skipping 12 leaves the last 8, which are read as a
     * big-endian long.
     */
    override fun getKeyId(): Long {
        val bytes = fingerprint.toByteArray(Charsets.UTF_8)
        val docopy = HexCodec.decode(bytes)
        val bb = ByteBuffer.wrap(docopy)
        // skip first 12 bytes
        bb.position(12)
        return bb.getLong()
    }

    /**
     * Produces ten space-separated groups of four characters, with a double space after the fifth
     * group.
     */
    override fun getFormat(): String {
        val fp = StringBuilder()
        for (i in 0..4) {
            fp.append(fingerprint, i * 4, (i + 1) * 4)
            fp.append(' ')
        }
        fp.append(' ')
        for (i in 5..8) {
            fp.append(fingerprint, i * 4, (i + 1) * 4)
            fp.append(' ')
        }
        fp.append(fingerprint, 9 * 4, 10 * 4)
        return fp.toString()
    }

    override fun isValidFingerprint(s: String): Boolean {
        return "^[0-9A-F]{40}$".toRegex().matches(s)
    }

    override fun getVersion(): Int {
        return 4
    }
}
