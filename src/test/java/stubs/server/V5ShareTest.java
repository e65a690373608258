/*
 * Drives v5 shares against the stub server, mostly as raw JSON through client.send; the share
 * helper asserts 200 and reads the reply as the app's SharesResponse. An organization backup goes
 * to the admin named in the stubs.server.organization system property, which is cleared in a
 * finally block. A member's second backup share leaves one stored file, tied to the newer share. A
 * share to the sender's own address, written here with a different case, gives 400 and stores no
 * share. A share to an address without an account takes the receiver's public key once that
 * account patches one in, and the receiver does not see it while it waits for data. In a full
 * share the sender uploads the data file and marks the share shared, and the receiver downloads
 * and approves it. Only the sender may delete the batch, and deleting it cancels the share for the
 * receiver.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static stubs.server.ServerClient.GSON;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.api.SecureFileApi;
import com.dalmetix.android.http.api.SyncApi;
import com.dalmetix.android.http.beans.AccountPatchHttpBean;
import com.dalmetix.android.http.beans.OrganizationJson;
import com.dalmetix.android.http.beans.SecureFileJson;
import com.dalmetix.android.http.beans.ShareBatchJson;
import com.dalmetix.android.http.beans.ShareJson;
import com.dalmetix.android.http.response.SharesResponse;
import com.dalmetix.android.ui.share.model.ShareStatus;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * v5 shares: a batch with a share per receiver, its data file, the receiver's answer, and stopping it. ShareApi
 * waits in src/pending/java: its calls go as plain JSON, with the app's ShareJson and SharesResponse beans.
 */
public class V5ShareTest extends ServerTestBase {
    private SharesResponse.Shares share(ServerClient.User u, String method, String path, Object body) throws Exception {
        ServerClient.Reply r = client.send(method, path, body, "Authorization", u.email, "X-Pb-Device-Id", u.device);
        assertEquals(200, r.status);
        return GSON.fromJson(r.json, SharesResponse.class).getShares();
    }

    private static ShareJson status(String uuid, ShareStatus status) {
        ShareJson share = new ShareJson(uuid);
        share.setShareStatus(status);
        return share;
    }

    /** A member's backup of the company items goes to the organization's backup operator (its admin) and is kept as the organization's. */
    @Test
    public void anOrganizationBackupReachesItsOperator() throws Exception {
        System.setProperty("stubs.server.organization", "{\"name\": \"Acme\", \"admin\": \"ada@mail.example\", \"members\": [\"pia@mail.example\"]}");
        try {
            client.signUp("ada@mail.example", "pw");
            ServerClient.User pia = client.signUp("pia@mail.example", "pw");
            OrganizationJson org = client.v5(pia, SyncApi.class).get(client.links.getSync()).execute().body().getOrganizations()[0];
            assertEquals("ada@mail.example", org.getBackupOperatorEmail());
            // ShareSyncManager.createOrganizationBackup; BackupV6UseCase uploads for findOtherReceiverShare's share
            SharesResponse.Shares posted = share(pia, "POST", client.links.getShare(), json("share_type", "organization-backup", "nickname", "Backup",
                    "shared_items", "full", "organization", org.getOrganizationUuid(),
                    "receiver", json("accounts", list(json("account", org.getBackupOperatorEmail(), "permissions", "owner")))));
            // as toShareBatch maps it: the organization and the recipients
            ShareBatchJson batch = posted.getBatches()[0];
            assertEquals(List.of(org.getOrganizationUuid(), "ada@mail.example"),
                    List.of(batch.getOrganizationUuid(), ((ShareBatchJson.Account) batch.getAccounts().get(0)).getEmail()));
            ShareJson sent = posted.getSent()[0];
            assertEquals("ada@mail.example", sent.getReceiver());
            byte[] data = "company items".getBytes();
            client.v5(pia, SecureFileApi.class).upload(client.links.getSecureFile(), VaultFileTest.upload(data, sent.getUuid(), VaultFileTest.md5(data)))
                    .execute();
            // a second phone's share: the organization's backup of pia is replaced
            ShareJson again = share(pia, "POST", client.links.getShare(), json("share_type", "organization-backup", "organization", org.getOrganizationUuid(),
                    "receiver", json("accounts", list(json("account", org.getBackupOperatorEmail(), "permissions", "owner"))))).getSent()[0];
            client.v5(pia, SecureFileApi.class).upload(client.links.getSecureFile(), VaultFileTest.upload(data, again.getUuid(), VaultFileTest.md5(data)))
                    .execute();
            Store.SecureFile kept = client.server.store.state.files.values().iterator().next();
            assertEquals(List.of(1, org.getOrganizationUuid(), again.getUuid()), List.of(client.server.store.state.files.size(), kept.organization, kept.share));
        } finally {
            System.clearProperty("stubs.server.organization");
        }
    }

