/*
 * A composable lambda that fills the screen with a top-aligned, centred column. It shows one of
 * three states from uiState: a loading placeholder after a 20-unit spacer, an error placeholder,
 * or the fragment's Content once countries is set.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SmsScreenContent(
    val callbacks: TwoStepVerificationSmsFragment,
    val uiState: TwoStepVerificationSmsUiState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The branches are checked in order, so loading wins over error and error wins over
            // content. If none match, the column stays empty.
            when {
                uiState.isLoading -> {
                    VerticalSpacer(20, Modifier)
                    LoadingPlaceholder()
                }

                // Error
                uiState.errorPlaceHolder != null -> {
                    ErrorMessagePlaceHolder(
                        error = uiState.errorPlaceHolder
                    )
                }

                // Success
                uiState.countries != null -> {
                    callbacks.Content(uiState)
                }
            }
        }
    }
}
