/*
 * Provider that builds one of seven kinds of object, choosing the branch of get by kind and
 * pulling each dependency from four stored providers on every call. Each constructor fixes kind
 * and assigns its providers to the fields in its own order, so one field holds different
 * dependencies for different kinds, and get casts each field to the type its branch expects.
 * Because get builds a new object each time, nothing is cached here, and any sharing comes from
 * the wrapped providers. The general constructor takes kind directly, so its providers must
 * already sit in the slots the chosen branch casts, or get throws a ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.dalmetix.android.v6.crypto.CryptoV6;
import com.dalmetix.android.v6.domain.account.RecoverAccountUseCase;
import com.dalmetix.android.v6.domain.secure_item.UpdateSISharedStatusUseCase;
import com.dalmetix.android.v6.mapper.items.FoldersMapper;
import com.dalmetix.android.v6.mapper.items.SecureItemsMapper;
import com.dalmetix.android.v6.repository.ContainerAccountRepository;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.repository.SecureItemRepository;
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountViewModel;
import com.dalmetix.android.v6.ui.auth.recover.domain.PdfReader;
import com.dalmetix.android.v6.ui.auth.recover.domain.QrCodeReader;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyViewModel;
import com.dalmetix.android.v6.ui.emergency.main.item.EmergencyItemsV6Source;
import com.dalmetix.android.v6.ui.emergency.main.item.ShareBatchSummary;
import com.dalmetix.android.v6.ui.settings.recycle.RecycleBinViewModel;

public final class ProviderFactory implements Provider2 {
    public final Provider2 first;
    /**
     * Selects the branch of get: 0 the API client holder, 1 the emergency items source, 2 the
     * emergency view model, 3 the recover-account use case, 4 the recover-account view model, 5
     * the recycle-bin view model, and any other value the shared-status use case.
     */
    public final int kind;
    public final Provider2 second;
    public final Provider2 third;
    public final Provider2 fourth;

    /**
     * The only constructor here that can produce kinds 4 and 5. Kind 4 casts first, second and
     * third to RecoverAccountSource, RecoverUserSource and ProviderFactory. Kind 5 casts them to
     * SecureItemSource, LazyProvider and ItemMapperProvider, and both kinds call fourth as a plain
     * provider.
     */
    public ProviderFactory(Provider2 first, Provider2 second, Provider2 third, Provider2 fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The module argument is not stored. The auth store goes into fourth, gson into second and the
     * logging interceptor into third, matching the casts in case 0.
     */
    public ProviderFactory(ServiceModule module, ProviderFactory2 contextProvider, Provider2 authV6StoreProvider, Provider2 gsonProvider, Provider2 httpLoggingInterceptorProvider) {
        this.kind = 0;
        this.first = contextProvider;
        this.fourth = authV6StoreProvider;
        this.second = gsonProvider;
        this.third = httpLoggingInterceptorProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The context comes from the ContextOwner in the source field of the first
                // provider, read directly instead of through its get.
                Context context = ProviderFactory2.getBaseContext((ContextOwner) ((ProviderFactory2) this.first).source);
                AuthV6Store authV6Store = (AuthV6Store) this.fourth.get();
                JsonConverter jsonConverter = (JsonConverter) this.second.get();
                HttpLogInterceptor httpLogInterceptor = (HttpLogInterceptor) this.third.get();
                // All three providers are called before the checks, so a null result is reported
                // under its parameter name before the holder is built.
                Checks.checkNotNull(authV6Store, "authV6Store");
                Checks.checkNotNull(jsonConverter, "gson");
                Checks.checkNotNull(httpLogInterceptor, "httpLoggingInterceptor");
                return new ApiClientHolder(context, authV6Store, jsonConverter, httpLogInterceptor);
            }
            case 1: {
                AuthV6Store authV6Store = (AuthV6Store) this.fourth.get();
                SecureItemRepository secureItemRepository = (SecureItemRepository) ((SecureItemSource) this.first).get();
                ContainerRepository containerRepository = (ContainerRepository) ((LazyProvider) this.second).get();
                ContainerAccountRepository containerAccountRepository = (ContainerAccountRepository) ((LazyProvider) this.third).get();
                return new EmergencyItemsV6Source(authV6Store, secureItemRepository, containerRepository, containerAccountRepository);
            }
            case 2: {
                ContainerRepository containerRepository = (ContainerRepository) ((LazyProvider) this.first).get();
                ContainerAccountRepository containerAccountRepository = (ContainerAccountRepository) ((LazyProvider) this.second).get();
                ApiClient backendApi = (ApiClient) this.fourth.get();
                // ShareBatchSummary is created here rather than injected, so each view model gets
                // its own.
                ShareBatchSummary shareBatchSummary = new ShareBatchSummary();
                // third must be a kind-1 factory, since only that branch returns an
                // EmergencyItemsV6Source, and it builds a new source for each view model.
                EmergencyItemsV6Source emergencyItemsV6Source = (EmergencyItemsV6Source) ((ProviderFactory) this.third).get();
                // Every coroutine-based object built in this method is given Dispatchers.Default.
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                return new EmergencyViewModel(containerRepository, containerAccountRepository, backendApi, shareBatchSummary, emergencyItemsV6Source, dispatcher);
            }
            case 3: {
                ApiClient backendApi = (ApiClient) this.fourth.get();
                AuthV6Store authV6Store = (AuthV6Store) this.second.get();
                SyncScheduler syncScheduler = (SyncScheduler) this.third.get();
                CryptoV6 cryptoV6 = (CryptoV6) ((CryptoHelperProvider) this.first).get();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                return new RecoverAccountUseCase(backendApi, authV6Store, syncScheduler, cryptoV6, dispatcher);
            }
            case 4: {
                PdfReader pdfReader = (PdfReader) ((RecoverAccountSource) this.first).get();
                QrCodeReader qrCodeReader = (QrCodeReader) ((RecoverUserSource) this.second).get();
                // third must be a kind-3 factory, so each view model gets a freshly built use
                // case.
                RecoverAccountUseCase recoverAccountUseCase = (RecoverAccountUseCase) ((ProviderFactory) this.third).get();
                ApiClient backendApi = (ApiClient) this.fourth.get();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                return new RecoverAccountViewModel(pdfReader, qrCodeReader, recoverAccountUseCase, backendApi, dispatcher);
            }
            case 5: {
                SecureItemRepository secureItemRepository = (SecureItemRepository) ((SecureItemSource) this.first).get();
                SecureItemsMapper secureItemsMapper = (SecureItemsMapper) ((LazyProvider) this.second).get();
                FoldersMapper foldersMapper = (FoldersMapper) ((ItemMapperProvider) this.third).get();
                AuthV6Store authV6Store = (AuthV6Store) this.fourth.get();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                return new RecycleBinViewModel(secureItemRepository, secureItemsMapper, foldersMapper, authV6Store, dispatcher);
            }
            // Reached for kind 6 from the four-provider constructor and for any other unmatched
            // value. Here fourth holds the item repository, while in kind 5 first holds it.
            default: {
                ContainerRepository containerRepository = (ContainerRepository) ((LazyProvider) this.first).get();
                SecureItemRepository secureItemRepository = (SecureItemRepository) ((SecureItemSource) this.fourth).get();
                SecureItemsMapper secureItemsMapper = (SecureItemsMapper) ((LazyProvider) this.second).get();
                FoldersMapper foldersMapper = (FoldersMapper) ((ItemMapperProvider) this.third).get();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                return new UpdateSISharedStatusUseCase(containerRepository, secureItemRepository, secureItemsMapper, foldersMapper, dispatcher);
            }
        }
    }

    /**
     * Kind 1: the auth store goes into fourth and the item repository into first, as case 1 reads
     * them.
     */
    public ProviderFactory(Provider2 authV6StoreProvider, SecureItemSource itemRepositoryProvider, LazyProvider containerRepositoryProvider, LazyProvider containerAccountRepositoryProvider) {
        this.kind = 1;
        this.fourth = authV6StoreProvider;
        this.first = itemRepositoryProvider;
        this.second = containerRepositoryProvider;
        this.third = containerAccountRepositoryProvider;
    }

    /**
     * Kind 3: the API goes into fourth and the crypto provider into first, matching the casts in
     * case 3.
     */
    public ProviderFactory(Provider2 apiProvider, Provider2 authV6StoreProvider, Provider2 syncSchedulerProvider, CryptoHelperProvider cryptoHelperProvider) {
        this.kind = 3;
        this.fourth = apiProvider;
        this.second = authV6StoreProvider;
        this.third = syncSchedulerProvider;
        this.first = cryptoHelperProvider;
    }

    /**
     * Kind 6, handled by the default branch, which reads the item repository from fourth.
     */
    public ProviderFactory(LazyProvider containerRepositoryProvider, SecureItemSource itemRepositoryProvider, LazyProvider itemsMapperProvider, ItemMapperProvider folderMapperProvider) {
        this.kind = 6;
        this.first = containerRepositoryProvider;
        this.fourth = itemRepositoryProvider;
        this.second = itemsMapperProvider;
        this.third = folderMapperProvider;
    }

    /**
     * Kind 2: get casts the emergency source provider to ProviderFactory and its result to
     * EmergencyItemsV6Source.
     */
    public ProviderFactory(LazyProvider containerRepositoryProvider, LazyProvider containerAccountRepositoryProvider, Provider2 apiProvider, ProviderFactory emergencyItemsSourceProvider) {
        this.kind = 2;
        this.first = containerRepositoryProvider;
        this.second = containerAccountRepositoryProvider;
        this.fourth = apiProvider;
        this.third = emergencyItemsSourceProvider;
    }
}
