/*
 * Renders a 4dp-high bar whose filled length grows with password strength, split into equal
 * segments by thin gaps. A linear progress indicator tinted with the strength's own color draws
 * the fill. A row of background-colored bars is laid over it to cut it into one segment per
 * strength level.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.dalmetix.android.R
import com.dalmetix.android.helper.PasswordScanner.Strength

@Composable
fun PasswordStrengthProgressBar(strength: Strength) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Fill is (ordinal + 1) divided by the number of levels, so the lowest level still shows
        // one segment and the highest fills the bar; with four levels, ordinal 1 gives 2 / 4 =
        // 0.5.
        LinearProgressIndicator(
            progress = { (strength.ordinal + 1).toFloat() / Strength.entries.size },
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = strength.colorRes)
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            val divisor = remember { Strength.entries.size - 1 }

            // There is one fewer divider than levels, and SpaceEvenly splits the row into as many
            // spaces as there are levels, so the gaps sit near each fill step.
            repeat(divisor) { _ ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(4.dp)
                        .background(colorResource(id = R.color.background_window_white))
                )
            }
        }
    }
}
