/*
 * Returns the current thread's event loop, creating and storing one bound to that thread on first
 * use.
 */
package unnamed;

public abstract class ThreadLocalHolder2 {

    public static final ThreadLocal<EventLoop> threadLoop = new ThreadLocal<>();

    public static EventLoop currentOrCreate() {
        var localLoop = threadLoop.get();
        if (localLoop == null) {
            localLoop = new ThreadEventLoop(Thread.currentThread());
            threadLoop.set(localLoop);
        }
        return localLoop;
    }
}
