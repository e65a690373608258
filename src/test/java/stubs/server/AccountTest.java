/*
 * Drives the stub server through the app's own v5 Retrofit interfaces: reading the account,
 * patching its storage region, and removing and restoring a device. Each test signs up a new user.
 * The private sync helper reads the v5 sync payload, which is where both tests get storage regions
 * and the device list. The device test depends on call order: the tablet is verified and signed in
 * before the listing, removed before its session is checked, and registered again with the last
 * mailed code before signing in once more.
 */
package stubs.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static stubs.server.ServerClient.json;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.api.DeviceApi;
import com.dalmetix.android.http.api.SyncApi;
import com.dalmetix.android.http.beans.AccountHttpBean;
import com.dalmetix.android.http.beans.DeviceHttpBean;
import com.dalmetix.android.http.beans.ServerResponseHttpBean;
import com.dalmetix.android.http.beans.StorageRegionHttpPost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Account, storage region and devices (v5 account, sync and device calls). */
public class AccountTest extends ServerTestBase {
    /**
     * Returns the parsed body of a v5 GET on the sync link as u. Retrofit gives a null body on a
     * non-success code, so a failed call turns into a NullPointerException at the caller.
     */
    private ServerResponseHttpBean sync(ServerClient.User u) throws Exception {
        return client.v5(u, SyncApi.class).get(client.links.getSync()).execute().body();
    }

    @Test
    public void accountIsFreeAndKeepsItsStorageRegion() throws Exception {
        ServerClient.User u = client.signUp("eve@mail.example", "pw");
        AccountApi api = client.v5(u, AccountApi.class);
        AccountHttpBean account = api.get(client.links.getAccount()).execute().body().getAccount();
        assertEquals("Free", account.getSubscription().getSubscriptionLevel().getUserDisplayName());
        // This user has the account's e-mail but a device id the server never registered, and the
        // account read answers 401, so the e-mail alone is not enough.
        ServerClient.User stranger = new ServerClient.User();
        stranger.email = u.email;
        stranger.device = "unknown";
        assertEquals(401, client.v5(stranger, AccountApi.class).get(client.links.getAccount()).execute().code());

        // Index 1 assumes the sync lists at least two storage regions; the patch must echo this
        // uuid back as the account's region.
        String eu = sync(u).getStorageRegions()[1].getUuid();
        StorageRegionHttpPost patch = new StorageRegionHttpPost(true, eu, u.email, u.device);
        assertEquals(eu, api.patch(client.links.getAccount(), patch).execute().body().getAccount().getStorageRegion().getUuid());
        // An unknown region uuid is answered with 400, and so is an Android subscription
        // validation with the token "t".
        assertEquals(400, api.patch(client.links.getAccount(), new StorageRegionHttpPost(true, "nowhere", u.email, u.device)).execute().code());
        assertEquals(400, api.post(client.links.getSubscriptionValidateAndroid(), json("purchaseToken", "t")).execute().code());
    }

    @Test
    public void aRemovedDeviceLosesItsSessionAndProfile() throws Exception {
        ServerClient.User u = client.signUp("fay@mail.example", "pw");
        ServerClient.User tablet = new ServerClient.User();
        tablet.email = u.email;
        // verifyDevice returns the tablet's installation id, which the tablet needs before signIn
        // can open its session.
        tablet.device = client.verifyDevice(u.email);
        client.signIn(tablet, "pw");

        List<String> installations = new ArrayList<>();
        String tabletUuid = null;
        for (DeviceHttpBean d : sync(u).getDevices()) {
            installations.add(d.getInstallation().getUuid());
            // Keeps the device record's uuid when its installation matches the tablet; the delete
            // call below takes this record uuid, not the installation id.
            tabletUuid = d.getInstallation().getUuid().equals(tablet.device) ? d.getUuid() : tabletUuid;
        }
        // Devices are listed in registration order: the sign-up device first, then the tablet.
        assertEquals(List.of(u.device, tablet.device), installations);
        assertEquals(200, client.v5(u, DeviceApi.class).delete(client.links.getDevice(), json("uuid", tabletUuid)).execute().code());

        // After the delete, only the removed device's v6 session is refused; the owner's session
        // still answers 200.
        assertEquals(401, client.v6(tablet, "GET", "/api/sync/", null).status);
        assertEquals(200, client.v6(u, "GET", "/api/sync/", null).status);
        // The public sync, called with no user and keyed by the tablet's installation, lists the
        // account's e-mail under deleted_profiles.
        assertArrayEquals(new String[]{u.email}, client.v5(null, SyncApi.class).getPublic(client.links.getSync() + "?since=0", tablet.device,
                "deleted_profiles").execute().body().getDeletedProfiles());
        // it stays listed, inactive, and a sign-in from its installation with a mailed code brings it back
        DeviceHttpBean[] listed = sync(u).getDevices();
        // The removed device is still the last record, with the same uuid and active false.
        assertEquals(List.of(2, tabletUuid, false), List.of(listed.length, listed[listed.length - 1].getUuid(), listed[listed.length - 1].isActive()));
        DeviceApi devices = client.v5(null, DeviceApi.class);
        // Registering the installation again without a code gets 403. With client.lastCode, the
        // code last mailed for the e-mail, it succeeds, and the next signIn makes the same record
        // at index 1 active again.
        assertEquals(403, devices.post(client.links.getDevice(), u.email, ServerClient.device(tablet.device, null)).execute().code());
        devices.post(client.links.getDevice(), u.email, ServerClient.device(tablet.device, client.lastCode(u.email))).execute();
        client.signIn(tablet, "pw");
        listed = sync(u).getDevices();
        assertEquals(List.of(2, tabletUuid, true), List.of(listed.length, listed[1].getUuid(), listed[1].isActive()));
    }
}
