package stubs.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** v5 sync of the vault file and backup upload: secure_file upload with checksum, then download. */
public class VaultFileTest extends ServerTestBase {
    static byte[] multipart(String boundary, byte[] file, String... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            out.writeBytes(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n"
                    + fields[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        out.writeBytes(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"file\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.writeBytes(file);
        out.writeBytes(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    @Test
    public void uploadedVaultComesBackWithItsChecksum() throws Exception {
        ServerClient.User u = client.signUp("gil@mail.example", "pw");
        byte[] db = {0, 1, 2, (byte) 0xff, 13, 10, 45, 45, 7};
        String type = "multipart/form-data; boundary=b0undary";
        byte[] bad = multipart("b0undary", db, "personal", "", "hash", "h1", "checksum", "0123", "master_password_version", "1");
        assertEquals(400, client.send("POST", "/v5/secure_file", bad, "Authorization", u.email, "X-Pb-Device-Id", u.device,
                "Content-Type", type).status);
        byte[] good = multipart("b0undary", db, "personal", "", "hash", "h1", "checksum", V5.md5(db), "master_password_version", "1");
        assertEquals(200, client.send("POST", "/v5/secure_file", good, "Authorization", u.email, "X-Pb-Device-Id", u.device,
                "Content-Type", type).status);

        JsonObject file = client.v5(u, "GET", "/v5/sync?since=2020-01-01T00:00:00.000Z&skip=share", null).obj().getAsJsonObject("file");
        assertEquals("h1", file.get("hash").getAsString());
        String objectPath = file.get("download_url").getAsString().replaceFirst("^http://[^/]+", "");
        JsonObject secureFile = client.v5(u, "GET", objectPath, null).obj().getAsJsonObject("secure_file");
        String bytesPath = secureFile.get("download_url").getAsString().replaceFirst("^http://[^/]+", "");
        byte[] downloaded = client.send("GET", bytesPath, null, "Authorization", "skip_auth").bytes;
        assertArrayEquals(db, downloaded);
        assertEquals(V5.md5(downloaded), secureFile.get("checksum").getAsString());
        assertEquals(404, client.send("GET", objectPath + "/wrongkey", null).status);

        ServerClient.User other = client.signUp("hal@mail.example", "pw");
        assertEquals(404, client.v5(other, "GET", objectPath, null).status);
    }
}
