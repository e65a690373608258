package unnamed

/** What a new OpenPGP key pair is made for: the key version asked for, the user id (email) and the passphrase, if any. */
data class KeyPairParams(val version: Int, val email: String, val passphrase: String?)
