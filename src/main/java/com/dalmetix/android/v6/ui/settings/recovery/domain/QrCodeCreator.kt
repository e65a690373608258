/*
 * Renders a string as a square QR code bitmap on the injected dispatcher and returns any encoding
 * failure as a Result instead of throwing.
 */
package com.dalmetix.android.v6.ui.settings.recovery.domain

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class QrCodeCreator(private val defaultDispatcher: CoroutineDispatcher) {
    suspend fun generateQr(code: String): Result<Bitmap> = runCatching {
        // runCatching wraps withContext, so an exception raised by the encoder on the dispatcher
        // comes back as a failed Result.
        withContext(defaultDispatcher) {
            generateQrBitmap(content = code)
        }
    }

}

/** A square black-on-white QR code of [content], [size] pixels wide. */
fun generateQrBitmap(content: String, size: Int = 512): Bitmap =
    BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, size, size)
