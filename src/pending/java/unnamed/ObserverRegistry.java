package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ObserverRegistry {
    public final HashMap map;
    public final ComponentProvider store;

    public ObserverRegistry(Context context, ComponentProvider componentProvider) {
        this.map = new HashMap<>();
        this.store = componentProvider;
    }
}
