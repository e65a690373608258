/*
 * Draws a full-width outlined text field with a string-resource label and optional placeholder,
 * and shows a caller-supplied error message as red text beneath it. The caller owns the text: each
 * edit goes to onValueChange and appears only once a new text value comes back. An error shows as
 * a red unfocused border and the message below, not through the field's own error state, which
 * stays off. The keyboard's Next action moves focus in the given direction, and Done clears focus.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalmetix.android.R

@Composable
fun OutlinedErrorTextField(
    modifier: Modifier = Modifier,
    labelRes: Int,
    placeholderRes: Int? = null,
    text: String,
    errorMessage: String? = null,
    imeAction: ImeAction = ImeAction.Next,
    focusDirection: FocusDirection = FocusDirection.Down,
    keyboardType: KeyboardType,
    onValueChange: (String) -> Unit,
    supportingContent: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // Read during composition so the keyboard action lambdas, which run later on key events, can
    // use it.
    val focusManager = LocalFocusManager.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(Modifier.padding(bottom = 8.dp), contentAlignment = Alignment.TopStart) {
            // The caller's modifier is applied to the text field itself, not to the surrounding
            // column, with full width chained after it.
            OutlinedTextField(
                value = text,
                onValueChange = { onValueChange(it) },
                modifier = modifier
                    .fillMaxWidth(),
                textStyle = TextStyle(
                    color = colorResource(R.color.textColor),
                    fontSize = 16.sp
                ),
                visualTransformation = visualTransformation,
                label = {
                    Text(text = stringResource(labelRes))
                },
                trailingIcon = {
                    if (errorMessage.isNullOrEmpty()) {
                        // The supporting content fills the trailing icon slot and is hidden
                        // whenever a non-empty error message is present, leaving the slot empty
                        // then.
                        supportingContent?.invoke()
                    }
                },
                placeholder = {
                    placeholderRes?.let {
                        // Without a placeholder resource the placeholder slot composes nothing.
                        Text(text = stringResource(it))
                    }
                },
                supportingText = null,
                isError = false,
                keyboardOptions = KeyboardOptions(
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(focusDirection)
                    },
                    onDone = {
                        focusManager.clearFocus()
                    }),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorResource(R.color.accent),
                    cursorColor = colorResource(R.color.accent),
                    unfocusedBorderColor = if (errorMessage?.isNotEmpty() == true) colorResource(
                        R.color.red
                    ) else colorResource(
                        R.color.light_grey
                    )
                )
            )
        }
        // Checks only for null, so an empty message still adds an empty text and the spacer below,
        // while the border and trailing icon treat an empty message like no message.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = colorResource(R.color.red),
                fontSize = 12.sp
            )
            // Adds 8dp below the message, on top of the 8dp bottom padding kept around the field.
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}
