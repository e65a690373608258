/*
 * Builds the app's dependency graph by hand and fills the injected fields of screens, popups and
 * sync classes from it. The constructor wires provider objects in dependency order and exposes
 * them through many public alias fields, so one provider can serve several names and types;
 * organizationDaoLazy, for example, backs every ApiClient binding. The create methods work beside
 * that graph: each call resolves the context, the v6 database and an API from the lazy providers
 * and returns new repositories or use cases. Callers therefore share a repository only if they
 * pass it along themselves. View models are reached through a class-keyed map behind the
 * ViewModelProvider.Factory bindings.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.dalmetix.android.database.bll.DigitalAssetLinks;
import com.dalmetix.android.http.api.DeviceApi;
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordFragment;
import com.dalmetix.android.ui.emergency.EmergencyFragment;
import com.dalmetix.android.notification.Notifier;
import com.dalmetix.android.ui.auth.Authenticator;
import com.dalmetix.android.ui.autofill.core.AutofillDataRepository;
import com.dalmetix.android.ui.autofill.AutofillDialogActivity;
import com.dalmetix.android.ui.autofill.CreateAccountPopup;
import com.dalmetix.android.ui.autofill.SearchPopup;
import com.dalmetix.android.ui.autofill.core.GooglePlayApi;
import com.dalmetix.android.ui.emergency.EmergencyEditFragment;
import com.dalmetix.android.ui.settings.SettingsFragment;
import com.dalmetix.android.ui.settings.recycle.RecycleBinSettingDialogFragment;
import com.dalmetix.android.v6.api.api.SyncApi;
import com.dalmetix.android.v6.domain.account.HandlePendingAccountUseCase;
import com.dalmetix.android.v6.domain.container_account.HandlePendingContainerAccountUseCase;
import com.dalmetix.android.v6.domain.container_group.HandlePendingContainerGroupsUseCase;
import com.dalmetix.android.v6.domain.group.HandlePendingGroupsUseCase;
import com.dalmetix.android.v6.domain.group_account.HandlePendingGroupAccountsUseCase;
import com.dalmetix.android.v6.repository.OrganizationRepository;
import com.dalmetix.android.v6.repository.SecurityScoreRepository;
import com.dalmetix.android.v6.sync.SyncV6Download;
import com.dalmetix.android.ui.credentials.data.CredentialsRepository;

import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.twostepverification.fragment.sms.TwoStepVerificationSmsViewModel;
import com.dalmetix.android.v6.api.api.AccountApi;
import com.dalmetix.android.v6.api.api.ContainerApi;
import com.dalmetix.android.v6.api.api.DomainRuleApi;
import com.dalmetix.android.v6.api.api.GroupApi;
import com.dalmetix.android.v6.api.api.MasterPasswordApi;
import com.dalmetix.android.v6.api.api.NotificationApi;
import com.dalmetix.android.v6.api.api.SecureItemApi;
import com.dalmetix.android.v6.api.api.SecureItemTagApi;
import com.dalmetix.android.v6.api.api.SettingAccountApi;
import com.dalmetix.android.v6.crypto.CryptoV6;
import com.dalmetix.android.v6.database.DatabaseV6;
import com.dalmetix.android.v6.domain.auth.ConfirmPasswordViaMpTableUseCase;
import com.dalmetix.android.v6.domain.container.CreateContainerUseCase;
import com.dalmetix.android.v6.domain.auth.LoginV6UseCase;
import com.dalmetix.android.v6.domain.auth.ConfirmChangedPasswordUseCase;
import com.dalmetix.android.v6.domain.auth.ChangePasswordUseCase;
import com.dalmetix.android.v6.domain.auth.SaveFirstPasswordUseCase;
import com.dalmetix.android.v6.domain.secure_item.UpdateSecureItemUseCase;
import com.dalmetix.android.v6.domain.secure_item.UpdateSISharedStatusUseCase;
import com.dalmetix.android.v6.mapper.item.SecureItemMapper;
import com.dalmetix.android.v6.mapper.items.FoldersMapper;
import com.dalmetix.android.v6.mapper.items.SecureItemsMapper;
import com.dalmetix.android.v6.repository.AccountRepository;
import com.dalmetix.android.v6.repository.ContainerAccountRepository;
import com.dalmetix.android.v6.repository.ContainerGroupRepository;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.repository.AuthRepository;
import com.dalmetix.android.v6.repository.DomainRuleRepository;
import com.dalmetix.android.v6.repository.GroupAccountRepository;
import com.dalmetix.android.v6.repository.GroupRepository;
import com.dalmetix.android.v6.repository.MasterPasswordRepository;
import com.dalmetix.android.v6.repository.NotificationRepository;
import com.dalmetix.android.v6.repository.SecureItemRepository;
import com.dalmetix.android.v6.repository.SecureItemTagRepository;
import com.dalmetix.android.v6.repository.SettingAccountRepository;
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountViewModel;
import com.dalmetix.android.v6.ui.auth.verification.VerificationV6ViewModel;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyViewModel;
import com.dalmetix.android.v6.ui.emergency.new_ea.EmergencyNewDataViewModel;
import com.dalmetix.android.v6.ui.history.items.HistoryV6ViewModel;
import com.dalmetix.android.v6.ui.message.MessagesViewModel;
import com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsViewModel;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeViewModel;
import com.dalmetix.android.v6.ui.settings.recycle.RecycleBinViewModel;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterViewModel;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Every field is final and assigned once in the constructor, so the graph cannot be rewired after
 * construction; callers read a provider field and call get on it themselves.
 */
