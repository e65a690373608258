package unnamed

/**
 * The account recovery form: what was typed, whether each password is shown, and the error under
 * each field.
 */
data class RecoverAccountStep(
    val email: String = "",
    val recoveryCode: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val passwordVisible: Boolean = false,
    val confirmPasswordVisible: Boolean = false,
    val emailError: String? = null,
    val recoveryCodeError: String? = null,
    val passwordError: String? = null,
    val confirmPasswordError: String? = null,
)
