package unnamed

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Date

/**
 * The time of an NTP server: initialize() asks the server once (SNTP) and keeps the difference to
 * the device clock; now() is the device time corrected by it.
 */
class NtpClock private constructor() {
    var ntpHost: String = "time.google.com"
    var timeoutMs: Int = 30_000
    private var cacheEnabled = false
    private var loggingEnabled = false

    /** Keeps the measured offset for later initialize() calls of this process. */
    fun enableCache() = apply { cacheEnabled = true }

    fun enableLogging() = apply { loggingEnabled = true }

    fun applyDefaults() = apply { timeoutMs = 30_000 }

    @Throws(IOException::class)
    fun initialize() {
        if (cacheEnabled && offsetMs != null) {
            return
        }
        DatagramSocket().use { socket ->
            socket.soTimeout = timeoutMs
            val address = InetAddress.getByName(ntpHost)
            val buffer = ByteArray(48)
            // LI 0, version 3, mode 3 (client).
            buffer[0] = 0x1B
            val requestTime = System.currentTimeMillis()
            writeTimestamp(buffer, 40, requestTime)
            socket.send(DatagramPacket(buffer, buffer.size, address, 123))
            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseTime = System.currentTimeMillis()
            val receiveTime = readTimestamp(buffer, 32)
            val transmitTime = readTimestamp(buffer, 40)
            offsetMs = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2
            if (loggingEnabled) {
                AppLog.logInfo("NTP $ntpHost offset: $offsetMs ms")
            }
        }
    }

    companion object {
        /** Seconds from 1900 (NTP) to 1970 (Unix). */
        private const val OFFSET_1900_TO_1970 = 2_208_988_800L

        @Volatile
        private var offsetMs: Long? = null

        @JvmStatic
        val instance: NtpClock by lazy { NtpClock() }

        @JvmStatic
        fun isInitialized(): Boolean = offsetMs != null

        /** The server's time; throws while no answer was received. */
        @JvmStatic
        fun now(): Date {
            val offset = offsetMs ?: throw IllegalStateException("NTP time not initialized")
            return Date(System.currentTimeMillis() + offset)
        }

        private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
            var seconds = 0L
            var fraction = 0L
            for (i in 0..3) {
                seconds = (seconds shl 8) or (buffer[offset + i].toLong() and 0xFF)
                fraction = (fraction shl 8) or (buffer[offset + 4 + i].toLong() and 0xFF)
            }
            return (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L
        }

        private fun writeTimestamp(buffer: ByteArray, offset: Int, timeMs: Long) {
            val seconds = timeMs / 1000L + OFFSET_1900_TO_1970
            val fraction = (timeMs % 1000L) * 0x100000000L / 1000L
            for (i in 0..3) {
                buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
                buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
            }
        }
    }
}
