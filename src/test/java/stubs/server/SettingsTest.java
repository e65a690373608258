package stubs.server;

import static org.junit.Assert.assertEquals;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;

import com.google.gson.JsonObject;

import org.junit.Test;

/** v6 account settings and domain rules. */
public class SettingsTest extends ServerTestBase {
    @Test
    public void settingsAndDomainRulesBelongToTheirAccount() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        String settingId = client.v6(ann, "GET", "/api/sync/", null).obj().getAsJsonArray("setting_account").get(0)
                .getAsJsonObject().get("id").getAsString();
        JsonObject patched = client.v6(ann, "PATCH", "/api/setting_account/" + settingId + "/",
                json("appearance", 2, "inactivity_logout_after", 15, "recycle_bin_settings", 7)).obj();
        assertEquals(15, patched.get("inactivity_logout_after").getAsInt());
        assertEquals(ann.id, patched.get("account").getAsString());
        assertEquals(404, client.v6(ben, "PATCH", "/api/setting_account/" + settingId + "/", json("appearance", 1)).status);

        assertEquals(201, client.v6(ann, "POST", "/api/domain_rules/", json("id", "r1", "urls", list("a.example", "b.example"), "source", 1)).status);
        JsonObject updated = client.v6(ann, "PATCH", "/api/domain_rules/", list(json("id", "r1", "urls", list("a.example", "c.example"))))
                .json.getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("data");
        assertEquals("c.example", updated.getAsJsonArray("urls").get(1).getAsString());
        assertEquals(404, client.v6(ben, "DELETE", "/api/domain_rules/?ids=r1", null).status);
        assertEquals(204, client.v6(ann, "DELETE", "/api/domain_rules/?ids=r1", null).status);
        assertEquals(0, client.v6(ann, "GET", "/api/sync/", null).obj().getAsJsonArray("domain_rules").size());
    }
}
