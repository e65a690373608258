/*
 * Captures a logger, a delay value and a log request so that they can be handed to the logger
 * later, when run executes, for example on an executor thread.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfi;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

public final class ClearcutLogTask implements Runnable {
   public final zzfi.zzo logRequest;
   public final int loggingDelay;
   public final DynamiteClearcutLogger clearcutLogger;

   public ClearcutLogTask(DynamiteClearcutLogger logger, int loggingDelay, zzfi.zzo logRequest) {
      this.clearcutLogger = logger;
      this.loggingDelay = loggingDelay;
      this.logRequest = logRequest;
   }

   @Override
   public final void run() {
      // All three values are fixed at construction, so each run repeats the same call.
      DynamiteClearcutLogger.zza(this.clearcutLogger).zza(this.loggingDelay, this.logRequest);
   }
}
