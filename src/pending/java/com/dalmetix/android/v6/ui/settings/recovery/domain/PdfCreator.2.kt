package com.dalmetix.android.v6.ui.settings.recovery.domain

import android.content.Context
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Environment
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File

class PdfCreator(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) {

    /** Builds the PDF and saves it; any failure is returned as [Result.failure]. */
    suspend fun createAndDownloadPdf(userName: String, qrCodeImage: ImageBitmap): Result<Unit> = runCatching {
        val pdfDocument = generatePdf(qrCodeImage, userName)
        savePdf(pdfDocument)
    }

    private suspend fun generatePdf(qrCodeImage: ImageBitmap, userName: String): PdfDocument =
        withContext(ioDispatcher) {
            val document = PdfDocument()
            // 595 x 842 points is A4 at 72 points per inch; the page is numbered 1.
            val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
            val page = document.startPage(pageInfo)
            val paint = Paint().apply { textSize = 16f }
            page.canvas.drawText(userName, 40f, 60f, paint)
            // The bitmap is drawn at its own pixel size with no scaling, so anything wider than
            // 555 points runs off the page edge.
            page.canvas.drawBitmap(qrCodeImage.asAndroidBitmap(), 40f, 100f, null)
            document.finishPage(page)
            document
        }

    private suspend fun savePdf(document: PdfDocument) {
        withContext(ioDispatcher) {
            // The fixed name means each export overwrites the previous recovery.pdf.
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "recovery.pdf")
            // Closing in finally releases the document even when writing throws; that error still
            // reaches runCatching.
            try {
                file.outputStream().use { document.writeTo(it) }
            } finally {
                document.close()
            }
        }
    }

}
