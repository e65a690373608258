@file:JvmName("PasswordGeneration")

package unnamed

import java.security.SecureRandom

private const val LOWERCASE = "abcdefghijklmnopqrstuvwxyz"
private const val UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
private const val DIGITS = "0123456789"
private const val SYMBOLS = "!@#$%^&*()-_=+[]{};:,.?/"

private val random = SecureRandom()

/**
 * A random password of the given length from the chosen character kinds, holding at least one
 * character of each chosen kind (while the length allows). With no kind chosen, lowercase letters
 * are used.
 */
fun generatePasswordString(length: Int, lowercase: Boolean, uppercase: Boolean, digits: Boolean, symbols: Boolean): String {
    val kinds = buildList {
        if (lowercase) add(LOWERCASE)
        if (uppercase) add(UPPERCASE)
        if (digits) add(DIGITS)
        if (symbols) add(SYMBOLS)
    }.ifEmpty { listOf(LOWERCASE) }
    val all = kinds.joinToString("")
    val chars = CharArray(length.coerceAtLeast(0)) { all[random.nextInt(all.length)] }
    // One character of each kind at distinct random places, so no chosen kind is missing.
    val places = chars.indices.shuffled(random).take(kinds.size)
    places.forEachIndexed { i, place -> chars[place] = kinds[i][random.nextInt(kinds[i].length)] }
    return String(chars)
}
