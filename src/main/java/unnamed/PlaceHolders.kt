/*
 * Compose building blocks for non-content states: an inline error row, a full-screen error column
 * and a spinner. Both error views tint the icon and text with the theme's error color and reuse
 * the message as the icon's content description, so screen readers announce the same text shown on
 * screen.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Compact error line for use inside other layouts: a 24dp icon and 14sp text side by side,
 * centered across the full width with 24dp side padding.
 */
@Composable
fun ErrorMessage(errorMessage: String) {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 24.dp),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {
		Icon(
			imageVector = Icons.Outlined.ErrorOutline,
			contentDescription = errorMessage,
			modifier = Modifier.size(24.dp),
			tint = MaterialTheme.colorScheme.error
		)
		Spacer(modifier = Modifier.width(8.dp))
		Text(
			text = errorMessage,
			color = MaterialTheme.colorScheme.error,
			fontSize = 14.sp,
			textAlign = TextAlign.Center
		)
	}
}

/**
 * Fills all available space and centers a 48dp icon above 24sp text, for when the whole screen has
 * nothing else to show.
 */
@Composable
fun ErrorMessagePlaceHolder(errorMessage: String) {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(24.dp),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	)
	{

		Icon(
			imageVector = Icons.Outlined.ErrorOutline,
			contentDescription = errorMessage,
			modifier = Modifier.size(48.dp),
			tint = MaterialTheme.colorScheme.error
		)
		Spacer(modifier = Modifier.height(24.dp))
		Text(
			text = errorMessage,
			color = MaterialTheme.colorScheme.error,
			fontSize = 24.sp,
			textAlign = TextAlign.Center
		)
	}
}

/**
 * Sized to ButtonDefaults.MinHeight, so the spinner matches the height of a standard Material 3
 * button.
 */
@Composable
fun LoadingPlaceholder() {
	CircularProgressIndicator(
		modifier = Modifier.size(ButtonDefaults.MinHeight),
		color = MaterialTheme.colorScheme.primary,
		strokeWidth = 4.dp,
	)
}
