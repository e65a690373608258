package com.dalmetix.android.ui.profile;

import static com.dalmetix.android.ui.auth.SignInJobTest.lastCode;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.auth.activity.VerificationActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.v6.repository.AuthRepository;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.AppServiceLocator;
import unnamed.SecureDatabaseHelper;

/** J16: the admin of an organization (made by the app's business sign-up) switches a new item's profile to it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSwitchJobTest {
    @Test
    public void newItemIsSavedUnderThePickedOrganization() throws Exception {
        Device device = new Device().start();
        String email = "ola@mail.example";
        String password = "correct horse battery";
        createBusinessAccount(email, password);

        device.type("fr_si_email", email).type("fr_si_password", password).tap("fr_si_button_sign_in");
        device.waitFor(VerificationActivity.class);
        device.type("ac_vr_code", lastCode(email)).tap("ac_vr_button_next");
        device.waitFor(MainActivity.class).tap("Finished").tap("ac_mn_fab").tap("Website").type("Name", "Team wiki");
        assertEquals("Personal", ((TextView) device.find("vw_pif_profile_name_edit")).getText().toString());
        device.tap("vw_pif_profile_name_edit").show("j16-picker").tap("test_company_mail.example").show("j16-org");
        assertEquals("test_company_mail.example", ((TextView) device.find("vw_pif_profile_name_edit")).getText().toString());
        device.tap("Save").show("j16-saved");
        SecureItem item = (SecureItem) SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Team wiki").get(0);
        assertEquals(Profiles.INSTANCE.getOrganizationProfile().name, item.getProfileId());
    }

    /** Creates the admin account of a new organization on the server as the app's business sign-up does (AuthRepository.createBusinessAccount). */
    public static void createBusinessAccount(String email, String password) throws Exception {
        AppServiceLocator graph = AppComponentProvider.get();
        AuthRepository repository = new AuthRepository(RuntimeEnvironment.getApplication(), graph.apiProvider.get(),
                graph.createCryptoService(), Dispatchers.getIO());
        Method create = Arrays.stream(AuthRepository.class.getMethods())
                .filter(m -> m.getName().startsWith("createBusinessAccount")).findFirst().get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            try {
                return create.invoke(repository, password, email, SecureDatabaseHelper.buildHashKey(email, password),
                        UUID.randomUUID().toString(), c);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
