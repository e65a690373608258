package unnamed

/**
 * What the verification screen shows: the email the code was sent to.
 */
data class VerificationData(val email: String)
