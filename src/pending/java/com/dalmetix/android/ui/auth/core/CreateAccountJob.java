/*
 * Creates a new user account as a background job. onRun saves the email, generates a key pair and
 * rebuilds the local secure database with the derived key. It then either patches the public key
 * onto an existing server account or creates the server account and registers the device, and
 * finally tracks analytics and schedules a background sync. Steps share state through fields and
 * MemoryStore, so generateAccountKeys must run before the rest; cancellation posts a
 * SyncFinishedEvent carrying the error.
 */
package com.dalmetix.android.ui.auth.core;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.database.beans.Language;
import com.dalmetix.android.database.beans.SharingKeys;
import com.dalmetix.android.database.beans.UserInfo;
import com.dalmetix.android.http.beans.AccountCheckHttpBean;
import com.dalmetix.android.http.exception.ApiErrorException;
import com.dalmetix.android.http.exception.ServerException;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent;
import com.dalmetix.android.sync.model.SyncFlow;

import java.sql.SQLException;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import unnamed.AccountKeys;
import unnamed.AppLogger;
import unnamed.AppPrefsDataStore;
import unnamed.AuthSupervisor;
import unnamed.Analytics;
import unnamed.ConfigurationQuery;
import unnamed.CreateAccountRequest;
import unnamed.Dao;
import unnamed.DeviceDao;
import unnamed.DeviceRegistrar;
import unnamed.DeviceStore;
import unnamed.EventBusWrapper;
import unnamed.KeyGenerator;
import unnamed.LanguageLookup;
import unnamed.JobParamsBuilder;
import unnamed.PatchAccountRequest;
import unnamed.PreferencesDao;
import unnamed.RetryConstraint;
import unnamed.SecureDatabase;
import unnamed.ApiClient;
import unnamed.SharingKeysDao;
import unnamed.SyncScheduler;
import unnamed.TextHelper;
import unnamed.UserInfoDao;
import unnamed.UserPrefsDataStore;

public class CreateAccountJob extends Job {
    public Analytics analytics;
    public AuthSupervisor authSupervisor;
    public ApiClient serverAPI;
    public UserPrefsDataStore userPrefsDataStore;
    public AppPrefsDataStore appPrefsDataStore;
    public SyncScheduler syncScheduler;
    /**
     * Chooses onRun's server path: true patches the existing account, false creates it and
     * registers the device.
     */
    private final boolean accountExistOnApi;
    private final Context context;
    private final String email;
    @Nullable
    private Language language;
    private String privateKey;
    private String publicKey;

    public CreateAccountJob(Context context, @NonNull String email, @NonNull String password, boolean accountExistOnApi) {
        // persist(false) means the job is not saved to survive a restart.
        super(new JobParamsBuilder(1).persist(false));
        AppLogger.info("CreateAccountJob");
        this.context = context;
        this.email = email;
        // The derived key and password go into MemoryStore at construction, before the job runs,
        // so setupLocalDatabase can open the database with them.
        MemoryStore.INSTANCE.DATABASE_KEY = SecureDatabase.deriveKey(email, password);
        MemoryStore.INSTANCE.PASSWORD = password;
        this.accountExistOnApi = accountExistOnApi;
        App.getAppComponent().inject(this);
    }

    public final void createAccount() throws Exception {
        AppLogger.info("createAccount");
        // Placeholder address while the account is being created on the server
        MemoryStore.INSTANCE.EMAIL = "defaults@local.install";
        try {
            CreateAccountRequest request = new CreateAccountRequest();
            // Flag 2 is Base64.NO_WRAP, so the encoded public key has no line breaks.
            request.setPublicKey(Base64.encodeToString(this.publicKey.getBytes(), 2));
            request.setEmail(this.email);
            if (this.language != null) {
                request.setLanguageCode(this.language.getCode());
            }
            request.setInstallationUuid(MemoryStore.INSTANCE.INSTALLATION_UUID);
            serverAPI.createAccount(request);
            userPrefsDataStore.setUsername(email);
        } catch (ApiErrorException e) {
            // Only an error with code 400 and id 600 is turned into an account-exists outcome; any
            // other API error propagates unchanged.
            if (e.getCode() != 400 || e.getId() != 600) {
                throw e;
            }
            MemoryStore.INSTANCE.EMAIL = email;
            AccountCheckHttpBean checkBean = serverAPI.checkAccount(email, null);
            // A master password version of 0 raises AccountResetException; a missing status or any
            // other version raises AccountAlreadyExistsException, so this branch never returns
            // normally.
            if (checkBean.getAccountStatusHttpBean() != null
                    && checkBean.getAccountStatusHttpBean().getMasterPasswordVersion() == 0) {
                throw new AccountResetException();
            }
            throw new AccountAlreadyExistsException();
        } finally {
            // Runs on success and on every exception, so the placeholder address never outlives
            // this method.
            MemoryStore.INSTANCE.EMAIL = email;
        }
    }

