/*
 * Checks v5 vault sync: an upload with a wrong MD5 checksum gives 400. An upload with no share
 * part is the vault that sync names, and a later "personal" upload leaves it in place. The
 * download matches the vault's bytes and checksum, while a wrong key or another account gets 404.
 * V5ShareTest also uses the static upload and md5 helpers.
 */
package stubs.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dalmetix.android.http.api.SecureFileApi;
import com.dalmetix.android.http.api.SyncApi;
import com.dalmetix.android.http.api.UrlApi;
import com.dalmetix.android.http.beans.FileHttpBean;
import com.dalmetix.android.http.beans.SecureFileJson;
import com.google.common.hash.Hashing;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;

/** v5 sync of the vault file and backup upload: secure_file upload with checksum, then download. */
public class VaultFileTest extends ServerTestBase {
    /** The secure_file form as ApiClient.uploadSecureFile builds it; with part null, SyncJob's vault upload. */
    static MultipartBody upload(byte[] file, String share, String checksum) {
        return upload(file, share != null ? "share" : "personal", share == null ? "" : share, checksum);
    }

    static MultipartBody upload(byte[] file, String part, String value, String checksum) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (part != null) {
            form.addFormDataPart(part, value);
        }
        return form
                .addFormDataPart("hash", "h1")
                .addFormDataPart("checksum", checksum)
                .addPart(MultipartBody.Part.createFormData("file", "file", RequestBody.create(file, MediaType.get("application/octet-stream"))))
                .addFormDataPart("master_password_version", "1").build();
    }

    static String md5(byte[] data) {
        return Hashing.md5().hashBytes(data).toString();
    }

    @Test
    public void uploadedVaultComesBackWithItsChecksum() throws Exception {
        ServerClient.User u = client.signUp("gil@mail.example", "pw");
        byte[] db = {0, 1, 2, (byte) 0xff, 13, 10, 45, 45, 7};
        SecureFileApi files = client.v5(u, SecureFileApi.class);
        assertEquals(400, files.upload(client.links.getSecureFile(), upload(db, null, null, "0123")).execute().code());
        assertEquals(200, files.upload(client.links.getSecureFile(), upload(db, null, null, md5(db))).execute().code());
        // The v6 backup ("personal") is another file: the vault that sync names stays
        byte[] backup = {9, 9};
        assertEquals(200, files.upload(client.links.getSecureFile(), upload(backup, null, md5(backup))).execute().code());

        FileHttpBean file = client.v5(u, SyncApi.class).get(client.links.getSync() + "?since=2020-01-01T00:00:00.000Z&skip=share").execute()
                .body().getFileHttpBean();
        assertEquals("h1", file.getHash());
        SecureFileJson secureFile = client.v5(u, UrlApi.class).get(file.getDownloadUrl(), null).execute().body().getSecureFile();
        byte[] downloaded = files.download("skip_auth", secureFile.downloadUrl).execute().body().bytes();
        assertArrayEquals(db, downloaded);
        assertEquals(md5(downloaded), secureFile.checksum);
        assertEquals(404, files.download("skip_auth", file.getDownloadUrl() + "/wrongkey").execute().code());

        ServerClient.User other = client.signUp("hal@mail.example", "pw");
        assertEquals(404, client.v5(other, UrlApi.class).get(file.getDownloadUrl(), null).execute().code());
    }
}
