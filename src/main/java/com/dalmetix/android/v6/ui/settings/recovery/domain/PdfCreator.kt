/*
 * Renders a recovery code and its QR image into a one-page PDF and writes it to the shared
 * Downloads folder. createAndDownloadPdf runs generatePdf and then savePdf, both on the injected
 * dispatcher, and turns any exception from either step into a failed Result. generatePdf fills an
 * inflated layout, draws it to a bitmap and copies that bitmap onto a single page. savePdf chooses
 * MediaStore or a plain file by API level, and closes the document whether or not the write
 * succeeds.
 */
package com.dalmetix.android.v6.ui.settings.recovery.domain

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import com.dalmetix.android.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfCreator(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun createAndDownloadPdf(recoveryCode: String, qrCode: ImageBitmap): Result<Unit> = runCatching {
        val pdf = generatePdf(recoveryCode, qrCode)
        savePdf(pdf)
    }

    private suspend fun generatePdf(recoveryCode: String, qrCode: ImageBitmap): PdfDocument = withContext(ioDispatcher) {
        val layout = LayoutInflater.from(context).inflate(R.layout.recovery_pdf, null)
        layout.findViewById<ImageView>(R.id.vw_pdf_qr_code)!!.setImageBitmap(qrCode.asAndroidBitmap())
        layout.findViewById<TextView>(R.id.vw_pdf_recovery_code)!!.text = recoveryCode
        // The same 1200 x 1900 size is used for the measure spec, the bitmap and the PDF page, so
        // the bitmap drawn at (0, 0) covers the page exactly. The PDF page reads these numbers as
        // points.
        val pxWidth = 1200
        val pxHeight = 1900
        // EXACTLY forces the measured size to 1200 x 1900, so the layout call below spans the
        // whole bitmap. Without measure and layout, the detached view would have zero size and
        // draw nothing.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(pxWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(pxHeight, View.MeasureSpec.EXACTLY)
        )
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        val bitmap = Bitmap.createBitmap(pxWidth, pxHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        layout.draw(canvas)
        val document = PdfDocument()

        val pdfPageInfo = PdfDocument.PageInfo.Builder(pxWidth, pxHeight, 1).create()
        val page = document.startPage(pdfPageInfo)
        page.canvas.drawBitmap(bitmap, 0f, 0f, Paint())
        // The pixels have already been drawn onto the page, so the bitmap's memory is freed before
        // the document is returned.
        bitmap.recycle()
        document.finishPage(page)
        // The caller owns the open document; savePdf closes it in its finally block.
        document
    }

    private suspend fun savePdf(document: PdfDocument) = withContext(ioDispatcher) {
        val currentTime = SimpleDateFormat("yyyyMMdd'_'HHmmss", Locale.getDefault()).format(Date())
        val pdfFileName = "recovery_code_$currentTime.pdf"
        // previous to Android Q
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pdfFileName)
        val os: OutputStream
        var uri: Uri? = null
        // On Q and above the PDF is inserted through MediaStore into Downloads, and uri is set. If
        // insert or openOutputStream returns null, !! throws, and the outer runCatching reports
        // the failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, pdfFileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            os = resolver.openOutputStream(uri!!)!!
        } else {
            os = FileOutputStream(file)
        }
        try {
            os.use { document.writeTo(it) }
        } catch (e: Exception) {
            // Only the Q and above path sets uri, so only a MediaStore entry is removed here.
            // runCatching keeps a failed delete from replacing the original exception.
            uri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
            throw e
        } finally {
            document.close()
        }
    }
}