public final class AppServiceLocator {
    /**
     * Source of the application Context: the create methods read it both through
     * ProviderFactory2.provideContext and through application.getBaseContext.
     */
    public final ContextOwner appContext;
    /**
     * Passed with the database provider to every DaoProviders instance and static DAO call, and to
     * LazyProvider.createDatabase in getDatabase.
     */
    public final DefaultsModule databaseHolder;
    /**
     * Read only by the two CryptoV6 builders: the cryptoService provider and createCryptoService.
     */
    public final FlagModule keyStore;
    /**
     * Built first because most later providers take it as their context dependency.
     */
    public final ProviderFactory2 contextProvider;
    /**
     * Serves every JsonConverter binding and is cast to JsonConverter in
     * createSecureItemRepository.
     */
    public final Provider2 cryptoLazy;
    /**
     * Serves every PreferenceStore binding; injectMainActivity casts it to PreferenceStore.
     */
    public final Provider2 accountApiLazy;
    /**
     * Serves analyticsProvider, so it is what the autofill repository receives as analytics.
     */
    public final Provider2 settingsLazy;
    /**
     * Serves every MessageBus binding, eagerProvider included, and feeds the history popup's view
     * model provider.
     */
    public final Provider2 passwordHashLazy;
    /**
     * getDatabase reads it, so every repository built by the create methods depends on it; it is
     * bound under all the AuthV6Store names.
     */
    public final Provider2 userSessionLazy;
    /**
     * Serves every SyncScheduler binding; it is built over userSessionLazy and must follow it.
     */
    public final Provider2 tokenLazy;
    /**
     * Serves every PrefsRepository binding and is cast to PreferencesStore in injectMainActivity.
     */
    public final Provider2 sharedPrefsLazy;
    /**
     * Shared by the ten API providers built as SwitchingProvider(recoverUserLazy, apiClientLazy,
     * n).
     */
    public final Provider2 apiClientLazy;
    /**
     * Cast to NotificationApi in createNotificationRepository; it also feeds the messages
     * repository provider.
     */
    public final Provider2 notificationApiLazy;
    /**
     * Cast to Subscription in injectMainActivity.
     */
    public final Provider2 subscriptionLazy;
    /**
     * Cast to ApiClient in createLoginSession and createChangePasswordUseCase and bound under
     * every ApiClient name; many view model providers take it as well.
     */
    public final Provider2 organizationDaoLazy;
    /**
     * Cast to DigitalAssetLinks when the autofill repository is injected.
     */
    public final Provider2 activityHolderLazy;
    /**
     * Built over UseCaseProvider.INSTANCE and read only as a dependency of authUseCaseLazy.
     */
    public final Provider2 clockLazy;
    /**
     * Serves both AutofillDataRepository bindings.
     */
    public final Provider2 authUseCaseLazy;
    /**
     * A provider over organizationDaoLazy with no SingletonProvider wrapper, read only by
     * authAndContainerProvider.
     */
    public final SwitchingProvider deviceInfo;
    /**
     * Handed to every DaoProviders instance, and passed as is to LoginV6UseCase in
     * createLoginSession, which receives this provider rather than a DatabaseV6.
     */
    public final LazyProvider databaseProvider;
    public final DaoProviders sessionStore;
    /**
     * Cast to ContainerApi by the three container repository builders.
     */
    public final Provider2 containerApiLazy;
    public final LazyProvider cryptoRepositoryHolder;
    public final DaoProviders groupStore;
    /**
     * Cast to AccountApi in createAccountRepository; accountApiLazy is a separate provider, bound
     * to PreferenceStore.
     */
    public final Provider2 accountApiProvider;
    public final LazyProvider accountApiHolder;
    public final LazyProvider containerAccountRepositoryProvider;
    public final LazyProvider containerGroupRepositoryProvider;
    public final DaoProviders accountLazy;
    /**
     * Cast to GroupApi by both group repository builders.
     */
    public final Provider2 groupApiLazy;
    public final CryptoHelperProvider cryptoService;
    public final LazyProvider containerAccountLazy;
    /**
     * Cast to MasterPasswordApi wherever a MasterPasswordRepository is built.
     */
    public final Provider2 masterPasswordApiLazy;
    public final Provider2 authAndContainerProvider;
    public final Provider2 equivalentDomainsLazy;
    public final Provider2 recoverAccountLazy;
    /**
     * Cast to SecureItemApi in createSecureItemRepository.
     */
    public final Provider2 secureItemApiLazy;
    /**
     * Item source shared by the share center, emergency, new emergency access, recycle bin and
     * history providers.
     */
    public final SecureItemSource secureItemSource;
    public final ProviderFactory2 containerUsersProvider;
    /**
     * From here to twoStepSmsProvider, every field except domainRuleApiLazy is a value in the
     * constructor's view model map, keyed by a view model class.
     */
    public final CryptoHelperProvider shareCenterProvider;
    public final ProviderFactory emergencyProvider;
    public final ItemMapperProvider newEaProvider;
    public final ProviderFactory2 messagesProvider;
    public final ProviderFactory recycleBinProvider;
    /**
     * Cast to DomainRuleApi in createDomainRuleRepository.
     */
    public final Provider2 domainRuleApiLazy;
    public final ItemMapperProvider manageDomainsProvider;
    public final SecureItemSource recoveryProvider;
    public final ProviderFactory recoverAccountProvider;
    public final SwitchingProvider verificationProvider;
    public final ProviderFactory2 historyProvider;
    public final SwitchingProvider popupProvider;
    public final SwitchingProvider twoStepSmsProvider;
    /**
     * Serves the three ViewModelProvider.Factory bindings.
     */
    public final Provider2 viewModelsLazy;
    public final Provider2 contextHelperLazy;
    /**
     * Its only reader, inject(SyncV6Download), casts it to SyncApi.
     */
    public final Provider2 groupAccountApiLazy;
    /**
     * Cast to SecureItemTagApi in createSecureItemTagRepository.
     */
    public final Provider2 secureItemTagApiLazy;
    /**
     * Cast to SettingAccountApi in createSettingAccountRepository.
     */
    public final Provider2 settingAccountApiLazy;

    // The bindings under the names the app's screens and services read them by; each is one of
    // the providers above.
    public final Provider2<ApiClient> apiProvider;
    public final Provider2<ApiClient> apiV5Provider;
    public final Provider2<ApiClient> dalmeTixApiProvider;
    public final Provider2<ApiClient> dalmeTixApiLazy;
    public final Provider2<ApiClient> dalmeTixApi;
    /**
     * Built with Retrofit's create from the retrofit field of the ApiClient. It is the only
     * binding here whose API comes from that call rather than from a SwitchingProvider.
     */
    public final Provider2<DeviceApi> deviceApiProvider;
    public final Provider2<MessageBus> eventBusProvider;
    public final Provider2<MessageBus> busProvider;
    public final Provider2<MessageBus> eventBusLazy;
    public final Provider2<MessageBus> eventBus;
    public final Provider2<SyncScheduler> syncSchedulerProvider;
    public final Provider2<SyncScheduler> syncScheduler;
    public final Provider2<PreferenceStore> preferencesProvider;
    public final Provider2<PreferenceStore> preferenceStoreProvider;
    public final Provider2<PreferenceStore> preferenceStore;
    public final Provider2<PreferenceStore> appPrefsProvider;
    public final Provider2<PreferenceStore> appSettingsProvider;
    public final Provider2<PrefsRepository> prefStoreProvider;
    public final Provider2<PrefsRepository> userPrefsProvider;
    public final Provider2<PrefsRepository> userPrefsDataStoreProvider;
    public final Provider2<PrefsRepository> userStoreProvider;
    public final Provider2<PrefsRepository> preferencesStore;
    public final Provider2<AuthV6Store> authV6StoreProvider;
    public final Provider2<AuthV6Store> authV6StoreLazy;
    public final Provider2<AuthV6Store> authStoreProvider;
    public final Provider2<AuthV6Store> userSessionProvider;
    /** The v6 auth store, which also keeps the state of the master password. */
    public final Provider2 serviceLocatorProvider;
    public final Provider2<Store> secureDataStoreProvider;
    public final Provider2<Store> storeProvider;
    public final Provider2<Store> storeLazy;
    public final Provider2<Store> store;
    public final Provider2<Authenticator> authFlowProvider;
    public final Provider2<Authenticator> authenticatorProvider;
    public final Provider2<Authenticator> authFlowLazy;
    public final Provider2<ViewModelProvider.Factory> viewModelFactory;
    public final Provider2<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider2<ViewModelProvider.Factory> viewModelFactoryLazy;
    public final Provider2<JsonConverter> jsonConverterProvider;
    public final Provider2<JsonConverter> jsonSerializerProvider;
    public final Provider2<JsonConverter> gsonProvider;
    public final Provider2<AutofillDataRepository> autofillRepositoryProvider;
    public final Provider2<AutofillDataRepository> autofillDataRepositoryProvider;
    public final Provider2<Analytics> analyticsProvider;
    /**
     * Holds a JobManager configured with the application context and no other builder options.
     */
    public final Provider2<JobManager> jobManagerProvider;
    public final Provider2<JobManager> jobManager;
    /** Built while the graph is set up, before anything posts on the bus: installs the default event bus. */
    public final Provider2<MessageBus> eagerProvider;
    /**
     * A SingletonProvider over RemoteConfigManager's no-argument constructor.
     */
    public final Provider2<RemoteConfigManager> remoteConfigProvider;
    public final Provider2<AuthV6Store> profilesStoreProvider;
    /** The v6 container creation (a new share or emergency access). */
    public final Provider2<CreateContainerUseCase> createContainerUseCaseProvider;
    /**
     * A plain lambda, so each get builds a new CredentialsRepository.
     */
    public final Provider2<CredentialsRepository> credentialsRepositoryProvider;
    /** The store's product details, one for the app. */
    public final Provider2<SavedProductDetailsList> productDetailsListProvider;
    /** The sync scheduler under the name the backup settings read. */
    public final Provider2<SyncScheduler> syncManagerProvider;
    /** The v5 site records of the secure database (SyncJob's site step). */
    public final Provider2<SiteRepository> siteRepositoryProvider;
    /**
     * A constructor reference, so each get builds a new CipherService.
     */
    public final Provider2<CipherService> cipherServiceProvider;
    /** The application context's module under the name part of the callers read. */
    public final ContextOwner applicationModule;

