/*
 * Builds a composable that draws a primary-tinted eye icon and reports each click, with the
 * current visible flag, to the activity's visibilityClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity

/**
 * The icon shows VisibilityOff while visible is true. The click lambda is remembered per activity
 * and visible pair, so it is rebuilt only when either one changes.
 */
internal fun passwordVisibilityToggle(
    activity: RecoverAccountActivity,
    visible: Boolean
): @Composable () -> Unit = {
    Icon(
        imageVector = if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
        contentDescription = "Password visibility",
        modifier = Modifier.clickable(onClick = remember(activity, visible) { { activity.visibilityClick(visible) } }),
        tint = MaterialTheme.colorScheme.primary
    )
}
