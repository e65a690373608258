/*
 * Builds one object of the graph from two providers, and kind chooses which object it is. Each get
 * call asks first and second for their values and constructs a new instance; nothing is cached.
 * The values the providers give must have the types that the chosen kind casts to, or get throws
 * ClassCastException. Any kind outside 0 to 4 falls through to the first-password save use case.
 */
package unnamed;

import com.dalmetix.android.v6.crypto.CryptoV6;
import com.dalmetix.android.v6.domain.auth.SaveFirstPasswordUseCase;
import com.dalmetix.android.v6.domain.container.CreateContainerUseCase;
import com.dalmetix.android.v6.domain.container.DeleteContainerUseCase;
import com.dalmetix.android.v6.domain.container_account.PrepareContainerAccountsRequestUseCase;
import com.dalmetix.android.v6.domain.secure_item.UpdateSISharedStatusUseCase;
import com.dalmetix.android.v6.mapper.items.FoldersMapper;
import com.dalmetix.android.v6.repository.AccountRepository;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.repository.DomainRuleRepository;
import com.dalmetix.android.v6.repository.MasterPasswordRepository;
import com.dalmetix.android.v6.repository.SecureItemRepository;
import com.dalmetix.android.v6.ui.emergency.new_ea.EmergencyNewDataViewModel;
import com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsViewModel;

import kotlinx.coroutines.Dispatchers;

/**
 * Two-provider bindings of the object graph; kind picks the binding: 0 the container delete,
 * 1 the new emergency access view model, 2 the folders mapper, 3 the manage-domains view model,
 * 4 the container-accounts request builder, 5 the first master password save.
 */
public final class ItemMapperProvider implements Provider2 {
    /**
     * The order matters: for each kind, first fills the constructor's first parameter and second
     * fills the next.
     */
    public final Provider2 first;
    public final Provider2 second;
    public final int kind;

    public ItemMapperProvider(Provider2 first, Provider2 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // For example, kind 2 calls first.get() as an AuthV6Store and second.get() as a
        // SecureItemRepository, and returns a new FoldersMapper.
        switch (kind) {
            case 0:
                return new DeleteContainerUseCase((ContainerRepository) first.get(), (UpdateSISharedStatusUseCase) second.get());
            case 1:
                // Both view models (kinds 1 and 3) are given Dispatchers.IO as a third argument
                // that does not come from a provider.
                return new EmergencyNewDataViewModel((CreateContainerUseCase) first.get(), (ApiClient) second.get(), Dispatchers.getIO());
            case 2:
                return new FoldersMapper((AuthV6Store) first.get(), (SecureItemRepository) second.get());
            case 3:
                return new ManageDomainsViewModel((DomainRuleRepository) first.get(), (AuthV6Store) second.get(), Dispatchers.getIO());
            case 4:
                return new PrepareContainerAccountsRequestUseCase((CryptoV6) first.get(), (AccountRepository) second.get());
            default:
                // This branch serves kind 5 and also any kind that does not match a case above.
                return new SaveFirstPasswordUseCase((MasterPasswordRepository) first.get(), (CryptoV6) second.get());
        }
    }
}
