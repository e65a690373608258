package unnamed

/** A text encrypted under the account keys (Base64). */
@JvmInline
value class EncryptedString(val value: String) {
    companion object {
        /** The text form of a wrapped value, as its toString gives it. */
        @JvmStatic
        fun format(value: String): String = "EncryptedString(value=$value)"

        @JvmStatic
        fun describe(value: String): String = format(value)

        @JvmStatic
        fun mask(value: String): String = format(value)
    }
}
