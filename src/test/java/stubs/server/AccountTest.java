package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static stubs.server.ServerClient.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Account, storage region and devices (v5 account, sync and device calls). */
public class AccountTest extends ServerTestBase {
    @Test
    public void accountIsFreeAndKeepsItsStorageRegion() throws Exception {
        ServerClient.User u = client.signUp("eve@mail.example", "pw");
        JsonObject account = client.v5(u, "GET", "/v5/account", null).obj().getAsJsonObject("account");
        assertEquals("free", account.getAsJsonObject("subscription").getAsJsonObject("subscription_level")
                .get("internal_name").getAsString());
        assertEquals(401, client.send("GET", "/v5/account", null, "Authorization", u.email, "X-Pb-Device-Id", "unknown").status);

        JsonArray regions = client.v5(u, "GET", "/v5/sync", null).obj().getAsJsonArray("storage_regions");
        String eu = regions.get(1).getAsJsonObject().get("uuid").getAsString();
        JsonObject patch = json("synchronize", true, "email", u.email, "installation", u.device, "storage_region", eu);
        assertEquals(eu, client.v5(u, "PATCH", "/v5/account", patch).obj().getAsJsonObject("account")
                .getAsJsonObject("storage_region").get("uuid").getAsString());
        patch.addProperty("storage_region", "nowhere");
        assertEquals(400, client.v5(u, "PATCH", "/v5/account", patch).status);
        assertEquals(400, client.v5(u, "POST", "/v5/subscription_validate_android", json("purchaseToken", "t")).status);
    }

    @Test
    public void aRemovedDeviceLosesItsSessionAndProfile() throws Exception {
        ServerClient.User u = client.signUp("fay@mail.example", "pw");
        ServerClient.User tablet = new ServerClient.User();
        tablet.email = u.email;
        tablet.device = client.verifyDevice(u.email);
        client.signIn(tablet, "pw");

        JsonArray devices = client.v5(u, "GET", "/v5/sync", null).obj().getAsJsonArray("devices");
        assertEquals(2, devices.size());
        String tabletUuid = null;
        for (int i = 0; i < devices.size(); i++) {
            JsonObject d = devices.get(i).getAsJsonObject();
            if (d.getAsJsonObject("installation").get("uuid").getAsString().equals(tablet.device)) {
                tabletUuid = d.get("uuid").getAsString();
            }
        }
        assertEquals(200, client.v5(u, "DELETE", "/v5/device", json("uuid", tabletUuid)).status);

        assertEquals(401, client.v6(tablet, "GET", "/api/sync/", null).status);
        assertEquals(200, client.v6(u, "GET", "/api/sync/", null).status);
        JsonObject profiles = client.send("GET", "/v5/sync?since=0&only=deleted_profiles", null, "Authorization", tablet.device).obj();
        assertEquals(u.email, profiles.getAsJsonArray("deleted_profiles").get(0).getAsString());
        assertFalse(client.v5(u, "GET", "/v5/sync", null).obj().getAsJsonArray("devices").toString().contains(tablet.device));
    }
}
