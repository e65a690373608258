package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalmetix.android.R
import com.dalmetix.android.v6.ui.history.items.History

/**
 * The history popup's texts: kind 0 is the Cancel button over the popup (target), any other
 * kind the title, the entry's (target's) name.
 */
class TextLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> TextButton(onClick = { (target as ComposableListRenderer).close() }) {
                Text(stringResource(R.string.Cancel))
            }
            else -> Text((target as History).name.orEmpty())
        }
    }
}
