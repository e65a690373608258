package unnamed

import androidx.annotation.StringRes

/**
 * One rule a new master password must meet (RecoverAccountViewModel): its message and whether the
 * password meets it.
 */
data class PasswordRequirement(
    @StringRes val messageResId: Int,
    val isMet: Boolean,
)
