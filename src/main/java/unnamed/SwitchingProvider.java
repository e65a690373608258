/*
 * Builds one object per get() call, chosen by providerIndex from the value the upstream provider
 * returns. Indices 0 to 9 expect an ApiClientHolder and create the matching Retrofit service
 * interface from its retrofit field; 12 expects an EventBusBuilder, 13 a MessageBus, and the rest
 * an ApiClient paired with a dispatcher. Nothing is cached here, so each get() calls upstream and
 * builds anew, except that index 12 returns whatever MessageBus.getDefault() yields.
 */
package unnamed;

import com.dalmetix.android.v6.api.api.AccountApi;
import com.dalmetix.android.v6.api.api.ContainerApi;
import com.dalmetix.android.v6.api.api.DomainRuleApi;
import com.dalmetix.android.v6.api.api.GroupApi;
import com.dalmetix.android.v6.api.api.MasterPasswordApi;
import com.dalmetix.android.v6.api.api.NotificationApi;
import com.dalmetix.android.v6.api.api.SecureItemApi;
import com.dalmetix.android.v6.api.api.SecureItemTagApi;
import com.dalmetix.android.v6.api.api.SettingAccountApi;
import com.dalmetix.android.v6.api.api.SyncApi;
import com.dalmetix.android.v6.domain.auth.CheckRsaKeyUseCase;
import com.dalmetix.android.ui.twostepverification.fragment.sms.TwoStepVerificationSmsViewModel;
import com.dalmetix.android.v6.ui.auth.verification.VerificationV6ViewModel;

import org.greenrobot.eventbus.EventBusBuilder;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SwitchingProvider implements Provider2 {
    /**
     * Selects the branch in get(); it must match the type the upstream provider yields, or the
     * cast in that branch throws ClassCastException.
     */
    public final int providerIndex;
    public final Provider2 upstreamProvider;

    public SwitchingProvider(Provider2 provider2, int i) {
        this.providerIndex = i;
        this.upstreamProvider = provider2;
    }

    @Override
    public final Object get() {
        // There is no case 10, so index 10, like any negative index or any above 14, reaches
        // default and builds a VerificationV6ViewModel.
        switch (this.providerIndex) {
            case 0:
                ApiClientHolder apiClientHolder = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder, "apiV6");
                // Retrofit builds a proxy for the interface on each call; before that the holder
                // goes to Checks.paramNotNull under the label apiV6, and after it the result goes
                // to Logger2.requireProvided. Cases 1 to 9 repeat this with other interfaces.
                AccountApi accountApi = apiClientHolder.retrofit.create(AccountApi.class);
                Logger2.requireProvided(accountApi);
                return accountApi;
            case 1:
                ApiClientHolder apiClientHolder2 = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder2, "apiV6");
                ContainerApi containerApi = apiClientHolder2.retrofit.create(ContainerApi.class);
                Logger2.requireProvided(containerApi);
                return containerApi;
            case 2:
                ApiClientHolder apiClientHolder3 = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder3, "apiV6");
                DomainRuleApi domainRuleApi = apiClientHolder3.retrofit.create(DomainRuleApi.class);
                Logger2.requireProvided(domainRuleApi);
                return domainRuleApi;
            case 3:
                ApiClientHolder apiClientHolder4 = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder4, "apiV6");
                GroupApi groupApi = apiClientHolder4.retrofit.create(GroupApi.class);
                Logger2.requireProvided(groupApi);
                return groupApi;
            case 4:
                ApiClientHolder apiClientHolder5 = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder5, "apiV6");
                MasterPasswordApi masterPasswordApi = apiClientHolder5.retrofit.create(MasterPasswordApi.class);
                Logger2.requireProvided(masterPasswordApi);
                return masterPasswordApi;
            case 5:
                ApiClientHolder apiClientHolder6 = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder6, "apiV6");
                NotificationApi notificationApi = apiClientHolder6.retrofit.create(NotificationApi.class);
                Logger2.requireProvided(notificationApi);
                return notificationApi;
            case 6:
                ApiClientHolder apiClientHolder7 = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder7, "apiV6");
                SecureItemApi secureItemApi = apiClientHolder7.retrofit.create(SecureItemApi.class);
                Logger2.requireProvided(secureItemApi);
                return secureItemApi;
            case 7:
                ApiClientHolder apiClientHolder8 = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder8, "apiV6");
                SecureItemTagApi secureItemTagApi = apiClientHolder8.retrofit.create(SecureItemTagApi.class);
                Logger2.requireProvided(secureItemTagApi);
                return secureItemTagApi;
            case 8:
                ApiClientHolder apiClientHolder9 = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder9, "apiV6");
                SettingAccountApi settingAccountApi = apiClientHolder9.retrofit.create(SettingAccountApi.class);
                Logger2.requireProvided(settingAccountApi);
                return settingAccountApi;
            case 9:
                ApiClientHolder apiClientHolder10 = (ApiClientHolder) this.upstreamProvider.get();
                Checks.paramNotNull(apiClientHolder10, "apiV6");
                SyncApi syncApi = apiClientHolder10.retrofit.create(SyncApi.class);
                Logger2.requireProvided(syncApi);
                return syncApi;
            case 11:
                // Indices 11, 14 and every other index take the upstream ApiClient plus the
                // dispatcher from DispatcherProvider.
                ApiClient dalmeTixApi = (ApiClient) this.upstreamProvider.get();
                CoroutineDispatcher dispatcher = DispatcherProvider.getDispatcher();
                return new CheckRsaKeyUseCase(dalmeTixApi, dispatcher);
            case 12:
                EventBusBuilder messageBusBuilder = (EventBusBuilder) this.upstreamProvider.get();
                // Calling getClass() throws NullPointerException when upstream returned null,
                // before anything is installed.
                messageBusBuilder.getClass();
                // The check and the store happen under the bus's lock, so two concurrent calls
                // cannot both set the default bus. Once the default is set, any further get() on
                // index 12 throws EventBusException.
                messageBusBuilder.installDefaultEventBus();
                return MessageBus.getDefault();
            case 13:
                // Each call wraps the upstream bus in a new HistoryPopupViewModel.
                return new HistoryPopupViewModel((MessageBus) this.upstreamProvider.get());
            case 14:
                ApiClient dalmeTixApi2 = (ApiClient) this.upstreamProvider.get();
                CoroutineDispatcher dispatcher2 = DispatcherProvider.getDispatcher();
                return new TwoStepVerificationSmsViewModel(dalmeTixApi2, dispatcher2);
            default:
                ApiClient dalmeTixApi3 = (ApiClient) this.upstreamProvider.get();
                CoroutineDispatcher dispatcher3 = DispatcherProvider.getDispatcher();
                return new VerificationV6ViewModel(dalmeTixApi3, dispatcher3);
        }
    }

    public SwitchingProvider(Object owner, Provider2 provider2, int i) {
        this.providerIndex = i;
        this.upstreamProvider = provider2;
    }
}
