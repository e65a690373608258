/*
 * Shows a single full-width row with a localized "Strength:" label and, after an 8 dp gap, the
 * localized text for the given strength, both in the light text colour.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalmetix.android.R
import com.dalmetix.android.helper.PasswordScanner.Strength

@Composable
fun PasswordStrength(strength: Strength) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The colon is appended in code after the string resource, so translations supply only the
        // word itself.
        Text(
            text = stringResource(id = R.string.Strength) + ":",
            color = colorResource(id = R.color.textColorLight)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The value text is looked up from the strength's stringId, so that value must be a valid
        // string resource id. It is set in medium weight so it stands out from the label.
        Text(
            text = stringResource(id = strength.stringId),
            color = colorResource(id = R.color.textColorLight),
            fontWeight = FontWeight.Medium
        )
    }
}
