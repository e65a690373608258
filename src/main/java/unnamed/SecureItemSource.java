package unnamed;

import android.content.Context;

import com.dalmetix.android.ui.autofill.core.AutofillDataRepository;
import com.dalmetix.android.v6.api.api.SecureItemApi;
import com.dalmetix.android.v6.crypto.CryptoV6;
import com.dalmetix.android.v6.database.DatabaseV6;
import com.dalmetix.android.v6.domain.account.GenerateRecoverKeysUseCase;
import com.dalmetix.android.v6.domain.auth.LoginV6UseCase;
import com.dalmetix.android.v6.domain.auth.SaveFirstPasswordUseCase;
import com.dalmetix.android.v6.domain.container.UpdateContainerRecipientsUseCase;
import com.dalmetix.android.v6.domain.container_account.PrepareContainerAccountsRequestUseCase;
import com.dalmetix.android.v6.repository.AccountRepository;
import com.dalmetix.android.v6.repository.AuthRepository;
import com.dalmetix.android.v6.repository.ContainerAccountRepository;
import com.dalmetix.android.v6.repository.ContainerGroupRepository;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.repository.SecureItemRepository;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeViewModel;
import com.dalmetix.android.v6.ui.settings.recovery.domain.PdfCreator;
import com.dalmetix.android.v6.ui.settings.recovery.domain.QrCodeCreator;

import kotlinx.coroutines.Dispatchers;

/**
 * Six-provider bindings of the object graph; the constructor used picks the binding: the autofill
 * data repository, the v6 sign-in, the v6 secure-item repository, the share-recipient update and
 * the recovery-code screen's view model.
 */
public final class SecureItemSource implements Provider2 {
    private static final int AUTOFILL = 0;
    private static final int LOGIN = 1;
    private static final int SECURE_ITEMS = 2;
    private static final int RECIPIENTS = 3;
    private static final int RECOVERY = 4;

    public final int kind;
    public final Provider2 p1;
    public final Provider2 p2;
    public final Provider2 p3;
    public final Provider2 p4;
    public final Provider2 p5;
    public final Provider2 p6;

    private SecureItemSource(int kind, Provider2 p1, Provider2 p2, Provider2 p3, Provider2 p4, Provider2 p5, Provider2 p6) {
        this.kind = kind;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }

    /** The autofill data repository: context, user prefs, analytics, bus, asset-links check, clock. */
    public SecureItemSource(ProviderFactory2 context, Provider2 userPrefs, Provider2 analytics, Provider2 bus, Provider2 assetLinks, Provider2 clock) {
        this(AUTOFILL, context, userPrefs, analytics, bus, assetLinks, clock);
    }

    /** The v6 sign-in: auth store, v5 API, auth repository, database, context, first-password use case. */
    public SecureItemSource(Provider2 authStore, Provider2 apiV5, LazyProvider authRepository, LazyProvider database, ProviderFactory2 context, ItemMapperProvider saveFirstPassword) {
        this(LOGIN, authStore, apiV5, authRepository, database, context, saveFirstPassword);
    }

    /** The v6 secure-item repository: context, API, DAO, container repository, crypto, JSON. */
    public SecureItemSource(ProviderFactory2 context, Provider2 api, DaoProviders dao, LazyProvider containers, CryptoHelperProvider crypto, Provider2 json) {
        this(SECURE_ITEMS, context, api, dao, containers, crypto, json);
    }

    /** The share-recipient update: container account and group repositories, accounts, crypto, auth store, request builder. */
    public SecureItemSource(LazyProvider containerAccounts, LazyProvider containerGroups, LazyProvider accounts, CryptoHelperProvider crypto, Provider2 authStore, ItemMapperProvider prepareAccounts) {
        this(RECIPIENTS, containerAccounts, containerGroups, accounts, crypto, authStore, prepareAccounts);
    }

    /** The recovery-code screen: auth store, accounts, crypto, QR creator, PDF creator, key generation. */
    public SecureItemSource(Provider2 authStore, LazyProvider accounts, CryptoHelperProvider crypto, RecoverUserSource qrCreator, RecoverAccountSource pdfCreator, LazyProvider generateKeys) {
        this(RECOVERY, authStore, accounts, crypto, qrCreator, pdfCreator, generateKeys);
    }

    @Override
    public Object get() {
        switch (kind) {
            case AUTOFILL:
                // Its bus, analytics, asset-links check and user preferences are injected by the
                // repository itself (inject(AutofillDataRepository)).
                return new AutofillDataRepository((Context) p1.get());
            case LOGIN:
                return new LoginV6UseCase((AuthV6Store) p1.get(), (ApiClient) p2.get(), (AuthRepository) p3.get(),
                        (LazyProvider<DatabaseV6>) p4, (Context) p5.get(), (SaveFirstPasswordUseCase) p6.get(), Dispatchers.getIO());
            case SECURE_ITEMS:
                return new SecureItemRepository((Context) p1.get(), (SecureItemApi) p2.get(), (SecureItemDao) p3.get(),
                        (ContainerRepository) p4.get(), (CryptoV6) p5.get(), (JsonConverter) p6.get(), Dispatchers.getIO());
            case RECIPIENTS:
                return new UpdateContainerRecipientsUseCase((ContainerAccountRepository) p1.get(), (ContainerGroupRepository) p2.get(),
                        (AccountRepository) p3.get(), (CryptoV6) p4.get(), (AuthV6Store) p5.get(), (PrepareContainerAccountsRequestUseCase) p6.get());
            default:
                return new RecoveryCodeViewModel((AuthV6Store) p1.get(), (AccountRepository) p2.get(), (CryptoV6) p3.get(),
                        (QrCodeCreator) p4.get(), (PdfCreator) p5.get(), (GenerateRecoverKeysUseCase) p6.get());
        }
    }
}
