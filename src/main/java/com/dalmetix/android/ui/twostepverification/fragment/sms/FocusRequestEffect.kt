/*
 * Requests focus for the given requester each time showEnterCode becomes true, and does nothing
 * when it becomes false.
 */
package com.dalmetix.android.ui.twostepverification.fragment.sms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

@Composable
internal fun FocusRequestEffect(showEnterCode: Boolean, focusRequester: FocusRequester) {
    LaunchedEffect(showEnterCode) {
        if (showEnterCode) {
            focusRequester.requestFocus()
        }
    }
}
