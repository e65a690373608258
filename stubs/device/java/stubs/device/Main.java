/*
 * Stand-in for the phone (stubs/device), its start: runs the app under Robolectric and takes the steps of a file,
 * one a line: tap <id name or text>, longtap <...>, type <id name or hint> <text>,
 * menu <title or id name>, back, home, reopen, wait [ms], waitfor <activity's simple class name>, waittext <text>,
 * show [name]. After the start and after each show it prints the screen's visible texts and writes
 * target/screens/<name>.png. It runs on the tests' phone size. Run as a test of its own (README: the file is named by
 * the property device.steps; api.base.url.v5 and api.base.url.v6 point the app at stubs/server; device.android.id
 * names the phone's Android id, else each start is a new phone with an id of its own, printed at the start). While no
 * step waits, the phone goes on as a phone does between a user's taps: its main looper runs what the app's threads
 * post, and it follows the services and activities the app starts and stops.
 */
package stubs.device;

import android.provider.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Main {
    @Test
    public void run() throws IOException, InterruptedException {
        System.out.println("android id: " + Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        Device device = new Device().start().show("start");
        BlockingQueue<String> steps = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = Files.newBufferedReader(Paths.get(System.getProperty("device.steps")))) {
                for (String line; (line = in.readLine()) != null; ) {
                    steps.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        reader.start();
        while (reader.isAlive() || !steps.isEmpty()) {
            // Settled again after a settle round's 20 ms: a phone's main looper takes a service start or stop that an
            // app's thread made within the frame, before a later one
            String line = steps.poll(20, TimeUnit.MILLISECONDS);
            if (line == null) {
                device.settle();
            } else if (!line.isBlank() && !line.startsWith("#")) {
                System.out.println("> " + line);
                device.step(line);
            }
        }
    }
}
