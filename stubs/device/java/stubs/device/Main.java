/*
 * Stand-in for the phone (stubs/device), its start: runs the app under Robolectric and takes the steps of a file
 * (or of its input, with "-"), one a line: tap <id name or text>, longtap <...>, type <id name or hint> <text>,
 * menu <title or id name>, back, wait [ms], show [name]. After the start and after each show it prints the screen's
 * visible texts and writes target/screens/<name>.png. STUB_SERVER_URL (e.g. http://127.0.0.1:8765) points the app's
 * two base URLs at stubs/server.
 */
package stubs.device;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Main {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("device.steps", args.length > 0 ? args[0] : "-");
        String server = System.getenv("STUB_SERVER_URL");
        if (server != null) {
            System.setProperty("api.base.url.v5", server + "/v5/");
            System.setProperty("api.base.url.v6", server + "/api/");
        }
        Result result = JUnitCore.runClasses(Main.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        String steps = System.getProperty("device.steps", "-");
        Device device = new Device().start().show("start");
        try (BufferedReader in = steps.equals("-") ? new BufferedReader(new InputStreamReader(System.in))
                : Files.newBufferedReader(Paths.get(steps))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    System.out.println("> " + line);
                    device.step(line);
                }
            }
        }
    }
}
