/*
 * A provider whose get builds one of two objects from five bound providers: the first constructor
 * leads to a CreateAccountUseCaseV5, the second to a ShareCenterItemsV6. The constructor sets
 * shareItems, and get reads it to decide which object to build and how to cast each slot of
 * providers.
 */
package unnamed;

import android.content.Context;

import com.dalmetix.android.v6.domain.account.CreateAccountUseCaseV5;
import com.dalmetix.android.v6.repository.ContainerAccountRepository;
import com.dalmetix.android.v6.repository.ContainerGroupRepository;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.repository.SecureItemRepository;
import com.dalmetix.android.v6.ui.sharing.main.item.ShareCenterItemsV6;

import kotlinx.coroutines.Dispatchers;

/**
 * Five-provider bindings of the object graph; the constructor used picks the binding: the v5
 * account creation or the share centre's v6 items.
 */
public final class SyncProvider implements Provider2 {
    public final boolean shareItems;
    /**
     * The slots keep the constructor's argument order, and get casts slot i to the type the chosen
     * constructor puts there, so reordering them fails with ClassCastException.
     */
    public final Provider2[] providers;

    public SyncProvider(ProviderFactory2 context, Provider2 apiV5, Provider2 userPrefs, Provider2 appPrefs, Provider2 analytics) {
        this.shareItems = false;
        this.providers = new Provider2[]{context, apiV5, userPrefs, appPrefs, analytics};
    }

    public SyncProvider(Provider2 authStore, LazyProvider containers, LazyProvider containerAccounts,
                        LazyProvider containerGroups, SecureItemSource secureItems) {
        this.shareItems = true;
        this.providers = new Provider2[]{authStore, containers, containerAccounts, containerGroups, secureItems};
    }

    @Override
    public Object get() {
        Provider2[] p = providers;
        if (shareItems) {
            // Every call asks each provider again and builds a new object.
            return new ShareCenterItemsV6((AuthV6Store) p[0].get(), (ContainerRepository) p[1].get(),
                    (ContainerAccountRepository) p[2].get(), (ContainerGroupRepository) p[3].get(),
                    (SecureItemRepository) p[4].get());
        }
        // The IO dispatcher is passed in directly rather than taken from a provider.
        return new CreateAccountUseCaseV5((Context) p[0].get(), (ApiClient) p[1].get(), (PrefStore) p[2].get(),
                (PreferenceStore) p[3].get(), (Analytics) p[4].get(), Dispatchers.getIO());
    }
}
