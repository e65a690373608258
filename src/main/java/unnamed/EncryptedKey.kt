package unnamed

/** A secret key encrypted for the account recovery (Base64). */
@JvmInline
value class EncryptedKey(val value: String) {
    companion object {
        /** The text form of a wrapped value, as its toString gives it. */
        @JvmStatic
        fun format(value: String): String = "EncryptedKey(value=$value)"

        @JvmStatic
        fun describe(value: String): String = format(value)

        @JvmStatic
        fun mask(value: String): String = format(value)
    }
}
