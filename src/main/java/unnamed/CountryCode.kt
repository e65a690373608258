package unnamed

/**
 * A country of the two-step SMS setup: its name, ISO code and international dialing code.
 */
data class CountryCode(
    val name: String?,
    val code: String?,
    val dialingCode: String?,
)
