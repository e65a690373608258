/*
 * Relays a process-wide background or foreground change to the registered app instances. Holding
 * the registry's shared lock, it copies the instance map's values and visits each instance whose
 * notifyBackground flag is set. It then walks that instance's background listeners. On a switch to
 * foreground it calls onForeground on each listener app's token holder. Going to background only
 * dereferences the app.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class AppBackgroundListener implements BackgroundStateListener {
    public static final AtomicReference INSTANCE = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (FirebaseAppRegistry.LOCK) {
            // The copy keeps the loop independent of any later change to the instance map.
            Iterator apps = new ArrayList(FirebaseAppRegistry.INSTANCES.values()).iterator();
            while (apps.hasNext()) {
                FirebaseAppRegistry registry = (FirebaseAppRegistry) apps.next();
                if (registry.notifyBackground.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    // A CopyOnWriteArrayList iterator reads a snapshot, so it never throws
                    // ConcurrentModificationException.
                    Iterator listeners = ((CopyOnWriteArrayList) registry.backgroundListeners).iterator();
                    while (listeners.hasNext()) {
                        ListenerEntry listenerEntry = (ListenerEntry) listeners.next();
                        FirebaseAppRegistry firebaseApp = listenerEntry.app;
                        if (!background) {
                            ((TokenHolder) firebaseApp.tokenHolder.get()).onForeground();
                        } else {
                            firebaseApp.getClass();
                        }
                    }
                }
            }
        }
    }
}
