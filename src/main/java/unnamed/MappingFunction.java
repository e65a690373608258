/*
 * Acts as a single-argument function whose behavior is fixed by the kind number given to the
 * constructor: invoke switches on kind, casts the input to the type that branch expects and
 * returns a value derived from it. Some branches turn items into strings or booleans, and some
 * pass errors on to logging or to the thread's handler. The repository branches wrap their outcome
 * in Result2 as success or failure, or use EmptyFlowable.INSTANCE when nothing was found. An input
 * of the wrong type for the chosen kind fails with ClassCastException, and kinds with no case of
 * their own, such as 4, 17 or 29, fall to the default branch.
 */
package unnamed;


import com.google.common.base.Optional;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.v6.api.model.AccountUpdateGroupRequest;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.model.ContainerItem;
import com.dalmetix.android.v6.model.CustomFieldType;
import com.dalmetix.android.v6.model.DecryptedContent;

import io.reactivex.exceptions.UndeliverableException;

import java.security.Provider;
import java.sql.SQLException;

public final class MappingFunction implements SingleArgFunction {
    /**
     * Selects the branch of invoke; it is final and set only in the constructor, so an instance
     * always performs the same mapping.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            // Kinds 0 and 1 both join provider name and version with a colon; a provider named P
            // at version 1.0 gives "P:1.0", since the double version is appended in its Java
            // string form.
            case 0: {
                Provider provider = (Provider) input;
                return provider.getName() + ":" + provider.getVersion();
            }
            case 1: {
                Provider provider = (Provider) input;
                return provider.getName() + ":" + provider.getVersion();
            }
            // Always returns UnitValue.INSTANCE; when getUncaughtExceptionHandler returns null, an
            // error that is not an UndeliverableException is neither logged nor rethrown here.
            case 2: {
                Throwable error = (Throwable) input;
                // Undeliverable errors are only logged, the rest go to the thread's handler
                if (error instanceof UndeliverableException) {
                    Logger2.error(error);
                } else {
                    Thread thread = Thread.currentThread();
                    Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
                    if (handler != null) {
                        handler.uncaughtException(thread, error);
                    }
                }
                return UnitValue.INSTANCE;
            }
            // A null value is replaced by the empty string, so the result is never null.
            case 3: {
                SecureItemData data = (SecureItemData) input;
                ConfigFlag.checkNotNull(data, "it");
                String value = data.getValue();
                return value != null ? value : "";
            }
            // Kinds 5 and 7 test getSharedAsAWhole against Boolean.TRUE through areEqual; kinds 6
            // and 8 apply the negated test to getBlockedInContainer, giving true whenever areEqual
            // reports no match.
            case 5: {
                ContainerItem item = (ContainerItem) input;
                ConfigFlag.checkNotNull(item, "it");
                return ConfigFlag.areEqual(item.getSharedAsAWhole(), Boolean.TRUE);
            }
            case 6: {
                ContainerItem item = (ContainerItem) input;
                ConfigFlag.checkNotNull(item, "it");
                return !ConfigFlag.areEqual(item.getBlockedInContainer(), Boolean.TRUE);
            }
            case 7: {
                ContainerItem item = (ContainerItem) input;
                ConfigFlag.checkNotNull(item, "it");
                return ConfigFlag.areEqual(item.getSharedAsAWhole(), Boolean.TRUE);
            }
            case 8: {
                ContainerItem item = (ContainerItem) input;
                ConfigFlag.checkNotNull(item, "it");
                return !ConfigFlag.areEqual(item.getBlockedInContainer(), Boolean.TRUE);
            }
            // Only the non-null check runs; the field type is not read further, and
            // UnitValue.INSTANCE is returned.
            case 9: {
                CustomFieldType type = (CustomFieldType) input;
                ConfigFlag.checkNotNull(type, "it");
                return UnitValue.INSTANCE;
            }
            case 10: {
                SecureItem item = (SecureItem) input;
                ConfigFlag.checkNotNull(item, "obj");
                return item.getName();
            }
            // A null account becomes the empty string.
            case 11: {
                AccountUpdateGroupRequest request = (AccountUpdateGroupRequest) input;
                ConfigFlag.checkNotNull(request, "it");
                String account = request.getAccount();
                return account != null ? account : "";
            }
            // A missing setting gives success(false); parseBoolean yields true only for "true" in
            // any letter case, so stored values such as "yes" or "1" also give false, and a
            // DataException from the lookup becomes failure.
            case 12: {
                CountryRepository settingsDao = (CountryRepository) input;
                ConfigFlag.checkNotNull(settingsDao, "settingsBll");
                Result2 result;
                try {
                    // lets the compiler accept the DataException handler below
                    if (false) {
                        throw (DataException) null;
                    }
                    Settings settings = settingsDao.getSetting("master_password_change_required");
                    result = Result2.success(settings != null ? Boolean.parseBoolean(settings.getValue()) : false);
                } catch (DataException e) {
                    result = Result2.failure(e);
                }
                return result;
            }
            // Success holds whether calculateHash() equals lastStatus; because Exception is
            // caught, any checked or runtime error, including a NullPointerException from a null
            // hash, comes back as failure instead of being thrown.
            case 13: {
                SecureDatabaseHelper helperSecure = (SecureDatabaseHelper) input;
                ConfigFlag.checkNotNull(helperSecure, "helperSecure");
                Result2 result;
                try {
                    result = Result2.success(helperSecure.calculateHash().equals(helperSecure.lastStatus));
                } catch (Exception e) {
                    result = Result2.failure(e);
                }
                return result;
            }
            // A found device is wrapped in success, while a null device yields
            // EmptyFlowable.INSTANCE, so an empty result stays distinct from a failure.
            case 14: {
                DeviceBll deviceBll = (DeviceBll) input;
                ConfigFlag.checkNotNull(deviceBll, "deviceBll");
                Result2 result;
                try {
                    // lets the compiler accept the DataException handler below
                    if (false) {
                        throw (DataException) null;
                    }
                    Device device = deviceBll.full();
                    if (device != null) {
                        result = Result2.success(device);
                    } else {
                        result = EmptyFlowable.INSTANCE;
                    }
                } catch (DataException e) {
                    result = Result2.failure(e);
                }
                return result;
            }
            // The input must be a DeviceBll even though it is held as OrmRepository; the query
            // keeps rows whose active column is true and sorts by last_modified_date descending,
            // because ORMLite's second orderBy argument means ascending.
            case 15: {
                OrmRepository repository = (DeviceBll) input;
                ConfigFlag.checkNotNull(repository, "bll");
                Result2 result;
                try {
                    QueryBuilder builder = repository.dao.queryBuilder();
                    builder.where().eq("active", Boolean.TRUE);
                    builder.orderBy("last_modified_date", false);
                    result = Result2.success(builder.query());
                } catch (SQLException sqle) {
                    result = Result2.failure(sqle);
                }
                return result;
            }
            // Unlike kinds 12 and 28, nothing is caught here, so an exception thrown by
            // findConfiguration reaches the caller of invoke; a missing configuration gives
            // success(false).
            case 16: {
                ConfigurationRepository configurationRepository = (ConfigurationRepository) input;
                ConfigFlag.checkNotNull(configurationRepository, "configurationBll");
                Configuration configuration = configurationRepository.findConfiguration(MemoryStore.INSTANCE.EMAIL, "marketing_email_opt_in_required");
                return Result2.success(configuration != null ? Boolean.parseBoolean(configuration.getValue()) : false);
            }
            // Kinds 18 and 19 pass itemId, a ":" separator and the decrypted name to appendPair;
            // the name stays null when the item has no decrypted content, and that null is passed
            // on as is.
            case 18: {
                SecureItemV6 item = (SecureItemV6) input;
                ConfigFlag.checkNotNull(item, "it");
                DecryptedContent content = item.decryptedContent;
                String name = null;
                if (content != null) {
                    name = content.getName();
                }
                return LogFormatter.appendPair(new StringBuilder(), item.itemId, ":", name);
            }
            case 19: {
                SecureItemV6 item = (SecureItemV6) input;
                ConfigFlag.checkNotNull(item, "it");
                DecryptedContent content = item.decryptedContent;
                String name = null;
                if (content != null) {
                    name = content.getName();
                }
                return LogFormatter.appendPair(new StringBuilder(), item.itemId, ":", name);
            }
            // Prefers the decrypted name and falls back to itemId when either the content or its
            // name is null.
            case 20: {
                SecureItemV6 item = (SecureItemV6) input;
                ConfigFlag.checkNotNull(item, "it");
                DecryptedContent content = item.decryptedContent;
                if (content != null) {
                    String name = content.getName();
                    if (name != null) {
                        return name;
                    }
                }
                return item.itemId;
            }
            // Hands the throwable to Logger2.debug and returns UnitValue.INSTANCE; an input that
            // is not a Throwable fails the cast.
            case 21:
                Logger2.debug((Throwable) input);
                return UnitValue.INSTANCE;
            // A SQLException from the constructor is rethrown unchecked as IllegalStateException
            // rather than returned as a failure value, so it reaches the caller of invoke.
            case 22: {
                SecureDatabaseHelper helperSecure = (SecureDatabaseHelper) input;
                ConfigFlag.checkNotNull(helperSecure, "helperSecure");
                try {
                    return new SecureItemBll(helperSecure);
                } catch (SQLException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Only the identifier and the fixed ": hidden" text go to concatStrings; unlike kind
            // 3, getValue() is never read.
            case 23: {
                SecureItemData data = (SecureItemData) input;
                ConfigFlag.checkNotNull(data, "it");
                return StringConcat.concatStrings(data.getIdentifier(), ": hidden");
            }
            // Kinds 24 and 25 both return a new iterator from the given Iterable after the
            // non-null check.
            case 24: {
                Iterable wrapper = (Iterable) input;
                ConfigFlag.checkNotNull(wrapper, "it");
                return wrapper.iterator();
            }
            case 25: {
                Iterable iterable = (Iterable) input;
                ConfigFlag.checkNotNull(iterable, "it");
                return iterable.iterator();
            }
            // Kind 26 returns the input unchanged; kind 27 reports whether it is null, so null
            // gives true and anything else false.
            case 26:
                return input;
            case 27:
                return input != null ? false : true;
            case 28: {
                CountryRepository settingsDao = (CountryRepository) input;
                ConfigFlag.checkNotNull(settingsDao, "settingsBll");
                Settings settings;
                try {
                    settings = settingsDao.getSetting("temporary_object_version");
                } catch (DataException e) {
                    // Not turned into a failure result: the error goes on, unchecked.
                    throw new RuntimeException(e);
                }
                // A missing or empty value becomes Optional.absent().
                return Result2.success(Optional.fromNullable(settings != null && !StringChecks.isEmpty(settings.getValue()) ? settings.getValue() : null));
            }
            // Handles kinds 4 and 17 and every other unlisted kind. It looks up support_url and,
            // unlike kinds 12 and 16, wraps the Settings object itself rather than its parsed
            // value; a missing setting yields EmptyFlowable.INSTANCE.
            default: {
                CountryRepository settingsDao = (CountryRepository) input;
                ConfigFlag.checkNotNull(settingsDao, "settingsBll");
                Result2 result;
                try {
                    // lets the compiler accept the DataException handler below
                    if (false) {
                        throw (DataException) null;
                    }
                    Settings settings = settingsDao.getSetting("support_url");
                    if (settings != null) {
                        result = Result2.success(settings);
                    } else {
                        result = EmptyFlowable.INSTANCE;
                    }
                } catch (DataException e) {
                    result = Result2.failure(e);
                }
                return result;
            }
        }
    }
}
