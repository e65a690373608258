/*
 * Drives account recovery through one Compose-observable state object that every method replaces
 * with a modified copy. The recovery code comes either from a QR code read out of a PDF or from
 * manual entry. saveData validates the form, checks with the server that the email has an account,
 * and then opens the device-verification screen. deviceVerified is called afterwards and runs the
 * recovery with the email, password and code already held in state.account.
 */
package com.dalmetix.android.v6.ui.auth.recover

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.zxing.NotFoundException
import com.dalmetix.android.R
import com.dalmetix.android.http.beans.AccountStatus
import com.dalmetix.android.v6.domain.account.RecoverAccountUseCase
import com.dalmetix.android.v6.ui.auth.recover.domain.PdfReader
import com.dalmetix.android.v6.ui.auth.recover.domain.QrCodeReader
import com.dalmetix.android.v6.ui.auth.verification.VerificationV6Activity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.GettingRecoveryCode
import unnamed.Logger2
import unnamed.PasswordRequirement
import unnamed.RecoverAccountState
import unnamed.RecoveringState

/**
 * The readers, the use case and the API client are injected. The I/O dispatcher is used only for
 * the account-existence request.
 */
class RecoverAccountViewModel(
    private val pdfReader: PdfReader,
    private val qrCodeReader: QrCodeReader,
    private val recoverAccountUseCase: RecoverAccountUseCase,
    private val apiV5: ApiClient,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * account starts as null. Every edit below goes through state.account?.copy, so while account
     * is null those edits leave it null and change nothing.
     */
    var state by mutableStateOf(
        RecoverAccountState(
            account = null,
            gettingRecoveryCode = GettingRecoveryCode(
                isLoading = false,
                errorMessage = null,
            ),
            recoveringState = RecoveringState(
                errorMessage = null,
                isSuccessful = false,
                isLoading = false,
            ),
        )
    )

    /**
     * Precondition: account and its email, password and recovery code must be non-null. Otherwise
     * a !! throws before recover runs, and the loading flag set just before remains true.
     */
    suspend fun deviceVerified(context: Context) {
        state = state.copy(recoveringState = state.recoveringState.copy(isLoading = true, errorMessage = null))
        recoverAccountUseCase.recover(
            context = context,
            email = state.account?.email!!,
            password = state.account?.password!!,
            recoveryCode = state.account?.recoveryCode!!,
        ).onFailure {
            // On failure, loading stops and the throwable's message, which may be null, is shown.
            // isSuccessful is left unchanged.
            state = state.copy(
                recoveringState = state.recoveringState.copy(
                    isLoading = false,
                    errorMessage = it.message,
                )
            )
            Logger2.logError(it)
        }.onSuccess {
            // The error message needs no reset here because it was cleared when loading started.
            state = state.copy(
                recoveringState = state.recoveringState.copy(
                    isSuccessful = true,
                    isLoading = false,
                )
            )
        }
    }

    /**
     * Runs a two-step pipeline: the PDF is rendered to a bitmap, then the QR code is decoded from
     * it. getOrThrow turns either failed Result into an exception for the catch block.
     */
    suspend fun getCodeFromPdf(context: Context, uri: Uri) {
        try {
            state = state.copy(gettingRecoveryCode = GettingRecoveryCode(isLoading = true, errorMessage = null))
            val bitmap = pdfReader.pdfFileToBitmap(uri).getOrThrow()
            val qrCode = qrCodeReader.readQr(bitmap).getOrThrow()
            // The error message carried over was cleared at the start, so it is null here. A null
            // QR result makes the !! throw, which the catch block handles.
            state = state.copy(
                account = state.account?.copy(recoveryCode = qrCode!!),
                gettingRecoveryCode = GettingRecoveryCode(
                    isLoading = false,
                    state.gettingRecoveryCode.errorMessage,
                )
            )
        } catch (e: Exception) {
            // Any failure blanks the recovery code so an earlier code is not kept.
            // NotFoundException, ZXing's "no barcode found", gets a localized message, and other
            // exceptions show their own message.
            state = state.copy(
                account = state.account?.copy(recoveryCode = ""),
                gettingRecoveryCode = GettingRecoveryCode(
                    isLoading = false,
                    errorMessage = if (e is NotFoundException) {
                        context.getString(R.string.RecoveryCodeNotFound)
                    } else {
                        e.message
                    }
                )
            )
            Logger2.logException(e)
        }
    }

    /**
     * Used for manual code entry. The code is not validated until saveData.
     */
    fun setRecoverCode(recoverCode: String) {
        state = state.copy(
            account = state.account?.copy(
                recoveryCode = recoverCode
            )
        )
    }

    /**
     * All field errors are cleared first, then every check runs without stopping early, so each
     * invalid field shows its own message in one pass. Validation reads state.account.email, while
     * the server lookup and the verification screen use the email parameter.
     */
    suspend fun saveData(context: Context, email: String) {
        state = state.copy(
            account = state.account?.copy(
                emailError = null,
                recoveryCodeError = null,
                passwordError = null,
                confirmPasswordError = null,
            ),
            recoveringState = state.recoveringState.copy(errorMessage = null)
        )
        var error = false
        if (state.account?.email.isNullOrEmpty()) {
            state = state.copy(
                account = state.account?.copy(emailError = context.getString(R.string.RequiredField))
            )
            error = true
        } else {
            // The format check runs only on a non-empty email, so the "required" message takes
            // precedence.
            if (!Patterns.EMAIL_ADDRESS.matcher(state.account?.email ?: "").matches()) {
                state = state.copy(
                    account = state.account?.copy(emailError = context.getString(R.string.ValidEmailAddress))
                )
                error = true
            }
        }
        if (state.account?.recoveryCode.isNullOrEmpty()) {
            state = state.copy(
                account = state.account?.copy(recoveryCodeError = context.getString(R.string.RequiredField))
            )
            error = true
        }
        val password = state.account?.password
        if (password.isNullOrEmpty()) {
            state = state.copy(
                account = state.account?.copy(passwordError = context.getString(R.string.RequiredField))
            )
            error = true
        } else {
            // All six rules must hold. For example, "Password1234" has 12 characters, an uppercase
            // letter, digits and lowercase letters but no symbol, so it fails. Any non-letter,
            // non-digit character counts as a symbol, including a space.
            val passwordRequirements = listOf(
                PasswordRequirement(
                    messageResId = R.string.PasswordLengthRequirement,
                    isMet = password.length >= 12
                ),
                PasswordRequirement(
                    messageResId = R.string.PasswordUppercaseRequirement,
                    isMet = password.any { character -> character.isUpperCase() }
                ),
                PasswordRequirement(
                    messageResId = R.string.PasswordNumberRequirement,
                    isMet = password.any { character -> character.isDigit() }
                ),
                PasswordRequirement(
                    messageResId = R.string.PasswordSymbolRequirement,
                    isMet = password.any { character -> !character.isLetterOrDigit() }
                ),
                PasswordRequirement(
                    messageResId = R.string.PasswordLowercaseRequirement,
                    isMet = password.any { character -> character.isLowerCase() }
                ),
                PasswordRequirement(
                    messageResId = R.string.PasswordEmailRequirement,
                    isMet = state.account?.email != password
                ),
            )
            // A single generic strength message is shown. The per-rule messageResId values are not
            // used here.
            val isValidPassword = passwordRequirements.all { it.isMet }
            if (!isValidPassword) {
                state = state.copy(
                    account = state.account?.copy(passwordError = context.getString(R.string.LowPasswordStrength))
                )
                error = true
            }
        }
        if (state.account?.confirmPassword.isNullOrEmpty()) {
            state = state.copy(
                account = state.account?.copy(confirmPasswordError = context.getString(R.string.RequiredField))
            )
            error = true
        } else {
            // The mismatch check only runs on a non-empty confirmation, so "required" wins when
            // the field is empty.
            if (state.account?.password != state.account?.confirmPassword) {
                state = state.copy(
                    account = state.account?.copy(confirmPasswordError = context.getString(R.string.PasswordNotMatched))
                )
                error = true
            }
        }
        // Returning here means no network request is made while any field is invalid.
        if (error) {
            return
        }
        // The lookup runs on the I/O dispatcher. On failure, the throwable's toString appears
        // under the email field, the error is logged, and the method ends.
        val accountStatus = runCatching {
            withContext(ioDispatcher) {
                apiV5.checkAccountV6(email)
            }
        }.getOrElse {
            state = state.copy(account = state.account?.copy(emailError = it.toString()))
            Logger2.logError(it)
            return
        }
        // Only an account that exists on the server can continue to device verification
        val isExisting = accountStatus.accounts.find {
            it.email == email
        }.let { it != null && it.status != AccountStatus.NOT_EXISTS }
        if (isExisting) {
            // The email is passed under the "arg_email" extra. The state, including the password
            // and recovery code, stays in this view model for deviceVerified to read later.
            context.startActivity(Intent(context, VerificationV6Activity::class.java).apply {
                putExtra("arg_email", email)
            })
        } else {
            state = state.copy(
                account = state.account?.copy(
                    emailError = context.getString(R.string.AccountDoesNotExists)
                )
            )
        }
    }
}
