package unnamed

/** A private key encrypted under its owner's keys (Base64), as the v6 API stores it. */
@JvmInline
value class EncryptedPrivateKey(val value: String) {
    companion object {
        /** The text form of a wrapped value, as its toString gives it. */
        @JvmStatic
        fun format(value: String): String = "EncryptedPrivateKey(value=$value)"

        @JvmStatic
        fun describe(value: String): String = format(value)

        @JvmStatic
        fun mask(value: String): String = format(value)
    }
}
