/*
 * Object-graph provider that builds one of two objects on each get(); the constructor used fixes
 * which one and records it in shareCenter. Both constructors put their dependency providers in one
 * array. get() reads them back by position and casts each result to the type of that slot, so the
 * slot order in the constructors and the indexes in get() must stay in step. Each call resolves
 * the providers again and creates a new object.
 */
package unnamed;

import com.dalmetix.android.v6.crypto.CryptoV6;
import com.dalmetix.android.v6.repository.AccountRepository;
import com.dalmetix.android.v6.repository.ContainerAccountRepository;
import com.dalmetix.android.v6.repository.ContainerGroupRepository;
import com.dalmetix.android.v6.domain.container.DeleteContainerUseCase;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.repository.GroupAccountRepository;
import com.dalmetix.android.v6.repository.GroupRepository;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterViewModel;
import com.dalmetix.android.v6.ui.sharing.main.item.ShareCenterItemsV6;

import kotlinx.coroutines.Dispatchers;

/**
 * Eight-provider bindings of the object graph; the constructor used picks the binding: the v6
 * crypto (over the six repositories holding keys) or the share centre's view model.
 */
public final class CryptoHelperProvider implements Provider2 {
    public final boolean shareCenter;
    public final FlagModule module;
    public final Provider2[] providers;

    public CryptoHelperProvider(FlagModule module, Provider2 authStore, LazyProvider containers, LazyProvider accounts,
                                LazyProvider containerAccounts, LazyProvider containerGroups,
                                LazyProvider groupAccounts, LazyProvider groups) {
        this.shareCenter = false;
        this.module = module;
        // Seven slots, in this order: auth store, containers, accounts, container accounts,
        // container groups, group accounts, groups. The flag module is kept apart in module.
        this.providers = new Provider2[]{authStore, containers, accounts, containerAccounts, containerGroups, groupAccounts, groups};
    }

    public CryptoHelperProvider(LazyProvider containers, ItemMapperProvider deleteContainer, LazyProvider containerAccounts,
                                LazyProvider containerGroups, Provider2 apiV5, Provider2 syncScheduler, Provider2 bus,
                                SyncProvider shareItems) {
        this.shareCenter = true;
        // This binding has no module; it stays null, and the share-centre path of get() never
        // reads it.
        this.module = null;
        this.providers = new Provider2[]{containers, deleteContainer, containerAccounts, containerGroups, apiV5, syncScheduler, bus, shareItems};
    }

    /** The v6 crypto; the repositories come in the order the graph lists them. */
    public static CryptoV6 createCryptoHelper(FlagModule module, AuthV6Store authStore, ContainerRepository containers,
                                              AccountRepository accounts, ContainerAccountRepository containerAccounts,
                                              ContainerGroupRepository containerGroups, GroupAccountRepository groupAccounts,
                                              GroupRepository groups) {
        // CryptoV6 takes groups before groupAccounts, the reverse of this method's parameter
        // order; module is not passed on.
        return new CryptoV6(authStore, containers, accounts, containerAccounts, containerGroups, groups, groupAccounts);
    }

    @Override
    public Object get() {
        Provider2[] p = providers;
        if (!shareCenter) {
            return createCryptoHelper(module, (AuthV6Store) p[0].get(), (ContainerRepository) p[1].get(),
                    (AccountRepository) p[2].get(), (ContainerAccountRepository) p[3].get(),
                    (ContainerGroupRepository) p[4].get(), (GroupAccountRepository) p[5].get(), (GroupRepository) p[6].get());
        }
        // Slot 1 holds the delete-container use case and slot 7 the share items. The IO dispatcher
        // is passed directly rather than through a provider.
        return new ShareCenterViewModel((ContainerRepository) p[0].get(), (DeleteContainerUseCase) p[1].get(),
                (ContainerAccountRepository) p[2].get(), (ContainerGroupRepository) p[3].get(), (ApiClient) p[4].get(),
                (SyncScheduler) p[5].get(), (MessageBus) p[6].get(), (ShareCenterItemsV6) p[7].get(), Dispatchers.getIO());
    }
}
