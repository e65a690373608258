package stubs.server;

import static org.junit.Assert.assertEquals;
import static stubs.server.ServerClient.GSON;
import static stubs.server.ServerClient.body;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;
import static stubs.server.ServerClient.status;

import com.dalmetix.android.v6.api.api.SettingAccountApi;
import com.dalmetix.android.v6.api.model.SettingAccountRequest;
import com.dalmetix.android.v6.api.model.SettingAccountResponse;
import com.google.gson.JsonObject;

import java.util.Date;

import org.junit.Test;

/** v6 account settings and domain rules (DomainRuleApi waits in src/pending/java: plain JSON). */
public class SettingsTest extends ServerTestBase {
    @Test
    public void settingsAndDomainRulesBelongToTheirAccount() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        SettingAccountResponse setting = GSON.fromJson(client.sync(ann, null).getAsJsonArray("setting_account").get(0), SettingAccountResponse.class);
        SettingAccountRequest change = new SettingAccountRequest(setting.getId(), new Date(), ann.id, 2, 15, true, false, false, true, true, false,
                false, false, false, null, 7);
        SettingAccountApi settings = client.v6(ann, SettingAccountApi.class);
        SettingAccountResponse patched = body(c -> settings.patch(setting.getId(), change, c));
        assertEquals(15, patched.getInactivityLogoutAfter());
        assertEquals(ann.id, patched.getAccount());
        assertEquals(404, status(c -> client.v6(ben, SettingAccountApi.class).patch(setting.getId(), change, c)));

        assertEquals(201, client.v6(ann, "POST", "/api/domain_rules/", json("id", "r1", "urls", list("a.example", "b.example"), "source", 1)).status);
        JsonObject updated = client.v6(ann, "PATCH", "/api/domain_rules/", list(json("id", "r1", "urls", list("a.example", "c.example"))))
                .json.getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("data");
        assertEquals("c.example", updated.getAsJsonArray("urls").get(1).getAsString());
        assertEquals(404, client.v6(ben, "DELETE", "/api/domain_rules/?ids=r1", null).status);
        assertEquals(204, client.v6(ann, "DELETE", "/api/domain_rules/?ids=r1", null).status);
        assertEquals(0, client.sync(ann, null).getAsJsonArray("domain_rules").size());
    }
}
