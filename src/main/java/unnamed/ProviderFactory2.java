/*
 * One Provider2 class serves several bindings: providerId picks what get() builds from source, and
 * each id expects source to have a specific type. Most ids construct a new object on every call,
 * while ids 0 and 3 return the base context or the map itself.
 */
package unnamed;

import android.content.Context;

import com.dalmetix.android.v6.repository.SecureItemRepository;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

public final class ProviderFactory2 implements Provider2 {
    public final Object source;
    public final int providerId;

    public ProviderFactory2(Object source, int providerId) {
        this.providerId = providerId;
        this.source = source;
    }

    public static Context getBaseContext(ContextOwner source) {
        Context baseContext = source.application.getBaseContext();
        Logger2.n(baseContext);
        return baseContext;
    }

    public static Context provideContext(ContextOwner source) {
        return getBaseContext(source);
    }

    @Override
    public Object get() {
        Object obj = source;
        switch (providerId) {
            case 0:
                return getBaseContext((ContextOwner) obj);
            case 5:
                return new com.dalmetix.android.v6.domain.container_group.PrepareContainerGroupRequestUseCase((com.dalmetix.android.v6.crypto.CryptoV6) ((CryptoHelperProvider) obj).get());
            case 6:
                return new com.dalmetix.android.v6.mapper.item.SecureItemMapper((com.dalmetix.android.v6.repository.ContainerRepository) ((LazyProvider) obj).get());
            default:
                // Any id outside 0 to 6 lands here. Source must be another ProviderFactory2 whose
                // own source is a Map, such as one made by the LinkedHashMap constructor, or the
                // cast fails.
                return new ViewModelFactory((Map) ((ProviderFactory2) obj).source);
            case 4:
                return new com.dalmetix.android.v6.ui.message.MessagesViewModel((com.dalmetix.android.v6.repository.NotificationRepository) ((LazyProvider) obj).get(), Dispatchers.getIO());
            case 3:
                return (Map) obj;
            case 2:
                return new com.dalmetix.android.v6.ui.history.items.HistoryV6ViewModel((SecureItemRepository) ((SecureItemSource) obj).get());
            // getClass throws NullPointerException when source is null. The result is an unbuilt
            // EventBus builder, not a bus.
            case 1:
                ((BindingModule) obj).getClass();
                // Each call returns a fresh builder that neither logs nor posts events nobody
                // subscribes to.
                return org.greenrobot.eventbus.EventBus.builder()
                        .logNoSubscriberMessages(false)
                        .sendNoSubscriberEvent(false);
        }
    }

    /**
     * Fixes providerId to 3 and stores a read-only view, so get() returns a map that rejects
     * changes yet still reflects later edits to the LinkedHashMap passed in.
     */
    public ProviderFactory2(LinkedHashMap map) {
        this.providerId = 3;
        this.source = Collections.unmodifiableMap(map);
    }
}
