package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.dalmetix.android.R
import com.dalmetix.android.store.MemoryStore

/** The master password popup's state: the typed password, a check in progress, the last error. */
data class EnterPasswordPopupUiState(
    val password: String?,
    val isLoading: Boolean,
    val errorMessage: String?,
)

/**
 * The popup's body: the master password field, its error, and Cancel / OK. Typing clears the
 * error; OK checks the password (see [confirmPassword]).
 */
fun EnterPasswordScreenContent(
    popup: EnterPasswordPopupFragment,
    state: EnterPasswordPopupUiState,
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.EnterMasterPassword), style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = state.password ?: "",
            onValueChange = { popup.uiState.value = state.copy(password = it, errorMessage = null) },
            label = { Text(stringResource(R.string.MasterPassword)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        val errorMessage = state.errorMessage
        if (errorMessage != null) {
            Spacer(Modifier.height(8.dp))
            ErrorMessage(errorMessage)
        }
        Spacer(Modifier.height(16.dp))
        if (state.isLoading) {
            LoadingPlaceholder()
        } else {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { popup.dismiss() }) { Text(stringResource(R.string.Cancel)) }
                TextButton(onClick = { popup.confirmPassword(state) }) { Text(stringResource(R.string.OK)) }
            }
        }
    }
}

/**
 * The typed password is right when its hash key with the signed-in email is the open vault's key.
 * Then it is kept in memory for the recovery keys, which the recovery code screen generates on
 * GenerateKeysEvent, and the popup closes; else the popup shows the error.
 */
fun EnterPasswordPopupFragment.confirmPassword(state: EnterPasswordPopupUiState) {
    val store = MemoryStore.INSTANCE
    val password = state.password ?: ""
    val hashKey = SecureDatabaseHelper.buildHashKey(store.EMAIL, password)
    if (store.DATABASE_KEY == null || store.DATABASE_KEY != hashKey) {
        uiState.value = state.copy(errorMessage = getString(R.string.IncorrectMasterPassword))
        return
    }
    store.PASSWORD = password
    eventBus.post(GenerateKeysEvent())
    dismiss()
}