    /**
     * Must follow generateAccountKeys: it reads publicKey and privateKey, and a null key would
     * throw NullPointerException at the getBytes calls.
     */
    public final void setupLocalDatabase() throws SQLException, DataException {
        AppLogger.info("CreateAccountJob");
        DatabaseHelperNonSecure dbNonSecure = DatabaseHelperNonSecure.getInstance(context);
        if (SecureDatabase.isOpen()) {
            SecureDatabase.current().close();
        }
        // The current database is closed and its file deleted before reopening, so any earlier
        // local data is discarded and the new user starts with an empty store.
        SecureDatabase.file(context).delete();
        SecureDatabase db = SecureDatabase.open(context, MemoryStore.INSTANCE.DATABASE_KEY);
        UserInfoDao userInfoDao = new UserInfoDao(db);
        UserInfo userInfo = new UserInfo(email);
        userInfo.setCreatedDate(DateTime.now(DateTimeZone.UTC));
        userInfoDao.insert(userInfo);
        PreferencesDao preferencesDao = new PreferencesDao(db);
        preferencesDao.put("auto_login", "1");
        preferencesDao.put("auto_store_data", "1");
        ConfigurationQuery query = new ConfigurationQuery(dbNonSecure);
        query.setValue(email, "auto_lock", "3");
        query.setValue(email, "remember_email", "1");
        query.setValue(email, "push_notifications", "0");
        query.setValue(email, "marketing_email_opt_in_required", String.valueOf(true));
        query.setValue(email, "synchronize_password", String.valueOf(true));
        if (language != null) {
            query.setValue(email, "language_code", language.getCode());
        }
        userInfoDao.setFlag(false);
        Dao<SharingKeys, String> sharingKeysDao = new SharingKeysDao(db);
        SharingKeys sharingKeys = new SharingKeys(email);
        // Stored as the raw bytes of the key strings, while the server receives the public key
        // Base64-encoded.
        sharingKeys.setPublicKey(publicKey.getBytes());
        sharingKeys.setPrivateKey(privateKey.getBytes());
        sharingKeys.prepareForInsert();
        sharingKeysDao.insert(sharingKeys);
    }

    public final void generateAccountKeys() throws Exception {
        AppLogger.info("generateAccountInfo");
        AccountKeys keys = KeyGenerator.generate();
        this.publicKey = keys.publicKey().asString();
        this.privateKey = keys.privateKey().asString();
        // Empty keys are only logged; the job carries on and stores or sends them as they are.
        if (TextHelper.isEmpty(this.publicKey)) {
            AppLogger.error("publicKey is empty for <%s>", MemoryStore.INSTANCE.EMAIL);
        }
        if (TextHelper.isEmpty(this.privateKey)) {
            AppLogger.error("privateKey is empty for <%s>", MemoryStore.INSTANCE.EMAIL);
        }
        // Matches the device's default locale language; language may stay null, and then no
        // language code is sent or stored.
        this.language = new LanguageLookup(context).findByCode(Locale.getDefault().getLanguage());
    }

    public final void patchAccount() throws ServerException {
        AppLogger.info("patchAccount");
        // Only the public key is sent here, and no device registration follows on this path.
        PatchAccountRequest request = new PatchAccountRequest(Base64.encodeToString(this.publicKey.getBytes(), 2));
        this.serverAPI.patchAccount(request);
    }

    public final void registerDevice() throws ServerException, SQLException, DataException {
        AppLogger.info("registerDevice");
        DeviceDao deviceDao = new DeviceDao(this.context);
        Device device = deviceDao.findByEmail(this.email, null);
        // Registers only when no device is stored for this email, then reads it back the same way.
        if (device == null) {
            new DeviceRegistrar(this.context).register();
            device = new DeviceDao(this.context).findByEmail(this.email, null);
        }
        // Saves into the database opened by setupLocalDatabase, so this must run after it.
        new DeviceStore(SecureDatabase.current()).save(device);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        AppLogger.info("onCancel, cancelReason: " + cancelReason + " , isCancelled: " + isCancelled() + ", throwable: " + throwable);
        // Listeners waiting for the full sync get the cause of cancellation, or null.
        EventBusWrapper.getInstance().post(new SyncFinishedEvent(SyncFlow.FULL, throwable));
    }

    @Override
    public void onRun() throws Throwable {
        MemoryStore.INSTANCE.EMAIL = email;
        appPrefsDataStore.setString("EMAIL", email);
        generateAccountKeys();
        setupLocalDatabase();
        if (accountExistOnApi) {
            patchAccount();
        } else {
            createAccount();
            registerDevice();
        }
        analytics.trackAccountCreated(email);
        syncScheduler.schedule(SyncFlow.BACKGROUND);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.f;
    }
}
