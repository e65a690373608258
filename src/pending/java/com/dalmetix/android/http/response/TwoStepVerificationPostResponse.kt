package com.dalmetix.android.http.response

import androidx.compose.runtime.internal.StabilityInferred
import unnamed.StringValue

/**
 * The flag is read from the "auth" key rather than its own name.
 */
@StabilityInferred(parameters = 1)
data class TwoStepVerificationPostResponse(@StringValue("auth") val verified: Boolean) : ServerResponse()
