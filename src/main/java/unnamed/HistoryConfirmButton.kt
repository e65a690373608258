package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalmetix.android.R
import com.dalmetix.android.v6.ui.history.items.History

/** The history popup's Delete button: the entry goes to the history list for deletion. */
class HistoryConfirmButton(
    @JvmField val callbacks: ComposableListRenderer,
    @JvmField val history: History
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = { callbacks.viewModel.delete(history) }) {
            Text(stringResource(R.string.Delete))
        }
    }
}
