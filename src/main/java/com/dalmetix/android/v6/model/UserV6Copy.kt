package com.dalmetix.android.v6.model

/** A copy of the stored user with new master passwords or a new private key (the others kept). */
fun UserV6.copy(
    masterPasswords: List<*>? = getMasterPasswords(),
    privateKey: String = getPrivateKey(),
): UserV6 = UserV6.`copy$default`(this, masterPasswords, privateKey, 0)
