/*
 * Builds one of several preference, secure-storage or scheduling objects on each get() call, with
 * kind choosing which one. Every branch takes its Context from the parent factory's source through
 * ProviderFactory2.getBaseContext and its one dependency from source.get(), so both must be ready
 * before get() runs. No result is cached, so each call constructs a new object. Branches 0 and 1
 * recover from a failing constructor by deleting encrypted_prefs.xml under the app's shared_prefs
 * directory and then building again.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ProviderFactory3 implements Provider2 {
    /**
     * Chooses the branch of get(); values other than 0 to 3 all reach the default branch.
     */
    public final int kind;
    public final ProviderFactory2 parent;
    public final Provider2 source;

    public ProviderFactory3(ProviderModule provider, ProviderFactory2 factory, Provider2 get, int kind) {
        this.kind = kind;
        this.parent = factory;
        this.source = get;
    }

    /**
     * Fixes kind at 4, which has no case of its own and so builds a SyncScheduler through the
     * default branch.
     */
    public ProviderFactory3(ProviderFactory2 factory, Provider2 get) {
        this.kind = 4;
        this.parent = factory;
        this.source = get;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // The dependency must be a non-null PreferenceStore; after the fallback, the returned
            // object is a KeyStoreSecureStore instead of an EncryptedPreferenceStore, so the two
            // outcomes differ in class.
            case 0: {
                Context context = ProviderFactory2.getBaseContext((ContextOwner)this.parent.source);
                PreferenceStore appPrefsDataStore = (PreferenceStore)this.source.get();
                Checks.checkNotNull(appPrefsDataStore, "appPrefsDataStore");
                Object secureStore;
                try {
                    secureStore = new EncryptedPreferenceStore(context);
                } catch (Exception e) {
                    // The encrypted prefs file could not be opened: drop it and fall back
                    File sharedPrefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
                    File sharedPreferences = new File(sharedPrefsDir, "encrypted_prefs.xml");
                    // delete() returns false instead of throwing when the file is missing or
                    // cannot be removed; the result is only logged, and the fallback is built
                    // either way.
                    boolean sharedPreferenceDeleted = sharedPreferences.delete();
                    Logger2.warn("shared prefs " + sharedPreferences.getAbsolutePath() + " deleted: : " + sharedPreferenceDeleted);
                    secureStore = new KeyStoreSecureStore(context, appPrefsDataStore);
                }

                return secureStore;
            }
            // Retries the same AuthV6Store2 constructor after the delete; if the second attempt
            // also throws, that exception leaves get() uncaught.
            case 1: {
                Context context = ProviderFactory2.getBaseContext((ContextOwner)this.parent.source);
                JsonConverter gson = (JsonConverter)this.source.get();
                Checks.checkNotNull(gson, "gson");
                AuthV6Store2 authV6Store;
                try {
                    authV6Store = new AuthV6Store2(context, gson);
                } catch (Exception e) {
                    File sharedPrefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
                    File sharedPreferences = new File(sharedPrefsDir, "encrypted_prefs.xml");
                    boolean sharedPreferenceDeleted = sharedPreferences.delete();
                    Logger2.warn("shared prefs " + sharedPreferences.getAbsolutePath() + " deleted: : " + sharedPreferenceDeleted);
                    authV6Store = new AuthV6Store2(context, gson);
                }

                return authV6Store;
            }
            // The same name string serves as the preferences name and as Cryptor's first argument,
            // and one prefs instance backs both the PreferenceStore and its JsonPrefsWrapper, so
            // both see the same data.
            case 2: {
                Context context = ProviderFactory2.getBaseContext((ContextOwner)this.parent.source);
                JsonConverter gson = (JsonConverter)this.source.get();
                Checks.checkNotNull(gson, "gson");
                String name = AppUtils.md5Hex("defaults@local.install");
                Cryptor cryptor = new Cryptor(name, 0);
                EncryptedSharedPreferences2 prefs = new EncryptedSharedPreferences2(context, name, cryptor);
                return new PreferenceStore(prefs, new JsonPrefsWrapper(prefs, gson));
            }
            case 3: {
                Context context = ProviderFactory2.getBaseContext((ContextOwner)this.parent.source);
                JsonConverter gson = (JsonConverter)this.source.get();
                Checks.checkNotNull(gson, "gson");
                return new PrefsRepository(context, gson);
            }
            // Reached by kind 4 from the two-argument constructor and by any other unlisted kind;
            // the source must supply an AuthV6Store.
            default: {
                Context context = ProviderFactory2.getBaseContext((ContextOwner)this.parent.source);
                AuthV6Store authV6Store = (AuthV6Store)this.source.get();
                return new SyncScheduler(context, authV6Store);
            }
        }
    }
}
