package com.dalmetix.android.v6.ui.auth.verification

/**
 * Asks the view model for a fresh code for the given email.
 */
suspend fun VerificationV6Activity.resendVerificationEmail(email: String) {
    viewModel.getCode(email)
}
