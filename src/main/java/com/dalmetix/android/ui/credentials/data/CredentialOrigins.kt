package com.dalmetix.android.ui.credentials.data

import com.google.gson.Gson

/**
 * The privileged apps (browsers) whose web origins the provider accepts, as the JSON that
 * CallingAppInfo.getOrigin reads. The app ships no list, so no browser is privileged.
 */
object CredentialOrigins {
    val privilegedAllowlist: Lazy<String> = lazy { Gson().toJson(PrivilegedAllowlist(emptyList())) }
}
