/*
 * Draws a centered Material 3 top app bar with the RecoverAccount title and a back arrow whose tap
 * finishes the given activity.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalmetix.android.R
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity

/** The recovery screen's top bar: its title, and back, which leaves the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecoverAccountSurfaceContent(activity: RecoverAccountActivity) {
    CenterAlignedTopAppBar(
        title = { Text(stringResource(R.string.RecoverAccount)) },
        navigationIcon = {
            IconButton(onClick = { activity.finish() }) {
                // The auto-mirrored arrow flips in right-to-left layouts, and the Back string is
                // what screen readers announce.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.Back))
            }
        },
    )
}
