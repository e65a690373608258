/*
 * Builds one of two objects from ten stored providers, chosen by an int fixed at construction.
 * Variant 0 yields an Authenticator and any other value yields a CreateContainerUseCase. Each
 * get() call asks the providers for their current values, so a fresh instance is made every time.
 * Several providers are cast to concrete provider classes before their get() runs, so a wrongly
 * typed provider is only detected, as a ClassCastException, when get() is called, not when this
 * object is built. Both branches pass Dispatchers.getIO() as the coroutine dispatcher.
 */
package unnamed;

import com.dalmetix.android.ui.auth.Authenticator;
import com.dalmetix.android.ui.autofill.core.AutofillDataRepository;
import com.dalmetix.android.v6.crypto.CryptoV6;
import com.dalmetix.android.v6.domain.account.CreateAccountUseCaseV6;
import com.dalmetix.android.v6.domain.auth.LoginV6UseCase;
import com.dalmetix.android.v6.domain.auth.CheckRsaKeyUseCase;
import com.dalmetix.android.v6.domain.container.CreateContainerUseCase;
import com.dalmetix.android.v6.domain.container.UpdateContainerRecipientsUseCase;
import com.dalmetix.android.v6.domain.container_account.PrepareContainerAccountsRequestUseCase;
import com.dalmetix.android.v6.domain.container_group.PrepareContainerGroupRequestUseCase;
import com.dalmetix.android.v6.domain.secure_item.UpdateSISharedStatusUseCase;
import com.dalmetix.android.v6.repository.ContainerAccountRepository;
import com.dalmetix.android.v6.repository.ContainerGroupRepository;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.repository.SecureItemRepository;

import kotlinx.coroutines.Dispatchers;

public final class AuthAndContainerProvider implements Provider2 {

    /**
     * Only 0 is matched explicitly, so every other value, negative ones included, selects the
     * container use case.
     */
    public final int variant;
    /**
     * The provider slots are read in order to fill the built object's constructor arguments, and
     * each result is cast without a check, so the meaning of a slot depends on the variant.
     */
    public final Provider2 provider1;
    public final Provider2 provider2;
    public final Provider2 provider3;
    public final Provider2 provider4;
    public final Provider2 provider5;
    public final Provider2 provider6;
    public final Provider2 provider7;
    public final Provider2 provider8;
    public final Provider2 provider9;
    public final Provider2 provider10;

    /**
     * References are only stored here; a null or wrongly typed provider goes unnoticed until get()
     * dereferences or casts it.
     */
    public AuthAndContainerProvider(Provider2 provider1, Provider2 provider2, Provider2 provider3, Provider2 provider4,
                                    Provider2 provider5, Provider2 provider6, Provider2 provider7, Provider2 provider8,
                                    Provider2 provider9, Provider2 provider10, int i) {

        this.variant = i;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
    }

    @Override
    public final Object get() {

        // The branch is chosen again on each call, but variant is final, so a given instance
        // always builds the same type.
        switch (this.variant) {
            case 0:
                // Slots 8, 9 and 10 must be SwitchingProvider, SecureItemSource and
                // SyncUseCaseProvider instances, or the cast throws before the Authenticator is
                // constructed.
                return new Authenticator((ApiClient) this.provider1.get(),
                        (SyncScheduler) this.provider2.get(),
                        (Analytics) this.provider3.get(),
                        (PrefStore) this.provider4.get(),
                        (AuthV6Store) this.provider5.get(),
                        // The app's bus wraps greenrobot's default one, which the sign-in posts on.
                        org.greenrobot.eventbus.EventBus.getDefault(),
                        (AutofillDataRepository) this.provider7.get(),
                        (CheckRsaKeyUseCase) ((SwitchingProvider) this.provider8)
                                .get(),
                        (LoginV6UseCase) ((SecureItemSource) this.provider9).get(),
                        Dispatchers.getIO(),
                        (CreateAccountUseCaseV6) ((SyncUseCaseProvider) this.provider10)
                                .get());
            default:
                // Slots 2 to 10 are cast to the concrete provider classes named below, so the same
                // ClassCastException rule applies. kotlinx.coroutines.Dispatchers.getIO() is added as the last argument, after
                // the ten provider results.
                return new CreateContainerUseCase((AuthV6Store) this.provider1.get(),
                        (CryptoV6) ((CryptoHelperProvider) this.provider2)
                                .get(),
                        (SecureItemRepository) ((SecureItemSource) this.provider3).get(),
                        (ContainerRepository) ((LazyProvider) this.provider4).get(),
                        (ContainerAccountRepository) ((LazyProvider) this.provider5).get(),
                        (ContainerGroupRepository) ((LazyProvider) this.provider6).get(),
                        (PrepareContainerAccountsRequestUseCase) ((ItemMapperProvider) this.provider7)
                                .get(),
                        (PrepareContainerGroupRequestUseCase) ((ProviderFactory2) this.provider8)
                                .get(),
                        (UpdateSISharedStatusUseCase) ((ProviderFactory) this.provider9)
                                .get(),
                        (UpdateContainerRecipientsUseCase) ((SecureItemSource) this.provider10)
                                .get(),
                        Dispatchers.getIO());
        }
    }
}
