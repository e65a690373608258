/*
 * Creates an account through the app's v5 sign-up use case, then signs that account in through the
 * sign-in screen and checks the v6 session store afterwards. The account must exist on the server
 * before the sign-in taps, and the store is only read once the main screen is reached, so its
 * status and token reflect the completed sign-in.
 */
package com.dalmetix.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.dalmetix.android.http.beans.MigrationStatus;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.v6.domain.account.CreateAccountUseCaseV5;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.AppServiceLocator;
import unnamed.AuthV6Store;

/** An account made through the v5 API alone (its v6 move not started) moves to v6 when it signs in: the app marks it migrated, completes it on v6 and signs in there. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MigrationJobTest {
    @Test
    public void aV5AccountMovesToV6OnSignIn() throws Exception {
        Device device = new Device().start();
        // The v5 sign-up's own use case (accountExistsOnV5Api, accountExistsOnV6Api, deviceVerified all false).
        AppServiceLocator g = AppComponentProvider.get();
        CreateAccountUseCaseV5 v5 = new CreateAccountUseCaseV5((Context) g.contextProvider.get(), (unnamed.ApiClient) g.organizationDaoLazy.get(),
                (unnamed.PrefStore) g.sharedPrefsLazy.get(), (unnamed.PreferenceStore) g.accountApiLazy.get(), (unnamed.Analytics) g.settingsLazy.get(), Dispatchers.getIO());
        // callSuspend runs the first public method whose name starts with "create", appending the
        // coroutine continuation after these arguments.
        Object made = SignInJobTest.callSuspend(v5, "create", "val@mail.example", "Val-Secret-2031", false, false, false);
        // The Result's text is checked, so a failed creation stops the test here, before any
        // sign-in is tried.
        assertEquals("Success(kotlin.Unit)", String.valueOf(made));

        device.settle().type("fr_si_email", "val@mail.example").type("fr_si_password", "Val-Secret-2031").tap("fr_si_button_sign_in");
        // Leaving the stay-connected screen with back lets the getting-started checklist open,
        // which closeChecklist closes.
        SignInJobTest.closeChecklist(device.waitFor(SignUpStayConnectedActivity.class).back()).show("j50-migrated");
        assertEquals(MainActivity.class, device.activity().getClass());
        AuthV6Store store = (AuthV6Store) g.userSessionLazy.get();
        assertEquals(MigrationStatus.COMPLETE, store.getMigrationStatus());
        assertNotNull(store.getUser().getToken());
    }
}
