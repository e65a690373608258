package com.dalmetix.android.ui.securebrowser;

import static com.dalmetix.android.ui.auth.SignInJobTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.repository.SecureItemRepository;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentHolder;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemDataDao;

/**
 * The secure browser, opened from the main screen, loads a login page served on this machine; the page's script
 * (played by the device) reports its forms through the app's "AndroidJS" bridge, and the app's script engine builds
 * the fill messages: a site with no saved login offers a new account (generated password), a submitted login is saved,
 * a saved login is chosen and filled, a password change form updates the chosen login with a generated password, and
 * the login form sent again with another password updates the saved login from the update popup.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecureBrowserJobTest {
    @Test
    public void browserFillsSavesCreatesAndUpdatesLogins() throws Exception {
        AtomicInteger served = new AtomicInteger();
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/login", exchange -> {
            byte[] page = "<form><input id=user><input id=pass type=password></form>".getBytes();
            served.incrementAndGet();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/login";
        String focus = ("{'message':'inputFocusIn','url':'" + url + "','pageRecord':{'fieldType':'username','type':'loginForm',"
                + "'formRecord':{'fields':[{'fieldType':'username','inputPath':'#user'},{'fieldType':'password','inputPath':'#pass'}]}}}")
                .replace('\'', '"');

        Device device = signIn(new Device().start(), "sb@mail.example", "correct horse battery");
        device.show("j45-main").tap("Menu").show("j45-drawer").tap("Secure browser");
        device.type("fr_sb_atv_address", url.substring(7));
        device.find("fr_sb_atv_address").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter hands the focus to the page, which Robolectric's WebView never takes: the address bar lets it go.
        device.settle().find("fr_sb_atv_address").clearFocus();
        assertEquals(1, served.get());

        // No login saved for this site: the app offers a new account, with a generated password.
        device.script("AndroidJS", "postMessage", focus).show("j45-no-login");
        assertTrue(device.texts().contains("No login is saved for this site. Create an account with a generated password?"));
        device.tap("vw_al_btn_yes").type("Username", "sam").tap("Create password").show("j45-create");
        String generated = ((TextView) device.find("vw_pg_edit_text")).getText().toString();
        device.tap("vw_ca_btn_yes");
        page(device, generated);
        SecureItem created = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("login_url", url).get(0);
        assertEquals(generated, new SecureItemDataDao(SecureDatabaseHelper.getInstance()).findByItemAndIdentifier(created.getId(), "password").getValue());
        device.script("AndroidJS", "postMessage", "{\"message\":\"fillDataReceived\"}");
        assertEquals("sendToJs(\"{\\\"message\\\":\\\"fillDataExecute\\\"}\");", device.pageScript());

        // The page's login form is sent with another user: the app offers to save that login.
        String submit = "{'message':'formSubmit','url':'" + url + "','pageRecord':{'result':{'type':'login','username':'kim','password':'Tulip-Harbor-77'}}}";
        device.script("AndroidJS", "postMessage", submit.replace('\'', '"')).show("j45-save");
        // (Set without focus: the focus would come from the address bar, whose focus change closes the prompt.)
        ((TextView) device.find("vw_sl_et_name")).setText("Kim at home");
        // The app saves it on a background thread; its V6 sync then maps it back from its v6 copy, stamped just after the
        // save, with the password saved here. The checks and the update below wait for the second sync to end (the first
        // may have been running at the save): they meet neither the save half done nor that map-back over the update.
        SyncJobTest.waitForSync(SyncJobTest.waitForSync(device.tap("vw_sl_btn_yes").show("j45-saved")));
        SecureItem saved = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Kim at home").get(0);
        assertEquals("Tulip-Harbor-77", new SecureItemDataDao(SecureDatabaseHelper.getInstance()).findByItemAndIdentifier(saved.getId(), "password").getValue());

        // Both saved logins are offered for the login form; the chosen one is filled in.
        device.script("AndroidJS", "postMessage", focus).show("j45-logins");
        device.tap("Kim at home");
        page(device, "Tulip-Harbor-77");

        // A password change form: the app updates the chosen login with a generated password and fills it in.
        device.script("AndroidJS", "postMessage", focus.replace("username\",\"type\":\"loginForm", "newPassword\",\"type\":\"passwordChangeForm"));
        device.show("j45-update").tap("Create password");
        String changed = ((TextView) device.find("vw_pg_edit_text")).getText().toString();
        device.tap("vw_up_btn_yes");
        page(device, changed);
        assertEquals(changed, new SecureItemDataDao(SecureDatabaseHelper.getInstance()).findByItemAndIdentifier(saved.getId(), "password").getValue());
        // The change reaches the item's v6 copy (what the V6 sync uploads and maps back), so a sync does not put the old back.
        for (int i = 0; i < 100 && !changed.equals(v6Password(saved.getId())); i++) {
            device.waitFor(200);
        }
        assertEquals(changed, v6Password(saved.getId()));

        // The login form sent again with another password: the update popup's Yes saves it, in the v6 copy too.
        device.script("AndroidJS", "postMessage", submit.replace("Tulip-Harbor-77", "River-Stone-42").replace('\'', '"')).show("j45-update-existing");
        device.tap("vw_ueap_btn_yes");
        for (int i = 0; i < 100 && !"River-Stone-42".equals(v6Password(saved.getId())); i++) {
            device.waitFor(200);
        }
        assertEquals("River-Stone-42", v6Password(saved.getId()));
    }

    /** The password of the item's v6 copy, null while it has none. */
    private static String v6Password(String id) throws InterruptedException {
        SecureItemRepository repository = AppComponentHolder.getComponent().createSecureItemRepository();
        SecureItemV6 item = (SecureItemV6) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.get(id, c));
        return item == null || item.decryptedContent == null ? null : item.decryptedContent.getPassword();
    }

    /** Lets the app's script engine answer until the app sends the page a fill message with that value. */
    private static void page(Device device, String value) {
        String sent = "\\\"value\\\":\\\"" + value.replace("/", "\\/");
        for (int i = 0; i < 100 && !String.valueOf(device.pageScript()).contains(sent); i++) {
            device.waitFor(200);
        }
        assertTrue(device.pageScript(), device.pageScript().contains(sent));
    }
}
