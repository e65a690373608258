/*
 * The test takes the recovery code straight from the screen's view model and checks that
 * regenerating it changes it. After the download it parses the saved PDF's raw bytes. A regex
 * finds the page image's width, height and compressed length. The bytes are inflated into RGB
 * triples and packed into ints, and ZXing reads the QR code from them, which must equal the view
 * model's code.
 */
package com.dalmetix.android.v6.ui.settings.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** Settings > Security > Get recovery code makes a new code and saves it to Downloads as a PDF whose QR code carries it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecoveryCodePdfJobTest {
    @Test
    public void newRecoveryCodeIsSavedAsPdfWithItsQrCode() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "rob@mail.example", "Rob-Secret-2031");
        // The account's row, which the screen reads, comes with the first v6 sync (10 s of real time after the start).
        SyncJobTest.waitForSync(device).show("j41-main").tap("Menu").show("j41-drawer").tap("Settings").tap("Security").tap("Get recovery code");
        device.waitFor(RecoveryCodeActivity.class).waitForText("Download pdf");
        // The view model is taken from the activity's first fragment. The same object is read
        // again after regeneration, so the second read sees the new state.
        RecoveryCodeViewModel screen = ((RecoveryCodeFragment) ((RecoveryCodeActivity) device.activity())
                .getSupportFragmentManager().getFragments().get(0)).viewModel;
        String first = screen.getUiState().data.recoveryCode;
        device.tap("Generate recovery code").waitForText("Generate recovery code");
        String code = screen.getUiState().data.recoveryCode;
        // A different value proves a new code was made rather than the old one read again.
        assertNotEquals(first, code);

        device.tap("Download pdf").show("j41-pdf");
        // Saved, the app opens the phone's Downloads.
        assertTrue(device.outside().contains("#Intent;action=android.intent.action.VIEW_DOWNLOADS;end"));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // Exactly one file is expected, so the Downloads folder must hold nothing else at this
        // point.
        assertEquals(1, saved.length);
        // The name must be recovery_code_, eight digits, an underscore, six digits and .pdf.
        assertTrue(saved[0].getName().matches("recovery_code_\\d{8}_\\d{6}\\.pdf"));
        // The PDF's page is a picture (RGB rows, deflated): its QR code reads as the new code.
        String pdf = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1);
        // The lazy DOTALL pattern matches the first dictionary with Width, Height and Length, in
        // that order. It ends right after "stream\n", so image.end() is the first byte of the
        // compressed data.
        Matcher image = Pattern.compile("/Width (\\d+) /Height (\\d+) .*?/Length (\\d+) >>\nstream\n", Pattern.DOTALL).matcher(pdf);
        // Because `&&` short-circuits, find() runs only on a PDF header. It must succeed before
        // any group() call.
        assertTrue(pdf.startsWith("%PDF-") && image.find());
        int width = Integer.parseInt(image.group(1));
        int height = Integer.parseInt(image.group(2));
        Inflater inflater = new Inflater();
        // ISO-8859-1 maps each byte to one char and back unchanged. The substring of Length chars
        // starting at image.end() therefore gives back exactly the deflated bytes.
        inflater.setInput(pdf.substring(image.end(), image.end() + Integer.parseInt(image.group(3))).getBytes(StandardCharsets.ISO_8859_1));
        // Three bytes per pixel: a 200 by 200 image needs 120000 bytes.
        byte[] rgb = new byte[width * height * 3];
        inflater.inflate(rgb);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // The `& 0xff` masks undo Java's signed bytes: without them a byte 0xff would
            // sign-extend to -1 and spill into the upper bits. For example, R=0xff, G=0x00, B=0x80
            // packs to 0xff0080.
            pixels[i] = (rgb[3 * i] & 0xff) << 16 | (rgb[3 * i + 1] & 0xff) << 8 | rgb[3 * i + 2] & 0xff;
        }
        // HybridBinarizer turns the luminance into black and white for QRCodeReader. decode throws
        // if it finds no QR code, which fails the test.
        assertEquals(code, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText());
    }
}
