package com.dalmetix.android.v6.ui.auth.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.v6.ui.auth.recover.domain.QrCodeReader;
import com.dalmetix.android.v6.ui.auth.verification.VerificationV6Activity;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeActivity;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeFragment;

import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/**
 * J12: a signed-up account's recovery code, as Settings > Security > Get recovery code gives it (its QR code), recovers
 * the account from the sign-in screen ("Forgot password", the fields checked first) up to the device verification.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecoverAccountJobTest {
    @Test
    public void recoveryCodeFromSettingsRecoversTheAccount() throws Exception {
        Device device = SignUpJobTest.signUp("eve@mail.example", "Eve-Secret-2031").back();
        device.show("j12-main").tap("Menu").show("j12-drawer").tap("Settings").tap("Security").tap("Get recovery code");
        device.waitFor(RecoveryCodeActivity.class).waitForText("Download pdf").show("j12-code");
        RecoveryCodeFragment screen = (RecoveryCodeFragment) ((RecoveryCodeActivity) device.activity())
                .getSupportFragmentManager().getFragments().get(0);
        // The code as a user's camera reads it from the QR code (the app's own reader; a suspend fun of a Result: a mangled name).
        Method readQr = Arrays.stream(QrCodeReader.class.getMethods()).filter(m -> m.getName().startsWith("readQr")).findFirst().get();
        String code = ((Object) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            try {
                return readQr.invoke(new QrCodeReader(Dispatchers.getDefault()),
                        AndroidImageBitmap_androidKt.asAndroidBitmap(screen.viewModel.getUiState().data.qrBitmap), c);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        })).toString().replaceAll("^Success\\((.*)\\)$", "$1");

        device.back().back().tap("Menu").show("j12-drawer2").tap("Lock");
        device.type("fr_si_email", "eve@mail.example").tap("Forgot password");
        assertEquals(RecoverAccountActivity.class, device.activity().getClass());
        device.tap("Recover account");
        assertTrue(device.texts().contains("(Recovery code Required field)"));
        device.type("Recovery code", code).type("Master password", "New-Secret-4042!")
                .type("Create accountv 3 screen confirm password", "New-Secret-4042!").tap("Recover account");
        // The account check passed: the device verification by mailed code comes next (its code entry isn't reached yet).
        device.waitFor(VerificationV6Activity.class).show("j12-verify");
        assertEquals(VerificationV6Activity.class, device.activity().getClass());
        assertTrue(device.texts().contains("Code sent eve@mail.example"));
    }
}
