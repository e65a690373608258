/*
 * Sends uncaught thread exceptions to the host's error log under a fixed tag.
 */
package unnamed;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
   public final ExceptionHost service;
   public final String tag;

  public UncaughtExceptionLogger(ExceptionHost service, String tag) {
      this.service = service;
      this.tag = tag;
   }

   @Override
   public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
      // Synchronized, so exceptions from two threads are logged one after the other.
      this.service.getLogger().errorLog.log(this.tag, throwable);
   }
}
