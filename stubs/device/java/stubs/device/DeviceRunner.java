/*
 * Stand-in for the phone (stubs/device), what it holds before the app starts: Robolectric's runner with the Android
 * Keystore (AndroidKeyStore in this package, which Robolectric lacks), its Android id (Settings.Secure.ANDROID_ID: the
 * property device.android.id, else one of its own, made at random once a run, so each start is a new phone), the
 * manifest's content providers run before the Application as Android runs them (androidx.startup: WorkManager,
 * ProcessLifecycleOwner) and, unless api.base.url.v5 names a server already, the app's backend: stubs/server on a free
 * loopback port, the app's two base URLs pointed at it.
 */
package stubs.device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

public class DeviceRunner extends RobolectricTestRunner {
    private static final String ANDROID_ID = System.getProperty("device.android.id",
            String.format("%016x", new SecureRandom().nextLong()));

    public DeviceRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (DeviceRunner.class) {
            if (System.getProperty("api.base.url.v5") == null) {
                try {
                    // What it writes (the codes a mail or text message would carry) goes to the phone's own output
                    // and to the file that the property stubs.server.log names, where a test reads a code.
                    File log = File.createTempFile("stubs-server", ".log");
                    log.deleteOnExit();
                    System.setProperty("stubs.server.log", log.getPath());
                    int port = stubs.server.Main.startOnFreePort(new PrintStream(new FileOutputStream(log), true) {
                        @Override
                        public void println(String line) {
                            super.println(line);
                            System.out.println(line);
                        }
                    });
                    System.setProperty("api.base.url.v5", "http://127.0.0.1:" + port + "/v5/");
                    System.setProperty("api.base.url.v6", "http://127.0.0.1:" + port + "/api/");
                } catch (java.io.IOException e) {
                    throw new InitializationError(e);
                }
            }
        }
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.bootstrappedClass(AndroidKeyStore.class).getMethod("install").invoke(null);
        ClassLoader android = sandbox.getRobolectricClassLoader();
        android.loadClass("android.provider.Settings$Secure").getMethod("putString", android.loadClass("android.content.ContentResolver"),
                String.class, String.class).invoke(null, null, "android_id", ANDROID_ID);
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
