package com.dalmetix.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.v6.api.api.SecureItemApi;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Response;
import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.SecureDatabaseHelper;

/**
 * A harmless mistake: the server ends the session (token lifetime 1 s). The app has no refresh call: each v6 sync
 * stops at the server's 401 on /api/sync/ (SyncV6Download reads the missing body as no connection) and the vault
 * stays open, with what is saved meanwhile kept on the phone.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpiredTokenJobTest {
    @Test
    public void aSyncWithAnExpiredTokenKeepsTheVaultOpen() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "eve@mail.example", "Eve-Secret-2031");
        System.setProperty("stubs.server.token.lifetime", "1");
        try {
            Thread.sleep(1500);
            AddItemJobTest.addLogin(device.tap("Finished").tap("ac_mn_fab").tap("Website"), "Bank login");
            String id = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Bank login").get(0).getId();
            // The next v6 sync (10 s after the save) meets the expired session.
            Thread.sleep(12_000);
            device.settle().show("j50-expired");
            assertEquals(MainActivity.class, device.activity().getClass());
            assertTrue(device.texts().contains("Bank login"));
            SecureItemApi api = (SecureItemApi) AppComponentProvider.get().secureItemApiLazy.get();
            Response<?> onServer = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.get(id, c));
            assertEquals(401, onServer.code());
        } finally {
            System.clearProperty("stubs.server.token.lifetime");
        }
    }
}
