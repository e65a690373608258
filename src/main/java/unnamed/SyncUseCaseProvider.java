/*
 * Provider for CreateAccountUseCaseV6: each get call builds a new instance from seven injected
 * providers plus the coroutine IO dispatcher.
 */
package unnamed;

import com.dalmetix.android.v6.domain.account.CreateAccountUseCaseV5;
import com.dalmetix.android.v6.domain.account.CreateAccountUseCaseV6;
import com.dalmetix.android.v6.domain.auth.LoginV6UseCase;
import com.dalmetix.android.v6.repository.AuthRepository;

import kotlinx.coroutines.Dispatchers;

/** The object graph's binding of the v6 account creation. */
public final class SyncUseCaseProvider implements Provider2<CreateAccountUseCaseV6> {
    /**
     * The fields are raw Provider2, so get has to cast each result; a provider bound to the wrong
     * type fails with ClassCastException only when get runs.
     */
    public final Provider2 authRepository;
    public final Provider2 authStore;
    public final Provider2 createAccountV5;
    public final Provider2 loginV6;
    public final Provider2 apiV5;
    public final Provider2 appPrefs;
    public final Provider2 bus;

    public SyncUseCaseProvider(Provider2 authRepository, Provider2 authStore, Provider2 createAccountV5, Provider2 loginV6,
                               Provider2 apiV5, Provider2 appPrefs, Provider2 bus) {
        this.authRepository = authRepository;
        this.authStore = authStore;
        this.createAccountV5 = createAccountV5;
        this.loginV6 = loginV6;
        this.apiV5 = apiV5;
        this.appPrefs = appPrefs;
        this.bus = bus;
    }

    @Override
    public CreateAccountUseCaseV6 get() {
        // The dependencies are fetched fresh on each call, so the use case receives whatever each
        // provider returns at that moment.
        return new CreateAccountUseCaseV6((AuthRepository) authRepository.get(), (AuthV6Store) authStore.get(),
                (CreateAccountUseCaseV5) createAccountV5.get(), (LoginV6UseCase) loginV6.get(), (ApiClient) apiV5.get(),
                (PreferenceStore) appPrefs.get(), (AppEventBus) bus.get(), Dispatchers.getIO());
    }
}
