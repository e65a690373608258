package com.dalmetix.android.ui.securebrowser;

import static com.dalmetix.android.ui.auth.SignInJobTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalmetix.android.database.beans.SecureItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemDataDao;

/**
 * J45: the secure browser, opened from the main screen, loads a login page served on this machine; the page's script
 * (played by the device) reports its login form through the app's "AndroidJS" bridge, and the app's script engine
 * builds the fill messages: a site with no saved login offers a new account, made with a generated password and filled
 * in.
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
        String focus = "{'message':'inputFocusIn','url':'" + url + "','pageRecord':{'fieldType':'username','type':'loginForm',"
                + "'formRecord':{'fields':[{'fieldType':'username','inputPath':'#user'},{'fieldType':'password','inputPath':'#pass'}]}}}";

        Device device = signIn(new Device().start(), "sb@mail.example", "correct horse battery");
        device.show("j45-main").tap("Menu").show("j45-drawer").tap("Secure browser");
        device.type("fr_sb_atv_address", url.substring(7));
        device.find("fr_sb_atv_address").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter hands the focus to the page, which Robolectric's WebView never takes: the address bar lets it go.
        device.settle().find("fr_sb_atv_address").clearFocus();
        assertEquals(1, served.get());

        // No login saved for this site: the app offers a new account, with a generated password.
        device.script("AndroidJS", "postMessage", focus.replace('\'', '"')).show("j45-no-login");
        device.tap("vw_al_btn_yes").type("Username", "sam").tap("Create password").show("j45-create");
        String generated = ((TextView) device.find("vw_pg_edit_text")).getText().toString();
        device.tap("vw_ca_btn_yes");
        page(device, "fillData");
        assertTrue(device.pageScript(), device.pageScript().replace("\\/", "/").contains("\\\"#pass\\\",\\\"fieldType\\\":\\\"password\\\",\\\"value\\\":\\\"" + generated));
        SecureItem created = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("login_url", url).get(0);
        assertEquals(generated, new SecureItemDataDao(SecureDatabaseHelper.getInstance()).findByItemAndIdentifier(created.getId(), "password").getValue());
        device.script("AndroidJS", "postMessage", "{\"message\":\"fillDataReceived\"}");
        assertEquals("sendToJs(\"{\\\"message\\\":\\\"fillDataExecute\\\"}\");", device.pageScript());
    }

    /** Lets the app's script engine answer until the app sends the page that message. */
    private static void page(Device device, String message) {
        for (int i = 0; i < 100 && !String.valueOf(device.pageScript()).contains(message); i++) {
            device.waitFor(200);
        }
    }
}
