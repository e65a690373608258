package stubs.server;

import org.junit.After;
import org.junit.Before;

/** Each test gets its own server on a free loopback port. */
public abstract class ServerTestBase {
    ServerClient client;

    @Before
    public void startServer() throws Exception {
        client = new ServerClient();
    }

    @After
    public void stopServer() {
        client.close();
    }
}
