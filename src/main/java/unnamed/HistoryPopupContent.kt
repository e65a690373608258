/*
 * Renders the body of a history popup as one outlined text field for a single History entry. The
 * entry's type picks the label, the keyboard and whether the text is masked. Password entries also
 * get a clickable eye icon that flips a remembered reveal flag, while notes are always shown
 * plainly. Edits go through a DispatchLambda built from the callbacks.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.dalmetix.android.R
import com.dalmetix.android.v6.ui.history.items.History
import com.dalmetix.android.v6.ui.history.items.HistoryType

class HistoryPopupContent(
    @JvmField val callbacks: ComposableListRenderer,
    @JvmField val history: History
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The flag lives in composition, so it starts hidden each time this content enters
        // composition and is kept only across recompositions.
        val isRevealed = remember { mutableStateOf(false) }
        val item = history

        val label = when (item.type) {
            HistoryType.PASSWORD -> R.string.Password
            HistoryType.NOTE -> R.string.Notes
        }
        // Masking needs both conditions: a NOTE with isRevealed false still gets
        // VisualTransformation.None.
        val visualTransformation = if (!isRevealed.value && item.type == HistoryType.PASSWORD) {
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        }
        val keyboardType = when (item.type) {
            HistoryType.PASSWORD -> KeyboardType.Password
            HistoryType.NOTE -> KeyboardType.Text
        }

        // Keyed on callbacks, so recompositions reuse the same dispatcher until a different
        // renderer is passed.
        val onValueChange = remember(callbacks) { DispatchLambda(callbacks, 2) }
        OutlinedErrorTextField(
            labelRes = label,
            text = item.value,
            keyboardType = keyboardType,
            onValueChange = { onValueChange.invoke(it) },
            // The eye (passwords only) shows the action: VisibilityOff while the text is shown.
            supportingContent = if (item.type != HistoryType.PASSWORD) null else {
                {
                    Icon(
                        imageVector = if (isRevealed.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = "Password visibility",
                        modifier = Modifier.clickable { isRevealed.value = !isRevealed.value }
                    )
                }
            },
            visualTransformation = visualTransformation
        )
    }
}
