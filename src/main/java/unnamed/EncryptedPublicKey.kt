package unnamed

/** A public key as the v6 API stores it (Base64 of the key ring). */
@JvmInline
value class EncryptedPublicKey(val value: String) {
    companion object {
        /** The text form of a wrapped value, as its toString gives it. */
        @JvmStatic
        fun format(value: String): String = "EncryptedPublicKey(value=$value)"

        @JvmStatic
        fun describe(value: String): String = format(value)

        @JvmStatic
        fun mask(value: String): String = format(value)
    }
}
