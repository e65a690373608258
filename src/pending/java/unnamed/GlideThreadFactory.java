/*
 * Creates threads for a Glide executor: each runnable is wrapped in a DrawRunnable that holds this
 * factory, run on a ConfigurableThread, and named from the prefix and an atomic counter shared by
 * all threads of this factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory implements ThreadFactory {
   public final AtomicInteger threadCount;
   public final ExecutorHolder delegate;
   public final String namePrefix;
   public final CrashlyticsLogger threadPriority;
   public final boolean daemon;

   public GlideThreadFactory(ExecutorHolder delegate, String namePrefix, boolean daemon) {
      CrashlyticsLogger threadPriority = CrashlyticsLogger.DEFAULT;
      this.threadCount = new AtomicInteger();
      this.delegate = delegate;
      this.namePrefix = namePrefix;
      this.threadPriority = threadPriority;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      DrawRunnable wrapped = new DrawRunnable(3, this, runnable);
      this.delegate.getClass();
      Thread result = new ConfigurableThread(wrapped);
      // With namePrefix "source", the first two threads are named glide-source-thread-0 and
      // glide-source-thread-1; getAndIncrement keeps the numbers unique across concurrent calls.
      result.setName("glide-" + this.namePrefix + "-thread-" + this.threadCount.getAndIncrement());
      return result;
   }
}
