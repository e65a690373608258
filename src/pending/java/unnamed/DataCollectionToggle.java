/*
 * Forwards one enabled flag to every container in ComponentRegistry.k.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class DataCollectionToggle implements BackgroundStateListener {

    public static final AtomicReference listenerRef = new AtomicReference();

    @Override
    public final void setEnabled(boolean enabled) {
        // Holds the ComponentRegistry class monitor while walking k's values, so each entry
        // receives the flag within one locked pass.
        synchronized (ComponentRegistry.class) {
            for (final ta1 containerInfo : (Collection<ta1>) ComponentRegistry.k.values()) {
                containerInfo.e(enabled);
            }
        }
    }
}
