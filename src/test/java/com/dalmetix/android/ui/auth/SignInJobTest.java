package com.dalmetix.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmetix.android.database.beans.SubscriptionType;
import com.dalmetix.android.database.beans.UserSubscription;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.SyncJob;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.auth.activity.VerificationActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.setupprogress.SetupProgressActivity;
import com.dalmetix.android.v6.repository.AuthRepository;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.nio.file.Paths;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.AppServiceLocator;
import unnamed.SecureDatabaseHelper;
import unnamed.SubscriptionBll;

/** A fresh install signs in with e-mail and master password (the mailed device code in between) and opens the main screen. */
@RunWith(DeviceRunner.class)
public class SignInJobTest {
    @Test
    public void signInWithEmailAndMasterPasswordOpensTheMainScreen() throws Throwable {
        Device device = new Device().start();
        // A sync queued (its progress posted) and then skipped while the app is locked leaves the form shown
        SyncJob queued = new SyncJob(device.activity(), SyncFlow.V6_SYNC, "sync");
        queued.onAdded();
        queued.onRun();
        assertTrue(device.settle().texts().contains("(Password)"));
        // A running sync cancelled between its steps (a log-out stops SyncService) ends its progress as well
        ReflectionHelpers.setField(queued, "syncSteps", SyncFlow.V6_SYNC.getSyncSteps());
        ReflectionHelpers.setField(queued, "cancelled", true);
        queued.updateSyncNotification(33);
        queued.performSteps();
        assertTrue(device.settle().texts().contains("(Password)"));
        device.type("fr_si_email", "ann@mail.example").tap("fr_si_button_sign_in");
        assertEquals("Required field", String.valueOf(((TextView) device.find("fr_si_password")).getError()));
        assertEquals(SignInActivity.class, device.activity().getClass());

        signIn(device, "ann@mail.example", "correct horse battery").show("signed-in");
        assertEquals(MainActivity.class, device.activity().getClass());
    }

    /**
     * A new account (made as the sign-up makes it), signed in from the sign-in screen of a fresh install: e-mail and
     * master password, then the code mailed for this new device; the main screen opens after the first sync.
     */
    public static Device signIn(Device device, String email, String password) throws Exception {
        createAccount(email, password);
        return signInHere(device, email, password);
    }

    /** Signs in an account the server holds: e-mail and master password, then the code mailed for this new device. */
    public static Device signInHere(Device device, String email, String password) throws Exception {
        device.type("fr_si_email", email).type("fr_si_password", password).tap("fr_si_button_sign_in");
        device.waitFor(VerificationActivity.class);
        device.type("ac_vr_code", lastCode(email)).tap("ac_vr_button_next");
        return declinePremium(closeChecklist(device));
    }

    /**
     * Logs out from the open drawer. The app looks on a background thread whether changes wait to be uploaded and asks
     * only then (on a busy machine after the tap's frames): the user syncs first.
     */
    public static Device logOut(Device device) {
        device.tap("Log out");
        for (long end = System.currentTimeMillis() + 60_000; !(device.activity() instanceof SignInActivity) && System.currentTimeMillis() < end; device.waitFor(500)) {
            if (device.texts().contains("Sync, then log out")) {
                device.tap("Sync, then log out");
            }
        }
        return device;
    }

    /** The main screen opens with the getting-started checklist over it while its "Show on startup" box is ticked: the user closes it. */
    public static Device closeChecklist(Device device) {
        return device.waitFor(SetupProgressActivity.class).tap("Close").waitFor(MainActivity.class);
    }

    /** A free plan's fresh main screen asks whether to turn on Premium (SubscriptionCallback): the user says No. */
    public static Device declinePremium(Device device) throws Exception {
        UserSubscription plan = new SubscriptionBll(SecureDatabaseHelper.getHelper()).getSubscription(MemoryStore.INSTANCE.EMAIL);
        return plan != null && plan.getType() == SubscriptionType.FREE ? device.waitForText("No").tap("No") : device;
    }

    /** Makes the account on another phone, which the server then knows as its first, trusted device. */
    public static void createAccountOnAnotherPhone(String email, String password) throws Exception {
        MemoryStore.INSTANCE.INSTALLATION_UUID = "another-phone";
        createAccount(email, password);
        MemoryStore.INSTANCE.INSTALLATION_UUID = null;
    }

    /** Creates the account on the server as the app's sign-up does (AuthRepository.createPersonalAccount, its keys made by CryptoV6). */
    public static void createAccount(String email, String password) throws Exception {
        callAuthRepository("createPersonalAccount", UUID.randomUUID().toString(), email, password,
                SecureDatabaseHelper.buildHashKey(email, password));
    }

    /** Runs an AuthRepository suspend fun by name (one that returns a Result: Kotlin gives it a mangled JVM name). */
    public static Object callAuthRepository(String name, Object... arguments) throws Exception {
        AppServiceLocator graph = AppComponentProvider.get();
        return callSuspend(new AuthRepository(RuntimeEnvironment.getApplication(), graph.apiProvider.get(),
                graph.createCryptoService(), Dispatchers.getIO()), name, arguments);
    }

    /** Runs a suspend fun of that object by name (a mangled JVM name, as for a Result, matches by its start). */
    public static Object callSuspend(Object target, String name, Object... arguments) throws Exception {
        Method call = Arrays.stream(target.getClass().getMethods())
                .filter(m -> m.getName().startsWith(name)).findFirst().get();
        Object[] withContinuation = Arrays.copyOf(arguments, arguments.length + 1);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            withContinuation[arguments.length] = c;
            try {
                return call.invoke(target, withContinuation);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The last code the server mailed to that address (its log). */
    public static String lastCode(String email) throws Exception {
        Matcher m = Pattern.compile("\\[message to " + Pattern.quote(email) + "] [^\\n]*: (\\d{6})")
                .matcher(new String(Files.readAllBytes(Paths.get(System.getProperty("stubs.server.log")))));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }
}
