package com.dalmetix.android.v6.ui.auth.recover.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the first page of a picked PDF (the recovery kit) to a bitmap, in which the recovery
 * code's QR code is then looked for.
 */
class PdfReader(private val context: Context) {
    suspend fun pdfFileToBitmap(uri: Uri): Result<Bitmap> = runCatching {
        withContext(Dispatchers.IO) {
            val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                ?: throw IllegalArgumentException("Cannot open $uri")
            descriptor.use { fd ->
                PdfRenderer(fd).use { renderer ->
                    renderer.openPage(0).use { page ->
                        // Twice the page's point size keeps the QR modules sharp enough to decode.
                        val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap
                    }
                }
            }
        }
    }
}
