/*
 * Shows a history entry in an alert dialog and fills each slot with a part built from the same
 * callbacks. Nothing is drawn while the state holds no entry.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

class HistoryPopupDialog(
    @JvmField val state: HistoryPopupUiState,
    @JvmField val callbacks: ComposableListRenderer
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val item = state.history ?: return

        // usePlatformDefaultWidth = false removes the platform width, so the modifiers set it
        // instead: 85% of the available width, capped at 400 dp. For example, a 360 dp width gives
        // 306 dp.
        AlertDialog(
            onDismissRequest = remember(callbacks) { HistoryPopupAction(callbacks, 0) },
            modifier = Modifier
                .widthIn(max = 400.dp)
                .fillMaxWidth(0.85f),
            // The parts are called from composable lambdas: Compose calls a slot with its composer,
            // which a class's own invoke() does not take.
            confirmButton = { HistoryConfirmButton(callbacks, item).invoke() },
            dismissButton = { TextLambda(callbacks, 0).invoke() },
            title = { TextLambda(item, 1).invoke() },
            text = { HistoryPopupContent(callbacks, item).invoke() },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }
}
