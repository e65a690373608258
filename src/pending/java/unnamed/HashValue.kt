/*
 * Works on the inherited string a. a() reads a Long from the bytes that hr1.b returns for its
 * UTF-8 bytes, c() accepts exactly 64 characters of 0-9 and A-F, and d() splits it into eight
 * 8-character groups.
 */
package unnamed

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset

abstract class HashValue : kw2 {
    constructor(key: uz2): super(key)
    constructor(fingerprint: ByteArray) : super(fingerprint)

    final override fun a(): Long {
        val keyBytes = a.toByteArray(Charset.forName("UTF-8"))
        val bb = ByteBuffer.wrap(hr1.b(keyBytes))
        (bb as Buffer).position(0)
        // getLong reads eight bytes big-endian, ByteBuffer's default order, and throws if fewer
        // than eight are there.
        return bb.getLong()
    }

    final override fun c(fingerprint: String) : Boolean {
        return fingerprint.matches("^[0-9A-F]{64}$".toRegex())
    }

    final override fun d(): String {
        val sb = StringBuilder()
        // First 4 segments group
        for (i in 0 until 4) {
            sb.append(a, i * 8, i * 8 + 8).append(' ')
        }
        // This second space doubles the gap after the fourth group. Characters 0 to 63 are read,
        // so a shorter a throws, and the last group has no trailing space.
        sb.append(' ')
        // Second 4 segments group
        for (i in 4 until 7) {
            sb.append(a, i * 8, i * 8 + 8).append(' ')
        }
        sb.append(a, 7 * 8, 7* 8 + 8)
        return sb.toString()
    }

    final override fun toString(): String {
        return a
    }
}
