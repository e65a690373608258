/*
 * Stand-in for the phone (stubs/device), what it holds before the app starts: Robolectric's runner with the Android
 * Keystore (AndroidKeyStore in this package, which Robolectric lacks), the manifest's content providers run before the
 * Application as Android runs them (androidx.startup: WorkManager, ProcessLifecycleOwner) and, unless api.base.url.v5 names a server
 * already, the app's backend: stubs/server on a free loopback port, the app's two base URLs pointed at it.
 */
package stubs.device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

public class DeviceRunner extends RobolectricTestRunner {
    public DeviceRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (DeviceRunner.class) {
            if (System.getProperty("api.base.url.v5") == null) {
                try {
                    // What it writes (the codes a mail or text message would carry) goes to the file that the
                    // property stubs.server.log names, where a test reads a code.
                    File log = File.createTempFile("stubs-server", ".log");
                    log.deleteOnExit();
                    System.setProperty("stubs.server.log", log.getPath());
                    int port = stubs.server.Main.startOnFreePort(new PrintStream(new FileOutputStream(log), true));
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
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
