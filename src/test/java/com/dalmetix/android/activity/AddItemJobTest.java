package com.dalmetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.fragment.SecureItemWebsiteFragment;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.v6.api.api.SecureItemApi;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.Response;
import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemDataDao;

/** From the password list's add button, a website login with a custom field and a scanned TOTP secret is saved, locally and on the server; a phone
 * number's editor shows its country's dialling code; an address in the US, its state picked from the list, is saved and opens again; so does a passport,
 * whose own fields stand above Save and whose nationality stays through an edit; a note's editor shows its text once. */
@RunWith(DeviceRunner.class)
public class AddItemJobTest {
    @Test
    public void addLoginWithCustomFieldAndScannedTotp() throws Exception {
        Device device = SignUpJobTest.signUp("ida@mail.example", "Ida-Secret-2031").back().tap("Close").tap("No");
        // The editor's app picker lists the phone's apps off the main thread; the user leaves the editor while they are
        // listed (the listing is held until then): the app stays up, back on the list.
        Runnable[] listing = new Runnable[1];
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return io.createWorker();
            }

            @Override
            public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
                if (listing[0] != null || !run.getClass().getName().startsWith(SecureItemWebsiteFragment.class.getName())) {
                    return io.scheduleDirect(run, delay, unit);
                }
                listing[0] = run;
                return Disposables.empty();
            }
        });
        device.tap("Finished").tap("ac_mn_fab").tap("Website").tap("fr_siwb_app_name");
        RxJavaPlugins.setIoSchedulerHandler(null);
        device.activity().finish();
        device.settle();
        listing[0].run();
        device.settle();
        assertTrue(String.valueOf(device.activity()), !(device.activity() instanceof SecureItemActivity));
        device.tap("ac_mn_fab").tap("Website").tap("Save");
        assertEquals("Required field", String.valueOf(((TextView) device.find("fr_si_name")).getError()));

        device.tap("Add custom field").type("Field name", "PIN hint").type("Field value", "blue door");
        addLogin(device, "Mail login").show("j19-list");
        assertTrue(device.texts().contains("Items (1)"));

        SecureDatabaseHelper db = SecureDatabaseHelper.getInstance();
        SecureItem item = db.getDao(SecureItem.class).queryForEq("name", "Mail login").get(0);
        Map<String, String> data = data(db, item);
        assertEquals("ida", data.get("username"));
        assertEquals("Kestrel-Lantern-42", data.get("password"));
        assertEquals("JBSWY3DPEHPK3PXP", data.get("totp"));
        assertTrue(data.get("custom_fields_v6"), data.get("custom_fields_v6").contains("blue door"));
        // The app's sync puts it on the server (a sync follows the save within seconds).
        SecureItemApi api = (SecureItemApi) AppComponentProvider.get().secureItemApiLazy.get();
        int onServer = 0;
        for (int i = 0; i < 40 && onServer != 200; i++) {
            Thread.sleep(500);
            onServer = ((Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> api.get(item.getId(), c))).code();
            device.settle();
        }
        assertEquals(200, onServer);

        // A phone number's editor shows the dialling code of the account's country (US), then of the country picked.
        device.tap("Menu").waitFor(1000).show("j19-drawer").tap("Personal info").tap("ac_mn_fab").tap("Phone");
        assertEquals("+1", ((TextView) device.find("fr_siph_country_code")).getText().toString());
        device.tap("United States").tap("Portugal");
        assertEquals("+351", ((TextView) device.find("fr_siph_country_code")).getText().toString());

        // An address in the account's country (United States) picks its state from the list; it is saved, listed, and opens again.
        device.back().tap("ac_mn_fab").tap("Address").type("Name", "Home").type("Address1", "12 Harbour Road")
                .type("City", "Boston").tap("State").tap("Massachusetts").tap("Save").waitForText("Home");
        assertEquals(1, db.getDao(SecureItem.class).queryForEq("name", "Home").size());
        device.tap("Home").waitFor(ViewSecureItemActivity.class).tap("Edit").show("j19-address");
        assertTrue(device.texts().toString(), device.texts().containsAll(Arrays.asList("United States", "Home", "12 Harbour Road", "Boston", "Massachusetts")));

        // A passport's own fields stand above Save; its Number, Place of issue and Nationality are saved, open again and stay on a second Save.
        device.back().back().tap("ac_mn_fab").tap("Passport");
        ViewGroup form = (ViewGroup) device.find("fr_si_button_save").getParent();
        assertTrue(form.indexOfChild(device.find("fr_sips_place_of_issue")) < form.indexOfChild(device.find("fr_si_button_save")));
        device.type("Name", "Travel").type("Number", "X1234567").type("Place of issue", "Lisbon").tap("fr_sips_nationality").tap("Canada")
                .tap("Save").waitForText("Travel");
        device.tap("Travel").waitFor(ViewSecureItemActivity.class).tap("Edit");
        assertTrue(device.texts().toString(), device.texts().containsAll(Arrays.asList("X1234567", "Lisbon", "Canada")));
        device.tap("Save").waitFor(ViewSecureItemActivity.class);
        assertEquals("ca", data(db, db.getDao(SecureItem.class).queryForEq("name", "Travel").get(0)).get("nationality"));

        // A note's editor shows its text once, in its own field.
        device.back().tap("Menu").tap("Secure notes").tap("ac_mn_fab").tap("Note").type("Name", "Locker Codes").type("Note", "A12 B34")
                .tap("Save").waitForText("Locker Codes").tap("Locker Codes").waitFor(ViewSecureItemActivity.class).tap("Edit");
        assertEquals(device.texts().toString(), 1, Collections.frequency(device.texts(), "A12 B34"));
    }

    /** The item's active data, by identifier. */
    private static Map<String, String> data(SecureDatabaseHelper db, SecureItem item) throws Exception {
        Map<String, String> data = new HashMap<>();
        for (Object row : new SecureItemDataDao(db).findActiveByItemId(item.getId())) {
            data.put(((SecureItemData) row).getIdentifier(), ((SecureItemData) row).getValue());
        }
        return data;
    }

    /**
     * Fills the open website editor as a user does (name, address, user name ida, password Kestrel-Lantern-42, the
     * TOTP secret JBSWY3DPEHPK3PXP scanned from the site's QR code by the camera icon) and saves; back on the list.
     */
    public static Device addLogin(Device device, String name) {
        device.type("Name", name).type("Url", "https://mail.example.com").type("Username", "ida")
                .type("Password", "Kestrel-Lantern-42");
        View totp = device.find("fr_si_2fa_text");
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            totp.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, totp.getRight() - 2, 5, 0));
        }
        device.settle().waitFor(CaptureActivity.class).scan("otpauth://totp/Mail:ida?secret=JBSWY3DPEHPK3PXP&issuer=Mail");
        assertEquals("JBSWY3DPEHPK3PXP", ((TextView) device.find("fr_si_2fa_text")).getText().toString());
        return device.tap("Save").waitForText(name);
    }
}
