/*
 * Exposes one immutable UiState through a StateFlow, starting with no intent, no alert and no
 * error. Each change replaces the whole state value; the class needs API level 34.
 */
package unnamed

import android.content.Intent
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModel
import com.dalmetix.android.ui.credentials.data.CredentialsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** State of CredentialManagerActivity: the result to hand back, the alert to show, or the error. */
@RequiresApi(34)
class CredentialManagerViewModel(
    val repository: CredentialsRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    data class UiState(
        val intent: Intent? = null,
        val showSafetyNetAlert: Boolean = false,
        val error: Throwable? = null,
    )

    /**
     * uiState is the same flow typed read-only, so observers see every value set on
     * mutableUiState.
     */
    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState
}
