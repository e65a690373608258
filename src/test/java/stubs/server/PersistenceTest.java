/*
 * Opens a ServerClient on a data file, signs up and posts item i1, and closes it. A second client
 * on the same path then returns the item and accepts the first user's login with that user's
 * stored session and device.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static stubs.server.ServerClient.json;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** With a data file, accounts, devices, sessions and items outlive a restart. */
public class PersistenceTest {
    @Test
    public void aRestartedServerKeepsWhatClientsSent() throws Exception {
        // The temporary file is deleted at once, so the first server starts from a path with no
        // file; the finally block removes whatever the server wrote there.
        Path data = Files.createTempFile("stub-server", ".json");
        Files.delete(data);
        ServerClient.User u;
        try (ServerClient first = new ServerClient(data)) {
            u = first.signUp("ann@mail.example", "pw");
            first.v6(u, "POST", "/api/secure_item/", json("id", "i1", "item_type", 5, "protected_content", "enc"));
        }
        try (ServerClient second = new ServerClient(data)) {
            assertEquals("enc", second.v6(u, "GET", "/api/secure_item/i1/", null).obj().get("protected_content").getAsString());
            assertEquals(200, second.login(u, "pw", null).code());
        } finally {
            Files.deleteIfExists(data);
        }
    }
}
