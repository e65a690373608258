/*
 * get builds a new object on each call, chosen by index. Index 0 builds a ContextResolver from the
 * three providers, and any other index builds a Coordinator. Each branch casts the providers to
 * different concrete types. A provider set that does not match index therefore fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

// Builds one of two object graphs, chosen by index.
public final class ProviderSwitch implements o71 {

    public final int index;
    public final o71 firstProvider;
    public final ProviderLazy secondProvider;
    public final o71 thirdProvider;

    public ProviderSwitch(o71 firstProvider, ProviderLazy secondProvider, o71 thirdProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                // The Context comes from the module's stored value rather than from a get call.
                // Only the second and third providers are invoked here.
                ContextModule contextModule = (ContextModule) this.firstProvider;
                Context context = (Context) contextModule.value;
                ConfigProvider configProvider = (ConfigProvider) secondProvider.get();
                StorageSettings storageSettings = (StorageSettings) ((DaggerProvider) thirdProvider).get();
                return new ContextResolver(context, configProvider, storageSettings);
            }

            default: {
                // A new Registry and Cache are created for each Coordinator and are not shared
                // between calls.
                Registry registry = new Registry(5);

                Cache cache = new Cache(3);

                Coordinator1 coordinator1 = (Coordinator1) ((Supplier1) this.firstProvider).get();

                Coordinator2 coordinator2 = (Coordinator2) ((Supplier2) secondProvider).get();

                Coordinator3 coordinator3 = (Coordinator3) ((Supplier3) thirdProvider).get();

                return new Coordinator(registry, cache, coordinator1, coordinator2, coordinator3);
            }
        }
    }
}
