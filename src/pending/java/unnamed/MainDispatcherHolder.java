/*
 * Picks the DelaySource in mainDispatcher once, at class initialization. It is FallbackExecutor
 * unless kotlinx.coroutines.main.delay parses as true; then it is the main dispatcher, if that is
 * a DelaySource.
 */
package unnamed;

public abstract class MainDispatcherHolder {

    public static final DelaySource mainDispatcher;

    static {
        // read for its class initialization side effect
        int processorCount = CpuCount.processorCount;
        String mainDelay = null;
        // A SecurityException leaves the property null, which selects the fallback.
        try {
            mainDelay = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        DelaySource delaySource;
        // parseBoolean ignores case: "TRUE" takes the main branch, while "yes" falls back.
        if (mainDelay != null ? !Boolean.parseBoolean(mainDelay) : true) {
            delaySource = FallbackExecutor.INSTANCE;
        } else {
            TaskDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            MainThreadDispatcher dispatcher = MainDispatcherSource.dispatcher;
            HandlerDispatcher immediate = dispatcher instanceof HandlerDispatcher ? ((HandlerDispatcher) dispatcher).immediate : null;
            delaySource = !(dispatcher instanceof DelaySource) ? FallbackExecutor.INSTANCE : (DelaySource) dispatcher;
        }
        mainDispatcher = delaySource;
    }
}
