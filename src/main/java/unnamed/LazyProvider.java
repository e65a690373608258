package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.v6.api.api.AccountApi;
import com.dalmetix.android.v6.api.api.ContainerApi;
import com.dalmetix.android.v6.api.api.DomainRuleApi;
import com.dalmetix.android.v6.api.api.GroupApi;
import com.dalmetix.android.v6.api.api.NotificationApi;
import com.dalmetix.android.v6.crypto.CryptoV6;
import com.dalmetix.android.v6.database.DatabaseV6;
import com.dalmetix.android.v6.domain.account.GenerateRecoverKeysUseCase;
import com.dalmetix.android.v6.mapper.item.SecureItemMapper;
import com.dalmetix.android.v6.mapper.items.SecureItemsMapper;
import com.dalmetix.android.v6.repository.AccountRepository;
import com.dalmetix.android.v6.repository.AuthRepository;
import com.dalmetix.android.v6.repository.ContainerAccountRepository;
import com.dalmetix.android.v6.repository.ContainerGroupRepository;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.repository.DomainRuleRepository;
import com.dalmetix.android.v6.repository.GroupAccountRepository;
import com.dalmetix.android.v6.repository.GroupRepository;
import com.dalmetix.android.v6.repository.NotificationRepository;
import com.dalmetix.android.v6.repository.SecureItemRepository;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

/**
 * One provider class for many v6 bindings of the object graph: kind picks what get() builds from
 * the three providers it was given (for the repositories: context, DAO and API). The
 * three-provider constructor without a kind provides the signed-in user's v6 database.
 */
public final class LazyProvider<T> implements Provider2<T> {
    private static final int DATABASE = -1;
    /** One open v6 database per account email. */
    private static final Map<String, DatabaseV6> databases = new HashMap<>();
    private static DatabaseV6 current;

    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;
    public final int kind;

    public LazyProvider(DefaultsModule module, Provider2 contextProvider, Provider2 authV6StoreProvider) {
        this(contextProvider, authV6StoreProvider, null, DATABASE);
    }

    public LazyProvider(Provider2 first, Provider2 second, Provider2 third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** The flag is not used; these bindings differ from the others only in the graph's own bookkeeping. */
    public LazyProvider(Provider2 first, Provider2 second, Provider2 third, int kind, boolean unused) {
        this(first, second, third, kind);
    }

    /** The v6 database of the signed-in account (the email the auth store holds). */
    public static synchronized DatabaseV6 createDatabase(DefaultsModule module, Context context, AuthV6Store authV6Store) {
        String email = MemoryStore.INSTANCE.EMAIL;
        DatabaseV6 database = databases.get(email);
        if (database == null) {
            Logger2.log("open v6 database for " + email);
            database = Room.databaseBuilder(context, DatabaseV6.class, DatabaseConfig.databaseName()).build();
            databases.put(email, database);
        }
        // The DAOs the graph keeps (DebugFlags.daoCache, by class) are those of one database: another account's starts afresh.
        if (database != current) {
            DebugFlags.daoCache.clear();
            current = database;
        }
        return database;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) build();
    }

    private Object build() {
        switch (kind) {
            case DATABASE:
                return createDatabase(null, (Context) first.get(), (AuthV6Store) second.get());
            case 0:
                return new AccountRepository((Context) first.get(), (AccountDao) second.get(), (AccountApi) third.get());
            case 1:
                return new AuthRepository((Context) first.get(), (ApiClient) second.get(), (CryptoV6) third.get(), Dispatchers.getIO());
            case 2:
                return new ContainerAccountRepository((Context) first.get(), (ContainerAccountDao) second.get(), (ContainerApi) third.get());
            case 3:
                return new ContainerGroupRepository((Context) first.get(), (ContainerGroupDao) second.get(), (ContainerApi) third.get());
            case 4:
                return new ContainerRepository((Context) first.get(), (ContainerDao) second.get(), (ContainerApi) third.get());
            case 6:
                return new DomainRuleRepository((Context) first.get(), (DomainRuleApi) second.get(), (DomainRuleDao) third.get());
            case 7:
                return new GenerateRecoverKeysUseCase((AuthV6Store) first.get(), (CryptoV6) second.get(), (AccountRepository) third.get());
            case 8:
                return new GroupAccountRepository((Context) first.get(), (GroupAccountDao) second.get(), (GroupApi) third.get());
            case 9:
                return new GroupRepository((Context) first.get(), (GroupDao) second.get(), (GroupApi) third.get());
            case 10:
                return new NotificationRepository((Context) first.get(), (NotificationApi) second.get(), (NotificationDao) third.get());
            case 11:
                return new SecureItemsMapper((AuthV6Store) first.get(), (SecureItemRepository) second.get(), (SecureItemMapper) third.get());
            case 12: {
                // MainActivity's subscription: the scheduled syncs of the signed-in account (first:
                // its auth store, second: Gson, third: the scheduler), cancelled when it is
                // unsubscribed.
                SyncScheduler syncScheduler = (SyncScheduler) third.get();
                rx.Subscription cancel = rx.subscriptions.Subscriptions.create(syncScheduler::cancelScheduledSyncs);
                return new Subscription() {
                    @Override
                    public void unsubscribe() {
                        cancel.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return cancel.isUnsubscribed();
                    }
                };
            }
            default:
                throw new IllegalArgumentException("no v6 binding " + kind);
        }
    }
}
