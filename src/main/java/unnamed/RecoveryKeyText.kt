package unnamed

import java.util.Date

/** Now, as the date stamped on the account when the recovery key is shown or saved. */
fun currentDate(): Date = Date()

/** The recovery key's text as the bytes that get encrypted into its QR code. */
fun String.toKeyBytes(): ByteArray = toByteArray(Charsets.UTF_8)
