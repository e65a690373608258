/*
 * A Thread whose run behaviour depends on the constructor used. The name-only constructor gives a
 * timeout-dispatch loop, the Runnable one runs its target at lowered priority, name plus Runnable
 * runs the target as is, and group plus name gives a thread that only waits until interrupted.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class ConfigurableThread extends Thread {
    public final int mode;

    public ConfigurableThread(String name) {
        super(name);
        mode = 0;
    }
    public ConfigurableThread(Runnable target) {
        super(target);
        mode = 1;
    }
    public ConfigurableThread(String name, Runnable target) {
        super(target, name);
        mode = 2;
    }
    public ConfigurableThread(ThreadGroup group, String name) {
        super(group, name);
        mode = 3;
    }

    @Override
    public void run() {
        switch (mode) {
        case 0:
            // Polls for timed-out nodes under TimeoutNode.LOCK and calls timedOut only after the
            // lock is released. The loop ends only when poll returns the node held in
            // TimeoutNode.pending, which includes poll returning null while pending is also null.
            // An interrupt is swallowed and polling resumes.
            while (true) {
                try {
                    while (true) {
                        ReentrantLock lock = TimeoutNode.LOCK;
                        lock.lock();
                        TimeoutNode node;
                        try {
                            node = PointTable.poll();
                            // Getting the pending entry back ends this thread
                            if (node == TimeoutNode.pending) {
                                TimeoutNode.pending = null;
                                return;
                            }
                        } finally {
                            lock.unlock();
                        }
                        if (node != null)
                            node.timedOut();
                    }
                } catch (InterruptedException e) {
                }
            }
        case 1:
            // Android takes a Linux nice value here, so 9 runs below the default of 0.
            android.os.Process.setThreadPriority(9);
            super.run();
            return;
        case 3:
            // 19 is the lowest priority Android allows; the thread then waits on its own monitor
            // and ends when interrupted.
            android.os.Process.setThreadPriority(19);
            synchronized (this) {
                try {
                    while (true)
                        wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        default:
            super.run();
        }
    }
}
