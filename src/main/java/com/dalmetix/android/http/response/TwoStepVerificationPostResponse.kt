/*
 * Carries the server's two-step verification answer, reading the JSON field "auth" into verified.
 */
package com.dalmetix.android.http.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class TwoStepVerificationPostResponse(@SerializedName("auth") val verified: Boolean) : ServerResponse()
