/*
 * Stand-in for the phone's PDF engine (stubs/device): android.graphics.pdf.PdfDocument draws through Skia's PDF
 * backend, which Robolectric lacks (its document is closed from the start). Here each page is a canvas over a white
 * bitmap of the page's size; writeTo writes a PDF file (version 1.4) that holds each page as that picture, an RGB
 * image drawn over the whole page.
 */
package stubs.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import dalvik.system.CloseGuard;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(PdfDocument.class)
public class PdfEngine {
    @RealObject
    private PdfDocument document;
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> pictures = new ArrayList<>();
    private Bitmap current;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws ReflectiveOperationException {
        if (closed || current != null) {
            throw new IllegalStateException(closed ? "document is closed!" : "current page not finished!");
        }
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(new Canvas(current), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(page.getInfo());
        pictures.add(current);
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(pages);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        write(pdf, "%PDF-1.4\n");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < pages.size(); i++) {
            int width = pages.get(i).getPageWidth();
            int height = pages.get(i).getPageHeight();
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Resources << /XObject << /Im0 "
                    + (5 + 3 * i) + " 0 R >> >> /Contents " + (4 + 3 * i) + " 0 R >>");
            byte[] draw = ("q " + width + " 0 0 " + height + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII);
            stream(pdf, offsets, "<< /Length " + draw.length + " >>", draw);
            byte[] image = rgb(pictures.get(i));
            stream(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + image.length + " >>", image);
        }
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        write(pdf, table + "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    @Implementation
    protected void close() throws ReflectiveOperationException {
        closed = true;
        pictures.clear();
        // The document's guard against a missing close (its constructor opened it).
        Field guard = PdfDocument.class.getDeclaredField("mCloseGuard");
        guard.setAccessible(true);
        ((CloseGuard) guard.get(document)).close();
    }

    /** The picture's pixels as rows of RGB bytes, top row first, deflated (FlateDecode). */
    private static byte[] rgb(Bitmap picture) throws IOException {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        byte[] rgb = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[3 * i] = (byte) Color.red(pixels[i]);
            rgb[3 * i + 1] = (byte) Color.green(pixels[i]);
            rgb[3 * i + 2] = (byte) Color.blue(pixels[i]);
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(rgb);
        }
        return deflated.toByteArray();
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void stream(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] data) throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + dictionary + "\nstream\n");
        pdf.write(data);
        write(pdf, "\nendstream\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        pdf.write(text.getBytes(StandardCharsets.US_ASCII));
    }
}
