package com.dalmetix.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;
import com.dalmetix.android.ui.auth.activity.VerificationActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.v6.api.api.SecureItemApi;
import com.dalmetix.android.v6.api.model.SecureItemResponse;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Response;
import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.SecureDatabaseHelper;

/** A login saved on one phone reaches a second phone of the same account (its Email item once); its password changed there goes up as a change with history, its colour and favourite with it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncJobTest {
    @Test
    public void secondPhoneGetsWhatTheFirstSaved() throws Exception {
        Device device = SignUpJobTest.signUp("sam@mail.example", "Sam-Secret-2031").back().tap("Close").tap("No");
        AddItemJobTest.addLogin(device.tap("Finished").tap("ac_mn_fab").tap("Website"), "Mail login");
        String id = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Mail login").get(0).getId();
        // The app's first v6 sync (10 s after sign-up, real time) puts it on the server.
        waitForSync(device).tap("Menu").waitFor(1000).show("j50-drawer").tap("Log out").tap("Log out, sync later").waitFor(SignInActivity.class);

        // The second phone (its own Android id): the server sends a code for it; its first sync brings the login.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "second-phone");
        // Nor the first phone's files: its vault, prefs and v6 session.
        SecureDatabaseHelper.getDatabaseFile(RuntimeEnvironment.getApplication()).delete();
        ((unnamed.PrefsRepository) AppComponentProvider.get().sharedPrefsLazy.get()).clearAll();
        ((unnamed.AuthV6Store2) AppComponentProvider.get().userSessionLazy.get()).clear();
        device.type("fr_si_email", "sam@mail.example").type("fr_si_password", "Sam-Secret-2031").tap("fr_si_button_sign_in");
        device.waitFor(VerificationActivity.class).type("ac_vr_code", SignInJobTest.lastCode("sam@mail.example")).tap("ac_vr_button_next");
        device.waitFor(SignUpStayConnectedActivity.class).back().tap("Close").tap("No").waitForText("Mail login").show("j50-second");
        assertEquals(MainActivity.class, device.activity().getClass());
        assertTrue(device.texts().contains("Mail login"));

        device.tap("Mail login").waitFor(ViewSecureItemActivity.class).tap("Edit").waitFor(SecureItemActivity.class);
        device.type("vw_pg_edit_text", "Heron-Lantern-43").tap("fr_si_icon").tap("#795548");
        device.tap("Save").waitFor(ViewSecureItemActivity.class).tap("fr_vwim_favorite").show("j50-changed");
        SecureItemApi api = (SecureItemApi) AppComponentProvider.get().secureItemApiLazy.get();
        SecureItemResponse onServer = null;
        for (int i = 0; i < 60 && (onServer == null || !onServer.isPasswordHistory() || !onServer.isFavorite()); i++) {
            Thread.sleep(500);
            onServer = ((Response<SecureItemResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.get(id, c))).body();
            device.settle();
        }
        assertTrue(onServer.isPasswordHistory());
        // its colour and favourite too
        assertEquals("#795548", onServer.getUnprotectedContent().getLogoColor());
        assertTrue(onServer.isFavorite());
        // The account's Email item (the sign-up's first-run identity) came down; the second phone made no copy.
        assertEquals(1, SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("type", ItemType.toType(ItemType.Email)).size());
    }

    /**
     * Lets the app work until its next sync (the open app's V6 sync runs every 10 s of real time) has started and ended:
     * the job queue tells of its end, as a fast sync may start and end within one of the phone's steps.
     */
    public static Device waitForSync(Device device) {
        AtomicInteger done = new AtomicInteger();
        JobManager jobs = (JobManager) AppComponentProvider.getAppComponent().jobManager.get();
        JobManagerCallback callback = new JobManagerCallbackAdapter() {
            @Override
            public void onDone(Job job) {
                if (job instanceof SyncJob) {
                    done.incrementAndGet();
                }
            }
        };
        jobs.addCallback(callback);
        for (int i = 0; i < 120 && (done.get() == 0 || SyncService.running); i++) {
            device.waitFor(500);
        }
        jobs.removeCallback(callback);
        return device;
    }

    /** A sync ends in the error, as the job queue ends a SyncJob whose run threw it (onCancel). */
    public static Device syncEndsIn(Device device, Throwable error) {
        new SyncJob(device.activity(), SyncFlow.BACKGROUND, "sync").onCancel(0, error);
        return device;
    }
}
