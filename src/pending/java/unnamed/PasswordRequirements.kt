package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalmetix.android.R

@Composable
fun PasswordRequirementsBox(state: RequirementList) {
    val requirements: List<RequirementItem> = state.items
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = colorResource(R.color.vertical_divider_grey),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Two requirements per row
        for (i in requirements.indices step 2) {
            // Each pass renders requirements i and i+1, so 5 requirements give rows starting at 0,
            // 2 and 4.
            val descResId = requirements[i].textRes
            val satisfied = requirements[i].isSatisfied
            val text = stringResource(descResId)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With no partner in the row, this weighted item takes the full row width.
                Requirement(
                    modifier = Modifier.weight(1.0f),
                    text = text,
                    satisfied = satisfied
                )
                // Guards the odd final requirement so that requirements[i + 1] is never read past
                // the end.
                if (i + 1 < requirements.size) {
                    Spacer(modifier = Modifier.width(8.dp))
                    val nextDescResId = requirements[i + 1].textRes
                    val nextSatisfied = requirements[i + 1].isSatisfied
                    val nextText = stringResource(nextDescResId)
                    Requirement(
                        modifier = Modifier.weight(1.0f),
                        text = nextText,
                        satisfied = nextSatisfied
                    )
                }
            }
            // Spacing goes only between rows; with 5 items, spacers follow the rows at 0 and 2,
            // not the row at 4. An empty list draws just the bordered, padded box.
            if (i + 2 < requirements.size) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
fun Requirement(modifier: Modifier, text: String, satisfied: Boolean) {
    // Unmet requirements are dimmed to 69 percent opacity rather than hidden.
    val alphaVal = if (satisfied) 1.0f else 0.69f
    Row(
        modifier = modifier.alpha(alphaVal),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "Check",
            tint = colorResource(if (satisfied) R.color.accent else R.color.textColor)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = colorResource(R.color.textColor),
            fontSize = 14.sp
        )
    }
}