    /**
     * Wires the graph eagerly. The constructor itself calls get on no provider: the only get calls
     * sit inside lambdas that run later. Each provider is built from fields already assigned above
     * it, so a line cannot move above the lines whose fields it reads.
     */
    public AppServiceLocator(ContextOwner appContext, ServiceModule utilities, BindingModule passwordHashLazy, ProviderModule apiClientLazy, FactoryModule activityHolderLazy, ServiceModule recoverUserLazy, DefaultsModule databaseHolder, FlagModule keyStore) {
        this.appContext = appContext;
        this.databaseHolder = databaseHolder;
        this.keyStore = keyStore;

        // Must stay ahead of every line that reads it, which is nearly every provider below.
        this.contextProvider = new ProviderFactory2(appContext, 0);
        // Built straight from appContext, not from contextProvider, so it can come before or after
        // it.
        this.cryptoLazy = SingletonProvider.of(new RecoverUserSource(appContext, 1));
        // apiClientLazy here is the ProviderModule parameter, not the field assigned further down;
        // the same holds for the two later ProviderFactory3 lines built from it.
        this.accountApiLazy = SingletonProvider.of(new ProviderFactory3(apiClientLazy, this.contextProvider, this.cryptoLazy, 2));
        // activityHolderLazy here is the FactoryModule parameter; the field of that name is
        // assigned later from contextProvider.
        this.settingsLazy = SingletonProvider.of(new RecoverAccountSource(activityHolderLazy, this.contextProvider, 0));
        // passwordHashLazy here is the BindingModule parameter; the field of that name is built
        // from it on the next line.
        Provider2 contextSourceLazy = SingletonProvider.of(new ProviderFactory2(passwordHashLazy, 1));
        this.passwordHashLazy = SingletonProvider.of(new SwitchingProvider(passwordHashLazy, contextSourceLazy, 12));
        // The AuthV6Store source. userSessionLazy, tokenLazy and sharedPrefsLazy follow it because
        // they, or later providers, read it.
        this.userSessionLazy = SingletonProvider.of(new ProviderFactory3(apiClientLazy, this.contextProvider, this.cryptoLazy, 1));
        this.tokenLazy = SingletonProvider.of(new ProviderFactory3(this.contextProvider, this.userSessionLazy));
        this.sharedPrefsLazy = SingletonProvider.of(new ProviderFactory3(apiClientLazy, this.contextProvider, this.cryptoLazy, 3));
        // Local only: read by the apiClientLazy field on the next line and nowhere else.
        Provider2 recoverUserProvider = SingletonProvider.of(new RecoverUserSource(recoverUserLazy, 0));
        // Every SwitchingProvider(recoverUserLazy, apiClientLazy, n) below reads this field, so it
        // must be assigned before them. Their readers cast them to AccountApi
        // (accountApiProvider), ContainerApi, GroupApi, MasterPasswordApi, NotificationApi,
        // SecureItemApi, DomainRuleApi, SyncApi (groupAccountApiLazy), SecureItemTagApi and
        // SettingAccountApi.
        this.apiClientLazy = SingletonProvider.of(new ProviderFactory(recoverUserLazy, this.contextProvider, this.userSessionLazy, this.cryptoLazy, recoverUserProvider));
        this.notificationApiLazy = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 5));
        this.subscriptionLazy = SingletonProvider.of(new LazyProvider(this.userSessionLazy, this.cryptoLazy, this.tokenLazy, 12));
        // Although the field is named for a DAO, everything that reads it treats it as an
        // ApiClient, and the view model chains below take it too.
        this.organizationDaoLazy = SingletonProvider.of(new RepositoryProvider(recoverUserLazy, this.contextProvider, this.cryptoLazy, this.sharedPrefsLazy));
        this.activityHolderLazy = SingletonProvider.of(new RecoverAccountSource(this.contextProvider, 2));
        this.clockLazy = SingletonProvider.of(UseCaseProvider.INSTANCE);
        // Takes six providers built above, which is why it comes after clockLazy and
        // activityHolderLazy.
        this.authUseCaseLazy = SingletonProvider.of(new SecureItemSource(this.contextProvider, this.sharedPrefsLazy, this.settingsLazy, this.passwordHashLazy, this.activityHolderLazy, this.clockLazy));
        this.deviceInfo = new SwitchingProvider(this.organizationDaoLazy, 11);
        // The database provider every DaoProviders below reads; createLoginSession hands this same
        // object to LoginV6UseCase.
        this.databaseProvider = new LazyProvider(databaseHolder, this.contextProvider, this.userSessionLazy);
        // Each DaoProviders pairs databaseHolder with databaseProvider and differs only in its
        // trailing number. The create methods reach their DAOs through DaoProviders' static
        // methods instead.
        this.sessionStore = new DaoProviders(databaseHolder, this.databaseProvider, 2);
        this.containerApiLazy = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 1));
        // Container repository provider over sessionStore and containerApiLazy, shared by the
        // crypto, sharing, emergency and recycle chains below.
        this.cryptoRepositoryHolder = new LazyProvider(this.contextProvider, this.sessionStore, this.containerApiLazy, 4);
        this.groupStore = new DaoProviders(databaseHolder, this.databaseProvider, 0);
        this.accountApiProvider = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 0));
        // This and the four LazyProviders after it each combine a DAO provider with an API
        // provider, and all five become repository inputs of cryptoService.
        this.accountApiHolder = new LazyProvider(this.contextProvider, this.groupStore, this.accountApiProvider, 0);
        DaoProviders containerAccountDaoProvider = new DaoProviders(databaseHolder, this.databaseProvider, 1);
        this.containerAccountRepositoryProvider = new LazyProvider(this.contextProvider, containerAccountDaoProvider, this.containerApiLazy, 2);
        DaoProviders containerGroupDaoProvider = new DaoProviders(databaseHolder, this.databaseProvider, 3);
        this.containerGroupRepositoryProvider = new LazyProvider(this.contextProvider, containerGroupDaoProvider, this.containerApiLazy, 3);
        this.accountLazy = new DaoProviders(databaseHolder, this.databaseProvider, 5);
        this.groupApiLazy = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 3));
        LazyProvider groupAccountRepositoryProvider = new LazyProvider(this.contextProvider, this.accountLazy, this.groupApiLazy, 8);
        DaoProviders groupDaoProvider = new DaoProviders(databaseHolder, this.databaseProvider, 6);
        LazyProvider groupRepositoryProvider = new LazyProvider(this.contextProvider, groupDaoProvider, this.groupApiLazy, 9);
        // Takes its parts in the same positions as the createCryptoHelper call in
        // createCryptoService: key store, auth store, then the container, account,
        // container-account, container-group, group-account and group repositories.
        this.cryptoService = new CryptoHelperProvider(keyStore, this.userSessionLazy, this.cryptoRepositoryHolder, this.accountApiHolder, this.containerAccountRepositoryProvider, this.containerGroupRepositoryProvider, groupAccountRepositoryProvider, groupRepositoryProvider);
        this.containerAccountLazy = new LazyProvider(this.contextProvider, this.organizationDaoLazy, this.cryptoService, 1, false);
        this.masterPasswordApiLazy = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 4));

        // This chain uses the same argument positions as createLoginSession: auth store,
        // organizationDaoLazy, containerAccountLazy where createLoginSession builds an
        // AuthRepository, then databaseProvider, context, and a master-password use case over a
        // MasterPasswordRepository.
        RepositoryProvider masterPasswordRepositoryProvider = new RepositoryProvider(this.contextProvider, this.userSessionLazy, this.masterPasswordApiLazy);
        ItemMapperProvider masterPasswordUseCaseProvider = new ItemMapperProvider(masterPasswordRepositoryProvider, this.cryptoService, 5);
        SecureItemSource loginSessionProvider = new SecureItemSource(this.userSessionLazy, this.organizationDaoLazy, this.containerAccountLazy, this.databaseProvider, this.contextProvider, masterPasswordUseCaseProvider);
        // syncProvider and syncUseCaseProvider are built only to feed authAndContainerProvider.
        SyncProvider syncProvider = new SyncProvider(this.contextProvider, this.organizationDaoLazy, this.sharedPrefsLazy, this.accountApiLazy, this.settingsLazy);
        SyncUseCaseProvider syncUseCaseProvider = new SyncUseCaseProvider(this.containerAccountLazy, this.userSessionLazy, syncProvider, loginSessionProvider, this.organizationDaoLazy, this.accountApiLazy, this.passwordHashLazy);
        // Takes ten providers and backs the three Authenticator bindings. The same class is built
        // again below, with trailing 1, for the new emergency access use case.
        this.authAndContainerProvider = SingletonProvider.of(
                new AuthAndContainerProvider(this.organizationDaoLazy, this.tokenLazy, this.settingsLazy, this.sharedPrefsLazy, this.userSessionLazy, this.passwordHashLazy, this.authUseCaseLazy, this.deviceInfo, loginSessionProvider, syncUseCaseProvider, 0));
        // Backs the four Store bindings; ChangeMasterPasswordFragment receives it as dbHelper.
        this.equivalentDomainsLazy = SingletonProvider.of(new ProviderFactory3(apiClientLazy, this.contextProvider, this.accountApiLazy, 0));
        this.recoverAccountLazy = SingletonProvider.of(new RecoverAccountSource(appContext, this.contextProvider, 1));
        this.secureItemApiLazy = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 6));

        DaoProviders secureItemDaoProvider = new DaoProviders(databaseHolder, this.databaseProvider, 8);
        // Must precede the share, emergency, new emergency access, recycle bin and history chains,
        // which all read it.
        this.secureItemSource = new SecureItemSource(this.contextProvider, this.secureItemApiLazy, secureItemDaoProvider, this.cryptoRepositoryHolder, this.cryptoService, this.cryptoLazy);
        this.containerUsersProvider = new ProviderFactory2(this.cryptoRepositoryHolder, 6);

        // secureItemsProvider and secureItemMapperProvider are reused by both the share center
        // chain and recycleBinProvider.
        LazyProvider secureItemsProvider = new LazyProvider(this.userSessionLazy, this.secureItemSource, this.containerUsersProvider, 11);
        ItemMapperProvider secureItemMapperProvider = new ItemMapperProvider(this.userSessionLazy, this.secureItemSource, 2);
        ProviderFactory sharingItemsProvider = new ProviderFactory(this.cryptoRepositoryHolder, this.secureItemSource, secureItemsProvider, secureItemMapperProvider);
        ItemMapperProvider sharingUseCaseProvider = new ItemMapperProvider(this.cryptoRepositoryHolder, sharingItemsProvider, 0);
        SyncProvider shareSyncProvider = new SyncProvider(this.userSessionLazy, this.cryptoRepositoryHolder, this.containerAccountRepositoryProvider, this.containerGroupRepositoryProvider, this.secureItemSource);
        // Combines the sharing use case with both container repository providers and a sync
        // provider of its own.
        this.shareCenterProvider = new CryptoHelperProvider(this.cryptoRepositoryHolder, sharingUseCaseProvider, this.containerAccountRepositoryProvider, this.containerGroupRepositoryProvider, this.organizationDaoLazy, this.tokenLazy, this.passwordHashLazy, shareSyncProvider);

        ProviderFactory emergencyItemsProvider = new ProviderFactory(this.userSessionLazy, this.secureItemSource, this.cryptoRepositoryHolder, this.containerAccountRepositoryProvider);
        // emergencyItemsProvider is built only for this provider.
        this.emergencyProvider = new ProviderFactory(this.cryptoRepositoryHolder, this.containerAccountRepositoryProvider, this.organizationDaoLazy, emergencyItemsProvider);

        ItemMapperProvider accountKeysProvider = new ItemMapperProvider(this.cryptoService, this.accountApiHolder, 4);
        ProviderFactory2 publicKeyProvider = new ProviderFactory2(this.cryptoService, 5);
        SecureItemSource emergencyContactsProvider = new SecureItemSource(this.containerAccountRepositoryProvider, this.containerGroupRepositoryProvider, this.accountApiHolder, this.cryptoService, this.userSessionLazy, accountKeysProvider);
        // Also reuses sharingItemsProvider from the share center chain, plus the account key and
        // public key providers built just above.
        AuthAndContainerProvider newEaUseCaseProvider = new AuthAndContainerProvider(this.userSessionLazy, this.cryptoService, this.secureItemSource, this.cryptoRepositoryHolder, this.containerAccountRepositoryProvider, this.containerGroupRepositoryProvider, accountKeysProvider, publicKeyProvider, sharingItemsProvider, emergencyContactsProvider, 1);
        this.newEaProvider = new ItemMapperProvider(newEaUseCaseProvider, this.organizationDaoLazy, 1);
        // The same object as the use case inside newEaProvider, so the CreateContainerUseCase
        // binding and EmergencyNewDataViewModel draw on one provider.
        this.createContainerUseCaseProvider = newEaUseCaseProvider;

        DaoProviders messageDaoProvider = new DaoProviders(databaseHolder, this.databaseProvider, 7);
        // The messages chain pairs notificationApiLazy with the message DAO provider.
        LazyProvider messageRepositoryProvider = new LazyProvider(this.contextProvider, this.notificationApiLazy, messageDaoProvider, 10, false);
        this.messagesProvider = new ProviderFactory2(messageRepositoryProvider, 4);
        this.recycleBinProvider = new ProviderFactory(this.secureItemSource, secureItemsProvider, secureItemMapperProvider, this.userSessionLazy, 5);

        this.domainRuleApiLazy = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 2));
        DaoProviders domainRuleDaoProvider = new DaoProviders(databaseHolder, this.databaseProvider, 4);
        LazyProvider domainRuleRepositoryProvider = new LazyProvider(this.contextProvider, this.domainRuleApiLazy, domainRuleDaoProvider, 6, false);
        // The manage-domains view model provider sits over a domain-rule repository and the auth
        // store.
        this.manageDomainsProvider = new ItemMapperProvider(domainRuleRepositoryProvider, this.userSessionLazy, 3);

        // The recovery and recover-account chains each build their own RecoverUserSource and
        // RecoverAccountSource, and each pair differs only in its number.
        RecoverUserSource recoveryOptionsProvider = new RecoverUserSource(6);
        RecoverAccountSource recoveryContextProvider = new RecoverAccountSource(this.contextProvider, 4);
        LazyProvider recoveryRepositoryProvider = new LazyProvider(this.userSessionLazy, this.cryptoService, this.accountApiHolder, 7);
        this.recoveryProvider = new SecureItemSource(this.userSessionLazy, this.accountApiHolder, this.cryptoService, recoveryOptionsProvider, recoveryContextProvider, recoveryRepositoryProvider);

        RecoverAccountSource recoverContextProvider = new RecoverAccountSource(this.contextProvider, 5);
        RecoverUserSource recoverOptionsProvider = new RecoverUserSource(7);
        ProviderFactory recoverUseCaseProvider = new ProviderFactory(this.organizationDaoLazy, this.userSessionLazy, this.tokenLazy, this.cryptoService);
        this.recoverAccountProvider = new ProviderFactory(recoverContextProvider, recoverOptionsProvider, recoverUseCaseProvider, this.organizationDaoLazy, 4);

        // Each of these four view model providers sits directly over one singleton or over the
        // shared item source.
        this.verificationProvider = new SwitchingProvider(this.organizationDaoLazy, 15);
        this.historyProvider = new ProviderFactory2(this.secureItemSource, 2);
        this.popupProvider = new SwitchingProvider(this.passwordHashLazy, 13);
        this.twoStepSmsProvider = new SwitchingProvider(this.organizationDaoLazy, 14);

        // Not wrapped in SingletonProvider, so each get builds a new CredentialsRepository from
        // the application context.
        this.credentialsRepositoryProvider = () -> new CredentialsRepository(ProviderFactory2.provideContext(appContext));
        this.productDetailsListProvider = SingletonProvider.of(SavedProductDetailsList::new);

        // View model classes mapped to the providers that create them
        LinkedHashMap viewModelMap = new LinkedHashMap(6);
        viewModelMap.put(ShareCenterViewModel.class, shareCenterProvider);
        viewModelMap.put(EmergencyViewModel.class, emergencyProvider);
        viewModelMap.put(EmergencyNewDataViewModel.class, newEaProvider);
        viewModelMap.put(MessagesViewModel.class, messagesProvider);
        viewModelMap.put(RecycleBinViewModel.class, recycleBinProvider);
        viewModelMap.put(ManageDomainsViewModel.class, manageDomainsProvider);
        viewModelMap.put(RecoveryCodeViewModel.class, recoveryProvider);
        viewModelMap.put(RecoverAccountViewModel.class, recoverAccountProvider);
        viewModelMap.put(VerificationV6ViewModel.class, verificationProvider);
        viewModelMap.put(HistoryV6ViewModel.class, historyProvider);
        viewModelMap.put(HistoryPopupViewModel.class, popupProvider);
        viewModelMap.put(TwoStepVerificationSmsViewModel.class, twoStepSmsProvider);
        // The only entry built inline: each get creates a CredentialManagerViewModel with a new
        // repository from credentialsRepositoryProvider and the IO dispatcher.
        viewModelMap.put(CredentialManagerViewModel.class,
                (Provider2) () -> new CredentialManagerViewModel(this.credentialsRepositoryProvider.get(), Dispatchers.getIO()));
        // The map goes into one ProviderFactory2, that into a second one with trailing 7, and the
        // result into the singleton behind the view model factory bindings.
        ProviderFactory2 viewModelProviders = new ProviderFactory2(viewModelMap);
        this.viewModelsLazy = SingletonProvider.of(new ProviderFactory2(viewModelProviders, 7));
        this.contextHelperLazy = SingletonProvider.of(new RecoverAccountSource(this.contextProvider, 3));
        this.groupAccountApiLazy = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 9));
        this.secureItemTagApiLazy = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 7));
        this.settingAccountApiLazy = SingletonProvider.of(new SwitchingProvider(recoverUserLazy, this.apiClientLazy, 8));

        // From here on, each line either aliases a provider built above or adds one from a lambda
        // or constructor reference.
        this.apiProvider = this.organizationDaoLazy;
        this.apiV5Provider = this.organizationDaoLazy;
        this.dalmeTixApiProvider = this.organizationDaoLazy;
        this.dalmeTixApiLazy = this.organizationDaoLazy;
        this.dalmeTixApi = this.organizationDaoLazy;
        // The lambda reads apiProvider only when get runs, so the DeviceApi comes from the
        // retrofit field of the object behind organizationDaoLazy.
        this.deviceApiProvider = SingletonProvider.of(() -> this.apiProvider.get().retrofit.create(DeviceApi.class));
        this.eventBusProvider = this.passwordHashLazy;
        this.busProvider = this.passwordHashLazy;
        this.eventBusLazy = this.passwordHashLazy;
        this.eventBus = this.passwordHashLazy;
        this.syncSchedulerProvider = this.tokenLazy;
        this.syncScheduler = this.tokenLazy;
        this.syncManagerProvider = this.tokenLazy;
        // Each get builds a new SiteRepository over SecureDatabaseHelper.getInstance(). Either
        // database password exception is rethrown as an IllegalStateException that keeps the
        // original as its cause.
        this.siteRepositoryProvider = () -> {
            try {
                return new SiteRepository(SecureDatabaseHelper.getInstance());
            } catch (com.dalmetix.android.database.exception.EmptyDbPasswordException | com.dalmetix.android.exception.WrongDbPasswordException e) {
                // The site step runs inside a sync, after the vault is open: a closed vault is a fault.
                throw new IllegalStateException("vault database is not open", e);
            }
        };
        this.cipherServiceProvider = CipherService::new;
        this.preferencesProvider = this.accountApiLazy;
        this.preferenceStoreProvider = this.accountApiLazy;
        this.preferenceStore = this.accountApiLazy;
        this.appPrefsProvider = this.accountApiLazy;
        this.appSettingsProvider = this.accountApiLazy;
        this.prefStoreProvider = this.sharedPrefsLazy;
        this.userPrefsProvider = this.sharedPrefsLazy;
        this.userPrefsDataStoreProvider = this.sharedPrefsLazy;
        this.userStoreProvider = this.sharedPrefsLazy;
        this.preferencesStore = this.sharedPrefsLazy;
        this.authV6StoreProvider = this.userSessionLazy;
        this.authV6StoreLazy = this.userSessionLazy;
        this.authStoreProvider = this.userSessionLazy;
        this.userSessionProvider = this.userSessionLazy;
        this.serviceLocatorProvider = this.userSessionLazy;
        this.secureDataStoreProvider = this.equivalentDomainsLazy;
        this.storeProvider = this.equivalentDomainsLazy;
        this.storeLazy = this.equivalentDomainsLazy;
        this.store = this.equivalentDomainsLazy;
        this.authFlowProvider = this.authAndContainerProvider;
        this.authenticatorProvider = this.authAndContainerProvider;
        this.authFlowLazy = this.authAndContainerProvider;
        this.viewModelFactory = this.viewModelsLazy;
        this.viewModelFactoryProvider = this.viewModelsLazy;
        this.viewModelFactoryLazy = this.viewModelsLazy;
        this.jsonConverterProvider = this.cryptoLazy;
        this.jsonSerializerProvider = this.cryptoLazy;
        this.gsonProvider = this.cryptoLazy;
        this.autofillRepositoryProvider = this.authUseCaseLazy;
        this.autofillDataRepositoryProvider = this.authUseCaseLazy;
        this.analyticsProvider = this.settingsLazy;
        // The JobManager is built inside a lambda, so none exists until this provider's get runs.
        this.jobManagerProvider = SingletonProvider.of(
                () -> new JobManager(new Configuration.Builder(ProviderFactory2.provideContext(appContext)).build()));
        this.jobManager = this.jobManagerProvider;
        this.eagerProvider = this.passwordHashLazy;
        this.remoteConfigProvider = SingletonProvider.of(RemoteConfigManager::new);
        this.profilesStoreProvider = this.userSessionLazy;
        this.applicationModule = appContext;
    }

    /**
     * Builds a new AccountRepository on each call from the application context, the account DAO of
     * getDatabase's database and the AccountApi of accountApiProvider.
     */
    public final AccountRepository createAccountRepository() {
        Context context = ProviderFactory2.provideContext(appContext);
        DatabaseV6 db = getDatabase();
        AccountDao accountDao = DaoProviders.provideAccountDao(
                this.databaseHolder, db);
        AccountApi network = (AccountApi) accountApiProvider.get();
        return new AccountRepository(context, accountDao, network);
    }

    /**
     * Every part is built fresh. createCryptoService runs four times in all: once for this use
     * case, once for ConfirmChangedPasswordUseCase and twice inside createLoginSession. With six
     * repositories per CryptoV6, one call builds 24 repositories for the crypto parts alone.
     */
    public final ConfirmPasswordViaMpTableUseCase createAuthUseCase() {
        return new ConfirmPasswordViaMpTableUseCase(
                new MasterPasswordRepository(
                        ProviderFactory2.provideContext(appContext),
                        (AuthV6Store) this.userSessionLazy.get(),
                        (MasterPasswordApi) this.masterPasswordApiLazy.get()),
                createCryptoService(),
                (AuthV6Store) this.userSessionLazy.get(),
                new ConfirmChangedPasswordUseCase((AuthV6Store) this.userSessionLazy.get(), createCryptoService(), createLoginSession()),
                (SyncScheduler) this.tokenLazy.get());
    }

    /**
     * Context, then database and DAO, then API: createNoteRepository and createFileRepository
     * follow the same three steps with other DAOs.
     */
    public final ContainerAccountRepository createContainerRepository() {
        Context context = ProviderFactory2.provideContext(appContext);
        DatabaseV6 db = getDatabase();
        ContainerAccountDao accountDao = DaoProviders.provideContainerAccountDao(
                this.databaseHolder,
                db);
        ContainerApi network = (ContainerApi) this.containerApiLazy.get();
        return new ContainerAccountRepository(context, accountDao, network);
    }

    public final ContainerGroupRepository createFileRepository() {
        Context context = ProviderFactory2.provideContext(appContext);
        DatabaseV6 db = getDatabase();
        ContainerGroupDao accountDao = DaoProviders.provideContainerGroupDao(
                this.databaseHolder,
                db);
        ContainerApi network = (ContainerApi) this.containerApiLazy.get();
        return new ContainerGroupRepository(context, accountDao, network);
    }

    public final ContainerRepository createNoteRepository() {
        Context context = ProviderFactory2.provideContext(appContext);
        DatabaseV6 db = getDatabase();
        ContainerDao accountDao = DaoProviders.provideContainerDao(
                this.databaseHolder,
                db);
        ContainerApi network = (ContainerApi) this.containerApiLazy.get();
        return new ContainerRepository(context, accountDao, network);
    }

    /**
     * Each call builds six new repositories through the create methods, and each of those calls
     * getDatabase, so no two CryptoV6 instances share a repository.
     */
    public final CryptoV6 createCryptoService() {
        return CryptoHelperProvider.createCryptoHelper(
                this.keyStore,
                (AuthV6Store) this.userSessionLazy.get(),
                createNoteRepository(),
                createAccountRepository(),
                createContainerRepository(),
                createFileRepository(),
                createGroupRepository(),
                createFolderGroupRepository());
    }

    /**
     * Resolves the v6 database from the holder, the context and the current auth store; every
     * repository builder and DAO lookup in this class goes through it.
     */
    public final DatabaseV6 getDatabase() {
        return LazyProvider.createDatabase(
                this.databaseHolder,
                ProviderFactory2.provideContext(appContext),
                (AuthV6Store) this.userSessionLazy.get());
    }

    /**
     * Its repository constructor takes the API before the DAO, as NotificationRepository's does;
     * SettingAccountRepository takes them the other way round.
     */
    public final DomainRuleRepository createDomainRuleRepository() {
        Context context = ProviderFactory2.provideContext(appContext);
        DomainRuleApi network = (DomainRuleApi) this.domainRuleApiLazy.get();
        DatabaseV6 db = getDatabase();
        DomainRuleDao accountDao = DaoProviders.provideDomainRuleDao(
                this.databaseHolder,
                db);
        return new DomainRuleRepository(context, network, accountDao);
    }

    /**
     * Builds a GroupAccountRepository over the group-account DAO and GroupApi;
     * createFolderGroupRepository builds a GroupRepository from the same GroupApi.
     */
    public final GroupAccountRepository createGroupRepository() {
        Context context = ProviderFactory2.provideContext(appContext);
        DatabaseV6 db = getDatabase();
        GroupAccountDao accountDao = DaoProviders.provideGroupAccountDao(
                this.databaseHolder,
                db);
        GroupApi network = (GroupApi) this.groupApiLazy.get();
        return new GroupAccountRepository(context, accountDao, network);
    }

    public final GroupRepository createFolderGroupRepository() {
        Context context = ProviderFactory2.provideContext(appContext);
        DatabaseV6 db = getDatabase();
        GroupDao accountDao = DaoProviders.provideGroupDao(
                this.databaseHolder,
                db);
        GroupApi network = (GroupApi) this.groupApiLazy.get();
        return new GroupRepository(context, accountDao, network);
    }

    /**
     * createNotificationRepository runs twice here, once directly and once inside
     * createNotificationManager, so the repository field and the notifier hold different
     * repositories.
     */
    public final void injectMainActivity(MainActivity activity) {
        activity.preferenceStore = (PreferenceStore) this.accountApiLazy.get();
        activity.preferencesStore = (PreferencesStore) this.sharedPrefsLazy.get();
        activity.syncScheduler = (SyncScheduler) this.tokenLazy.get();
        activity.notificationRepository = createNotificationRepository();
        activity.notificationController = createNotificationManager();
        activity.authStore = (AuthV6Store) this.userSessionLazy.get();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.subscription = (Subscription) this.subscriptionLazy.get();
    }

    /** Fills the autofill repository's injected parts: analytics, the event bus, the asset-links check, the user preferences. */
    public final void inject(AutofillDataRepository repository) {
        // These four fields come from four different singletons: settingsLazy, passwordHashLazy,
        // activityHolderLazy and sharedPrefsLazy.
        repository.analytics = this.analyticsProvider.get();
        repository.bus = this.eventBusProvider.get();
        repository.digitalAssetLinks = (DigitalAssetLinks) this.activityHolderLazy.get();
        repository.userPrefsDataStore = this.userPrefsProvider.get();
    }

    /** The master password screen's presenter, the user's settings and the secure key store. */
    public final void inject(ChangeMasterPasswordFragment fragment) {
        // A new presenter on each injection, over the application context and the SyncScheduler
        // from tokenLazy.
        fragment.presenter = new ChangeMasterPasswordPresenter(ProviderFactory2.provideContext(appContext), this.syncSchedulerProvider.get());
        fragment.settings = this.userPrefsProvider.get();
        // storeProvider resolves to equivalentDomainsLazy.
        fragment.dbHelper = this.storeProvider.get();
    }

    /** The emergency screen's share API and event bus. */
    public final void inject(EmergencyFragment fragment) {
        // Both come from shared singletons: the ApiClient object of organizationDaoLazy and the
        // bus of passwordHashLazy.
        fragment.shareService = this.apiProvider.get();
        fragment.eventBus = this.eventBusProvider.get();
    }

    /**
     * The v6 download's repositories, use cases and stores. Repositories are built fresh, as the
     * create methods do; the sync API is the number-9 API provider (groupAccountApiLazy).
     */
    public final void inject(SyncV6Download download) {
        // The context and auth store are fetched once and shared. Every repository, CryptoV6 and
        // use case below is built by its own call, so no two members share a repository instance.
        Context context = ProviderFactory2.provideContext(appContext);
        AuthV6Store authV6Store = (AuthV6Store) this.userSessionLazy.get();
        download.syncApi = (SyncApi) this.groupAccountApiLazy.get();
        // dataStore receives the ApiClient object from organizationDaoLazy.
        download.dataStore = this.apiProvider.get();
        download.secureItemRepository = createSecureItemRepository();
        download.containerRepository = createNoteRepository();
        download.accountRepository = createAccountRepository();
        download.containerAccountRepository = createContainerRepository();
        // Its DAO comes from the class-keyed cache in getOrganizationDao, unlike the freshly built
        // repositories around it.
        download.organizationRepository = new OrganizationRepository(context, getOrganizationDao());
        download.secureItemTagRepository = createSecureItemTagRepository();
        download.notificationRepository = createNotificationRepository();
        download.groupRepository = createFolderGroupRepository();
        download.groupAccountRepository = createGroupRepository();
        download.containerGroupRepository = createFileRepository();
        download.domainRuleRepository = createDomainRuleRepository();
        // The security score DAO is taken straight from getDatabase, with no cache lookup.
        download.securityScoreRepository = new SecurityScoreRepository(context, getDatabase().getSecurityScoreDao());
        download.settingAccountRepository = createSettingAccountRepository();
        download.authV6Store = authV6Store;
        // This method builds six CryptoV6 instances directly, here and once for each pending-item
        // use case, before counting those inside the create methods it calls.
        download.cryptoV6 = createCryptoService();
        download.gson = this.jsonConverterProvider.get();
        download.updateSISharedStatusUseCase = createSecureItemUseCase();
        download.ioDispatcher = Dispatchers.getIO();
        download.handlePendingAccountUseCase = new HandlePendingAccountUseCase(authV6Store, createCryptoService(), createAccountRepository());
        download.handlePendingContainerAccountUseCase = new HandlePendingContainerAccountUseCase(createCryptoService(), createContainerRepository(), authV6Store);
        download.handlePendingContainerGroupsUseCase = new HandlePendingContainerGroupsUseCase(authV6Store, createCryptoService(), createContainerRepository(), createFileRepository());
        download.handlePendingGroupAccountsUseCase = new HandlePendingGroupAccountsUseCase(createCryptoService(), authV6Store, createGroupRepository());
        download.handlePendingGroupsUseCase = new HandlePendingGroupsUseCase(createCryptoService(), authV6Store, createFolderGroupRepository());
        // createAuthUseCase adds four more CryptoV6 instances and a LoginV6UseCase of its own.
        download.confirmPasswordViaMpTableUseCase = createAuthUseCase();
    }

    /** The autofill search popup's user preferences and autofill repository. */
    public final void inject(SearchPopup popup) {
        // Both come from singletons: sharedPrefsLazy and authUseCaseLazy.
        popup.preferences = this.userPrefsProvider.get();
        popup.autofillDataRepository = this.autofillDataRepositoryProvider.get();
    }

    /** The autofill create-account popup's user preferences and autofill repository. */
    public final void inject(CreateAccountPopup popup) {
        // The same two singletons as SearchPopup, stored under a different field name for the
        // preferences.
        popup.userPrefsDataStore = this.userPrefsProvider.get();
        popup.autofillDataRepository = this.autofillDataRepositoryProvider.get();
    }

    public final void inject(AutofillDialogActivity activity) {
        // The bus of passwordHashLazy, the same one the autofill repository receives.
        activity.eventBus = this.eventBusProvider.get();
    }

    public final void inject(GooglePlayApi api) {
        // sharedPrefsLazy, reached under the userPrefsProvider name.
        api.userPrefsDataStore = this.userPrefsProvider.get();
    }

    public final void inject(RecycleBinSettingDialogFragment fragment) {
        fragment.eventBus = this.eventBusProvider.get();
    }

    /** The v5 emergency editor's server API. */
    public final void inject(EmergencyEditFragment fragment) {
        // The presenter field receives the ApiClient object of organizationDaoLazy; no presenter
        // is built here.
        fragment.presenter = this.apiProvider.get();
    }

    /** The settings screen has no injected members. */
    public final void inject(SettingsFragment fragment) {
    }

    /**
     * Delegates to getInputMethodManager, which looks the service up again on every call.
     */
    public final InputMethodManager inputMethodManager() {
        return getInputMethodManager();
    }

    /** The notifications of new v6 messages, over a fresh notification repository. */
    public final Notifier getNotifier() {
        // Uses provideContext, while createNotificationManager builds the same kind of Notifier
        // from the base context directly.
        return new Notifier(ProviderFactory2.provideContext(appContext), createNotificationRepository(), Dispatchers.getIO());
    }

    public final InputMethodManager getInputMethodManager() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the context and the service
        // each pass through Logger2.ensureNotNull before use.
        Context baseContext = appContext.application.getBaseContext();
        Logger2.ensureNotNull(baseContext);
        InputMethodManager systemService = (InputMethodManager) baseContext.getSystemService("input_method");
        Logger2.ensureNotNull(systemService);
        return systemService;
    }

    /**
     * The object from organizationDaoLazy is used here as an ApiClient and is fetched twice.
     * AuthRepository and SaveFirstPasswordUseCase each get their own CryptoV6 from separate
     * createCryptoService calls.
     */
    public final LoginV6UseCase createLoginSession() {
        // authStore and sessionAuthStore are two reads of userSessionLazy, and apiClient and
        // repositoryApiClient are two reads of organizationDaoLazy.
        AuthV6Store authStore = (AuthV6Store) this.userSessionLazy.get();
        ApiClient apiClient = (ApiClient) this.organizationDaoLazy.get();
        ContextOwner owner = appContext;
        Context baseContext = owner.application.getBaseContext();
        Logger2.ensureNotNull(baseContext);
        ApiClient repositoryApiClient = (ApiClient) this.organizationDaoLazy.get();
        CryptoV6 repositoryCrypto = createCryptoService();
        CoroutineDispatcher repositoryDispatcher = Dispatchers.getIO();
        // Built over the second ApiClient read, a CryptoV6 of its own and the IO dispatcher.
        AuthRepository cryptoRepository = new AuthRepository(baseContext, repositoryApiClient, repositoryCrypto, repositoryDispatcher);
        // LoginV6UseCase receives this LazyProvider itself, not a DatabaseV6 from getDatabase.
        LazyProvider database = this.databaseProvider;
        Context sessionContext = owner.application.getBaseContext();
        Logger2.ensureNotNull(sessionContext);
        // The master-password repository takes its context from provideContext, while
        // LoginV6UseCase gets the base context read just above.
        Context context = ProviderFactory2.provideContext(owner);
        AuthV6Store sessionAuthStore = (AuthV6Store) this.userSessionLazy.get();
        MasterPasswordApi api = (MasterPasswordApi) this.masterPasswordApiLazy.get();
        MasterPasswordRepository masterPasswordRepository = new MasterPasswordRepository(context, sessionAuthStore, api);
        CryptoV6 crypto = createCryptoService();
        SaveFirstPasswordUseCase masterPasswordUseCase = new SaveFirstPasswordUseCase(masterPasswordRepository, crypto);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return new LoginV6UseCase(authStore, apiClient, cryptoRepository, database, sessionContext, masterPasswordUseCase, dispatcher);
    }

    /** The master password change on the server (SyncJob's SET_NEW_DB_PASSWORD step of a v6 account). */
    public final ChangePasswordUseCase createChangePasswordUseCase() {
        // authStore is read once and shared by the repository and the use case.
        // createCryptoService runs twice, so SaveFirstPasswordUseCase and ChangePasswordUseCase
        // hold separate CryptoV6 instances.
        AuthV6Store authStore = (AuthV6Store) this.userSessionLazy.get();
        MasterPasswordRepository masterPasswordRepository = new MasterPasswordRepository(
                ProviderFactory2.provideContext(appContext), authStore, (MasterPasswordApi) this.masterPasswordApiLazy.get());
        SaveFirstPasswordUseCase saveFirstPasswordUseCase = new SaveFirstPasswordUseCase(masterPasswordRepository, createCryptoService());
        return new ChangePasswordUseCase(authStore, (ApiClient) this.organizationDaoLazy.get(), createCryptoService(),
                Dispatchers.getIO(), saveFirstPasswordUseCase);
    }

    /**
     * Builds a new NotificationRepository on each call from the notification API and the
     * notification DAO of a fresh getDatabase call.
     */
    public final NotificationRepository createNotificationRepository() {
        Context context = ProviderFactory2.provideContext(appContext);
        NotificationApi network = (NotificationApi) notificationApiLazy.get();
        DatabaseV6 db = getDatabase();
        NotificationDao accountDao = DaoProviders.provideNotificationDao(
                this.databaseHolder,
                db);
        return new NotificationRepository(context, network, accountDao);
    }

    /**
     * injectMainActivity calls this for its notificationController; each call builds its own
     * NotificationRepository.
     */
    public final Notifier createNotificationManager() {
        Context baseContext = appContext.application.getBaseContext();
        Logger2.ensureNotNull(baseContext);
        NotificationRepository notificationRepository = createNotificationRepository();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return new Notifier(baseContext, notificationRepository, dispatcher);
    }

    /**
     * Looks the DAO up in DebugFlags.daoCache, a map keyed by class that the tag and
     * setting-account builders also use. On a miss it takes the DAO from the database just
     * fetched, logs the lookup with MemoryStore.INSTANCE.EMAIL appended, and stores it. From then
     * on every call returns that stored DAO.
     */
    public final OrganizationDao getOrganizationDao() {
        // Runs on every call, even when the cache already holds the DAO; the database is read only
        // on a miss.
        DatabaseV6 db = getDatabase();
        LinkedHashMap cache = DebugFlags.daoCache;
        OrganizationDao instance = (OrganizationDao)
                cache.get(ClassRefs.forClass(OrganizationDao.class));
        if (instance == null) {
            instance = db.getOrganizationDao();
            Logger2.log(PathBuilderHelper.concatStrings(
                    "provideOrganizationDao for ", MemoryStore.INSTANCE.EMAIL));
            cache.put(ClassRefs.forClass(OrganizationDao.class), instance);
        }
        Logger2.ensureNotNull(instance);
        return instance;
    }

    /**
     * The JsonConverter comes from cryptoLazy. The repository also needs its own
     * ContainerRepository and CryptoV6, both built fresh here.
     */
    public final SecureItemRepository createSecureItemRepository() {
        // Uses the base context rather than provideContext. Each call builds seven repositories
        // besides this one: the ContainerRepository and the six inside createCryptoService.
        Context context = appContext.application.getBaseContext();
        Logger2.ensureNotNull(context);
        SecureItemApi network = (SecureItemApi) secureItemApiLazy.get();
        DatabaseV6 db = getDatabase();
        SecureItemDao accountDao = DaoProviders.provideSecureItemDao(
                databaseHolder, db);
        ContainerRepository containerRepository = createNoteRepository();
        CryptoV6 crypto = createCryptoService();
        JsonConverter json = (JsonConverter)
                cryptoLazy.get();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return new SecureItemRepository(
                context, network, accountDao, containerRepository,
                crypto, json, dispatcher);
    }

    /**
     * The same cache-then-build steps as getOrganizationDao, inline and keyed by
     * SecureItemTagDao's class; here the API is read before the database.
     */
    public final SecureItemTagRepository createSecureItemTagRepository() {
        Context context = appContext.application.getBaseContext();
        Logger2.ensureNotNull(context);
        SecureItemTagApi network = (SecureItemTagApi) secureItemTagApiLazy.get();
        DatabaseV6 db = getDatabase();
        LinkedHashMap cache = DebugFlags.daoCache;
        SecureItemTagDao instance = (SecureItemTagDao)
                cache.get(ClassRefs.forClass(SecureItemTagDao.class));
        if (instance == null) {
            instance = db.getSecureItemTagDao();
            Logger2.log(PathBuilderHelper.concatStrings(
                    "provideSecureItemTagDao for ", MemoryStore.INSTANCE.EMAIL));
            cache.put(ClassRefs.forClass(SecureItemTagDao.class), instance);
        }
        Logger2.ensureNotNull(instance);
        return new SecureItemTagRepository(context, network, instance);
    }

    /**
     * Builds the mapper over the auth store, a new SecureItemRepository and a SecureItemMapper
     * with its own ContainerRepository.
     */
    public final SecureItemsMapper createSecureItemMapper() {
        AuthV6Store authStore = (AuthV6Store) this.userSessionLazy.get();
        SecureItemRepository noteRepo = createSecureItemRepository();
        return new SecureItemsMapper(authStore, noteRepo, new SecureItemMapper(createNoteRepository()));
    }

    /**
     * Reads the cache before the API, and passes the DAO before the API to
     * SettingAccountRepository, the reverse of the tag repository's order.
     */
    public final SettingAccountRepository createSettingAccountRepository() {
        Context context = appContext.application.getBaseContext();
        Logger2.ensureNotNull(context);
        DatabaseV6 db = getDatabase();
        LinkedHashMap cache = DebugFlags.daoCache;
        SettingAccountDao instance = (SettingAccountDao)
                cache.get(ClassRefs.forClass(SettingAccountDao.class));
        if (instance == null) {
            instance = db.getSettingAccountDao();
            Logger2.log(PathBuilderHelper.concatStrings(
                    "provideSettingAccountDao for ", MemoryStore.INSTANCE.EMAIL));
            cache.put(ClassRefs.forClass(SettingAccountDao.class), instance);
        }
        Logger2.ensureNotNull(instance);
        SettingAccountApi network = (SettingAccountApi) settingAccountApiLazy.get();
        return new SettingAccountRepository(context, instance, network);
    }

    /**
     * createSecureItemRepository runs twice here, once directly and once for FoldersMapper,
     * and a third time inside createSecureItemMapper, so one use case holds three separate
     * repositories.
     */
    public final UpdateSISharedStatusUseCase createSecureItemUseCase() { return new UpdateSISharedStatusUseCase(createNoteRepository(), createSecureItemRepository(), createSecureItemMapper(), new FoldersMapper((AuthV6Store) this.userSessionLazy.get(), createSecureItemRepository()), Dispatchers.getIO()); }

    /**
     * The constructor takes the container repository before the item repository, the reverse of
     * the order they are built in here.
     */
    public final UpdateSecureItemUseCase createSecureItemSyncUseCase() {
        CryptoV6 crypto = createCryptoService();
        SecureItemRepository repository = createSecureItemRepository();
        ContainerRepository containerRepository = createNoteRepository();
        return new UpdateSecureItemUseCase(crypto, containerRepository, repository);
    }

    // The repositories and use cases under the names part of the callers ask for them by.

    public final AccountRepository accountRepository() {
        // This and the methods below only delegate to the builders above, so each call builds new
        // objects just as those do; secureItemRepository and itemRepository both lead to
        // createSecureItemRepository.
        return createAccountRepository();
    }

    public final ContainerRepository containerRepository() {
        return createNoteRepository();
    }

    public final ContainerAccountRepository containerAccountRepository() {
        return createContainerRepository();
    }

    public final ContainerGroupRepository containerGroupRepository() {
        return createFileRepository();
    }

    public final GroupRepository groupRepository() {
        return createFolderGroupRepository();
    }

    public final SecureItemRepository secureItemRepository() {
        return createSecureItemRepository();
    }

    public final SecureItemRepository itemRepository() {
        return createSecureItemRepository();
    }

    public final SecureItemsMapper secureItemsMapper() {
        return createSecureItemMapper();
    }

    public final SecureItemTagRepository tagItemRepository() {
        return createSecureItemTagRepository();
    }

    public final DomainRuleRepository domainRuleRepository() {
        return createDomainRuleRepository();
    }

    public final SettingAccountRepository settingsRepository() {
        return createSettingAccountRepository();
    }

    public final OrganizationDao organizationRepository() {
        // Returns the OrganizationDao from getOrganizationDao's shared cache rather than building
        // a new object.
        return getOrganizationDao();
    }

    public final UpdateSecureItemUseCase updateSecureItemUseCase() {
        return createSecureItemSyncUseCase();
    }

    public final ConfirmPasswordViaMpTableUseCase confirmPasswordViaMpTableUseCase() {
        return createAuthUseCase();
    }

    public final CryptoV6 cryptoV6() {
        // Each call builds a new CryptoV6 with six new repositories.
        return createCryptoService();
    }

    public final LoginV6UseCase authApi() {
        // Each call runs createLoginSession in full, including its two CryptoV6 builds.
        return createLoginSession();
    }

    public final DatabaseV6 databaseV6() {
        return getDatabase();
    }

    public final Notifier notifications() {
        // Each call builds a new Notifier over a new NotificationRepository.
        return getNotifier();
    }
}
