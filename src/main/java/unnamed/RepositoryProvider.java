package unnamed;

import android.content.Context;

import com.dalmetix.android.v6.api.api.MasterPasswordApi;
import com.dalmetix.android.v6.repository.MasterPasswordRepository;

/**
 * Bindings of the object graph; the constructor used picks the binding: the v5 API client (built
 * on the graph's Gson) or the v6 master password repository.
 */
public final class RepositoryProvider implements Provider2 {
    public final boolean apiV5;
    public final Provider2 context;
    public final Provider2 second;
    public final Provider2 third;

    public RepositoryProvider(ServiceModule module, ProviderFactory2 context, Provider2 json, Provider2 userPrefs) {
        this.apiV5 = true;
        this.context = context;
        this.second = json;
        this.third = userPrefs;
    }

    public RepositoryProvider(ProviderFactory2 context, Provider2 authStore, Provider2 masterPasswordApi) {
        this.apiV5 = false;
        this.context = context;
        this.second = authStore;
        this.third = masterPasswordApi;
    }

    @Override
    public Object get() {
        if (apiV5) {
            return new ApiClient((Context) context.get(), ((JsonSerializer) second.get()).gson, (PrefStore) third.get());
        }
        return new MasterPasswordRepository((Context) context.get(), (AuthV6Store) second.get(), (MasterPasswordApi) third.get());
    }
}
