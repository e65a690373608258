package stubs.server;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;

/**
 * Starts the stand-in for the app's backend (v5 and v6 APIs) on loopback.
 * Arguments: [port] [--data FILE]; the port also comes from STUB_SERVER_PORT (default 8765), the
 * file from STUB_SERVER_DATA. Without a file everything stays in memory.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        String port = System.getenv().getOrDefault("STUB_SERVER_PORT", "8765");
        String data = System.getenv("STUB_SERVER_DATA");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--data") && i + 1 < args.length) {
                data = args[++i];
            } else {
                port = args[i];
            }
        }
        Server server = new Server(Integer.parseInt(port), data == null ? null : Path.of(data), System.out);
        server.start();
        Thread.currentThread().join();
    }

    /** Starts one with its data in memory on a free loopback port (for stubs/device's runner) and gives the port. */
    public static int startOnFreePort(PrintStream log) throws IOException {
        Server server = new Server(0, null, log);
        server.start();
        return server.port();
    }
}