    /** The backup operator's own phone posts the organization backup to itself (createOrganizationBackup): refused, no share, no mail. */
    @Test
    public void aShareToOneselfIsRefused() throws Exception {
        ServerClient.User ada = client.signUp("ada@mail.example", "pw");
        ServerClient.Reply r = client.send("POST", client.links.getShare(), json("share_type", "organization-backup",
                "receiver", json("accounts", list(json("account", "Ada@mail.example", "permissions", "owner")))), "Authorization", ada.email, "X-Pb-Device-Id", ada.device);
        assertEquals(List.of(400, 0), List.of(r.status, client.server.store.table("share").size()));
    }

    /** A share to an address with no account takes the receiver's key once its account posts one, so the sender's sync sends it the data. */
    @Test
    public void aShareWaitingForAnAddressTakesItsKeyAfterSignUp() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        share(ann, "POST", client.links.getShare(), json("share_type", "standard", "nickname", "Trip",
                "receiver", json("accounts", list(json("account", "lee@mail.example", "permissions", "readonly-visible")))));
        ServerClient.User lee = client.signUp("lee@mail.example", "pw");
        client.v5(lee, AccountApi.class).patch(client.links.getAccount(), new AccountPatchHttpBean(null, null, "rsa-of-lee", null, null, null,
                null, null, null)).execute();
        ShareJson sent = share(ann, "GET", client.links.getShare(), null).getSent()[0];
        // lee's app hears of the share only with its data (a new share's message is made when it is pending)
        assertEquals(0, share(lee, "GET", client.links.getShare(), null).getReceived().length);
        assertEquals(Arrays.asList(lee.email, "rsa-of-lee", ShareStatus.WAITING_4_DATA), Arrays.asList(sent.getReceiver(), sent.getPublicKey(), sent.getShareStatus()));
    }

    @Test
    public void shareDataGoesFromSenderToReceiver() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        client.v5(ben, AccountApi.class).patch(client.links.getAccount(), new AccountPatchHttpBean(null, null, "rsa-of-ben", null, null, null,
                null, null, null)).execute();
        ShareJson sent = share(ann, "POST", client.links.getShare(), json("share_type", "standard", "nickname", "Trip",
                "receiver", json("accounts", list(json("account", ben.email, "permissions", "readonly-visible"))))).getSent()[0];
        assertEquals("rsa-of-ben", sent.getPublicKey());

        byte[] data = "encrypted for ben".getBytes();
        client.v5(ann, SecureFileApi.class).upload(client.links.getSecureFile(), VaultFileTest.upload(data, sent.getUuid(), VaultFileTest.md5(data)))
                .execute();
        share(ann, "PATCH", client.links.getShare(), status(sent.getUuid(), ShareStatus.SHARED));

        ShareJson received = share(ben, "GET", client.links.getShare() + "?since=2020-01-01T00:00:00.000Z", null).getReceived()[0];
        assertEquals(ShareStatus.SHARED, received.getShareStatus());
        assertEquals("ann@mail.example", received.getSenderAccountEmail());
        SecureFileApi files = client.v5(ben, SecureFileApi.class);
        SecureFileJson file = files.get(received.getDataFile().getDownloadUrl()).execute().body().secureFile;
        assertEquals("encrypted for ben", files.download(null, file.downloadUrl).execute().body().string());

        share(ben, "PATCH", client.links.getShare(), List.of(status(sent.getUuid(), ShareStatus.APPROVED)));
        assertEquals(403, client.send("DELETE", client.links.getShareBatch(), json("uuid", sent.getGroup()), "Authorization", ben.email,
                "X-Pb-Device-Id", ben.device).status);
        client.send("DELETE", client.links.getShareBatch(), json("uuid", sent.getGroup()), "Authorization", ann.email, "X-Pb-Device-Id", ann.device);
        assertEquals(ShareStatus.CANCELED, share(ben, "GET", client.links.getShare(), null).getReceived()[0].getShareStatus());
    }
}
