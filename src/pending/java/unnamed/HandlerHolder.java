/*
 * Extends ServiceComponent with an enabled flag that starts true, a deferred runner and start and
 * stop listeners bound to this instance, and a handler created on demand. isAvailable always
 * returns false. ensureHandler calls closeSession first, then creates a zzdh on the main looper
 * only if none exists yet, so repeated calls reuse one handler.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzdh;

public final class HandlerHolder extends ServiceComponent {
   public boolean enabled = true;
   public final ProxyHolder deferredRunner;
   public final StartListener startListener;
   public final StopListener stopListener;
   public zzdh handler;

   public HandlerHolder(MeasurementConfig config) {
      super(config);
      ProxyHolder runner = new ProxyHolder(this, 26);
      this.deferredRunner = runner;
      this.startListener = new StartListener(this);
      this.stopListener = new StopListener(this);
   }

   @Override
   public final boolean isAvailable() {
      return false;
   }

   public final void ensureHandler() {
      this.closeSession();
      if (this.handler == null) {
         this.handler = new zzdh(Looper.getMainLooper());
      }

   }
}
