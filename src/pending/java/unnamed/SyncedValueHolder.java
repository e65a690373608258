/*
 * Holds a collection policy and a synchronized value backed by a crash key store. setValue
 * persists a new value, together with the stored paired value, only when it differs from the
 * current one.
 */
package unnamed;

import java.util.Objects;

public final class SyncedValueHolder
{
    public final SyncedValue storage;
    public final CollectionPolicy policy;

    public SyncedValueHolder(CollectionPolicy policy, CrashKeyStore store) {
        this.policy = policy;
        this.storage = new SyncedValue(store);
    }

    public final void setValue(String newValue) {
        SyncedValue storage = this.storage;
        // Locking the storage object makes the compare, persist and update one step, so two
        // concurrent calls with the same new value persist only once.
        synchronized (storage) {
            // only persist when the value actually changes
            if (!Objects.equals((String) storage.currentValue, newValue)) {
                SyncedValue.persist((CrashKeyStore) storage.store, newValue, (String) storage.pairedValue);
                // Updated only after persist returns, so if persist throws, the current value
                // stays unchanged.
                storage.currentValue = newValue;
            }
        }
    }
}
