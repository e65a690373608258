/*
 * Listener tied to one lifecycle whose only effect comes on disposal, when it removes that
 * lifecycle's entry from the registry's map. Start and stop do nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public final class LifecycleEntryCleaner implements ConfigListener {
    public final Lifecycle lifecycle;
    public final EventQueue registry;

    public LifecycleEntryCleaner(EventQueue registry, Lifecycle lifecycle) {
        this.registry = registry;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}

    @Override
    public final void dispose() {
        ((HashMap) this.registry.map).remove(this.lifecycle);
    }
}
