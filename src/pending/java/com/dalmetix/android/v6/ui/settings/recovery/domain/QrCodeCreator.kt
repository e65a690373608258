package com.dalmetix.android.v6.ui.settings.recovery.domain

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class QrCodeCreator(private val defaultDispatcher: CoroutineDispatcher) {
    suspend fun generateQr(code: String): Result<Bitmap> = runCatching {
        // QR generation runs off the caller's thread, and its exceptions become Result.failure.
        withContext(defaultDispatcher) {
            generateQrBitmap(content = code)
        }
    }

}
