/*
 * Renders a six-box numeric PIN entry. PinView keeps the whole PIN as one string and draws six
 * PinField boxes, each showing the character at its own index. Typing in a box writes one digit
 * into that string and moves focus right. A backspace key on an empty box removes the last digit
 * and moves focus back. Once the string holds six characters, the finished PIN is passed to the
 * callback.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalmetix.android.R

/**
 * Draws a single 48dp box. It consumes only a backspace key-down while its own text is empty, so
 * boxes that hold a digit get ordinary text editing. The keyboard action is Done on the last box
 * and Next on the others.
 */
@Composable
fun PinField(
    modifier: Modifier,
    text: String,
    isLast: Boolean,
    onBackspacePressed: () -> Unit,
    onTextChanged: (String) -> Unit
) {
    OutlinedTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier
            .width(48.dp)
            .onKeyEvent { event ->
                // Backspace on an empty field is forwarded so the previous digit can be cleared
                if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace && text.isEmpty()) {
                    onBackspacePressed()
                    true
                } else {
                    false
                }
            },
        textStyle = LocalTextStyle.current.copy(fontSize = 24.sp, textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = if (isLast) ImeAction.Done else ImeAction.Next
        ),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = colorResource(R.color.textColor),
            unfocusedTextColor = colorResource(R.color.textColorLight),
            cursorColor = colorResource(R.color.accent),
            focusedBorderColor = colorResource(R.color.accent),
            unfocusedBorderColor = colorResource(R.color.textColorLight)
        )
    )
}

@Composable
fun PinView(value: String = "", onPinComplete: (String) -> Unit) {
    // Seeded from value only on first composition; later changes to value are not read.
    var pin by remember { mutableStateOf(value) }
    val focusRequesters = remember { List(6) { FocusRequester() } }
    // True only once the pin holds exactly six characters.
    val isPinComplete by remember { derivedStateOf { pin.length == 6 } }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        repeat(6) { index ->
            PinField(
                modifier = Modifier.focusRequester(focusRequesters[index]),
                isLast = index == 5,
                text = pin.getOrNull(index)?.toString() ?: "",
                onBackspacePressed = {
                    if (pin.isNotEmpty()) {
                        // Focus moves to the slot just vacated: removing from "123" leaves "12"
                        // and focuses box 2.
                        pin = pin.dropLast(1)
                        focusRequesters[pin.length].requestFocus()
                    }
                },
                onTextChanged = { newText ->
                    val digit = newText.lastOrNull { it.isDigit() }
                    if (digit != null) {
                        // Only the last digit in the new text is kept, so typing 5 into a box
                        // showing 3 yields 5. Input with no digit, a deletion included, changes
                        // nothing. A box past the end appends instead of inserting: with pin "12",
                        // typing 7 in box 4 gives "127", shown in box 2.
                        pin = pin.take(index) + digit + pin.drop(index + 1)
                        // Box 5 has no next box, so focus stays there.
                        if (index < focusRequesters.lastIndex) {
                            focusRequesters[index + 1].requestFocus()
                        }
                        // Read after pin is replaced, so the sixth digit reports the full PIN, and
                        // editing any digit of a full PIN reports it again.
                        if (isPinComplete) {
                            onPinComplete(pin)
                        }
                    }
                }
            )
        }
    }
}
