package unnamed

/** Names of database and preference files: the MD5 hex of a fixed name or an email. */
object Hashing {
    @JvmStatic
    fun hash(value: String): String = PasswordHash.md5Hex(value)
}
