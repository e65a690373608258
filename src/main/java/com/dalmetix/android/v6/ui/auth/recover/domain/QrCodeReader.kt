/*
 * Decodes the QR code in a bitmap on the injected dispatcher and returns its text in a Result, so
 * any decoding failure comes back as a failed Result instead of being thrown.
 */
package com.dalmetix.android.v6.ui.auth.recover.domain

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the text of the QR code in a bitmap. A bitmap without one fails with ZXing's
 * NotFoundException.
 */
class QrCodeReader(private val defaultDispatcher: CoroutineDispatcher) {
    suspend fun readQr(bitmap: Bitmap): Result<String?> = runCatching {
        withContext(defaultDispatcher) {
            // Holds one ARGB int per pixel, for example 2,000 × 3,000 = 6,000,000 ints for a large
            // rendered page.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // TRY_HARDER makes ZXing search more thoroughly at some cost in speed; HybridBinarizer
            // turns luminance into black and white per local region.
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
        }
    }
}
