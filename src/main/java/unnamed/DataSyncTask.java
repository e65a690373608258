/*
 * A batch task holding four untyped slots and an int selector; execute() casts the slots to the
 * types its chosen branch needs. Type 1 merges server country beans into a code-keyed map and the
 * database. Type 0 reconciles server organizations with a uuid-keyed map, reloads profiles and
 * syncs policies. Type 2 saves folders and then secure items, and every other value builds
 * password-strength stats for secure item data and persists them. Slot contents must match the
 * branch's casts, and any throwable raised inside is rethrown without being declared.
 */
package unnamed;

import android.content.SharedPreferences;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.Organization;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.http.beans.CountryHttpBean;
import com.dalmetix.android.http.beans.OrganizationJson;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.core.AccountSync;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.base.AbstractInstant;

public final class DataSyncTask extends BatchTask {
    /**
     * Selects the branch of execute(): 0 for organizations, 1 for countries, 2 for folders and
     * items, and any other value for secure-item stats.
     */
    public final int taskType;
    public final Object input;
    public final Object source;
    public final Object target;
    public final Object context;

    /**
     * Always builds the stats task, because type 3 falls to the default branch. That branch reads
     * the list as SecureItemData, the DAO for persisting, the calculator for scoring, and the
     * ArrayList as the ids of items marked ignored.
     */
    public DataSyncTask(SecurityScoreCalculator securityScoreCalculator, List list, DalmeTixDao dalmeTixDao, ArrayList arrayList) {
        this.taskType = 3;
        this.target = securityScoreCalculator;
        this.input = list;
        this.source = dalmeTixDao;
        this.context = arrayList;
    }

    /**
     * Fields are filled in the order input, source, context, target, which is not the parameter
     * order. Each branch casts the slots to its own types, so a wrong argument fails with
     * ClassCastException only when execute() runs, not here.
     */
    public DataSyncTask(Object object, Object sourceDao, Object countryHashMap, Object dalmeTixDao, int taskType) {
        this.taskType = taskType;
        this.input = object;
        this.source = sourceDao;
        this.context = countryHashMap;
        this.target = dalmeTixDao;
    }


    @Override
    public final void execute() {
        try {
            switch (this.taskType) {


                case 1:
                    // Country branch: source is the code-to-Country map, target is the DAO that
                    // writes countries, and context is the DAO used only for language lookups.
                    CountryHttpBean[] countryHttpBeans = (CountryHttpBean[]) this.input;
                    HashMap countriesHashMap = (HashMap) this.source;
                    DalmeTixDao countryDao = (DalmeTixDao) this.target;
                    DalmeTixDao countrySavedDao = (DalmeTixDao) this.context;
                    for (CountryHttpBean countryHttpBean : countryHttpBeans) {

                        String countryCode = countryHttpBean.getCode();
                        Country countryModelInHashMap = (Country) countriesHashMap.get(countryCode);
                        // A code not yet in the map is inserted and then put into the map. A later
                        // bean with the same code in this array therefore takes the update path
                        // instead of being inserted twice.
                        if (countryModelInHashMap == null) {
                            // create a new country
                            Country country = new Country();
                            country.setActive(true);
                            country.setOrder(countryHttpBean.getOrder());
                            country.setCode(countryHttpBean.getCode());
                            country.setCreatedDateUtc(countryHttpBean.getCreatedDate());
                            country.setLastModifiedDateUtc(countryHttpBean.getLastModifiedDate());
                            // getCurrency() and getLanguage() are dereferenced without checks. A
                            // bean lacking either throws, and the countries after it in the array
                            // are not processed.
                            country.setCurrency(countryHttpBean.getCurrency().getName());
                            String countryLanguageCode = countrySavedDao.findLanguageByUuid(countryHttpBean.getLanguage().getUuid());
                            country.setLanguageCode(countryLanguageCode);
                            country.setName(countryHttpBean.getName());
                            country.setUuid(countryHttpBean.getUuid());
                            countryDao.insert(country);
                            countriesHashMap.put(country.getCode(), country);
                        } else {
                            // se o país existe, realizam-se os testes das datas de modificação
                            if (countryModelInHashMap.getLastModifiedDateUtc() == null || countryModelInHashMap.getLastModifiedDateUtc().isBefore(countryHttpBean.getLastModifiedDate().getMillis())) {

                                // Reached only when the stored date is null or strictly earlier
                                // than the server's. For example, stored 1000 ms and server 2000
                                // ms updates the row, while stored 2000 and server 2000 leaves it
                                // untouched. The creation date is not overwritten here.
                                countryModelInHashMap.setActive(true);
                                countryModelInHashMap.setOrder(countryHttpBean.getOrder());
                                countryModelInHashMap.setCode(countryHttpBean.getCode());
                                countryModelInHashMap.setLastModifiedDateUtc(countryHttpBean.getLastModifiedDate());

                                countryModelInHashMap.setCurrency(countryHttpBean.getCurrency().getName());

                                String countryLanguageCode = countrySavedDao.findLanguageByUuid(countryHttpBean.getLanguage().getUuid());
                                countryModelInHashMap.setLanguageCode(countryLanguageCode);
                                countryModelInHashMap.setName(countryHttpBean.getName());
                                countryModelInHashMap.setUuid(countryHttpBean.getUuid());



                                // The object being updated is the map's own instance, so the map
                                // already shows the new values without another put.
                                countryDao.update(countryModelInHashMap);
                            }
                        }
                    }
                    break;




                case 0:
                    // Organization branch: source is the repository whose dao field backs the
                    // queries and upserts, context is the AccountSync, and target, read inside the
                    // loop, is the uuid-to-Organization map.
                    OrganizationJson[] organizationsFromServer = (OrganizationJson[]) this.input;
                    OrmRepository organizationOrmRepository = (DalmeTixDao) this.source;
                    Dao organizationDao = organizationOrmRepository.dao;
                    AccountSync accountSync = (AccountSync) this.context;
                    // A null array clears the account's organizations. Every active organization
                    // that has a role is deactivated, profiles are reloaded whenever any active
                    // row existed, and policies are synced with null.
                    if (organizationsFromServer == null) {
                        List organizationsList;
                        // sem organizações: temos que ver se a conta tinha alguma organização para removê-la, ou seja, desativá-la.
                        try {
                            organizationsList = organizationDao.queryBuilder().where().eq("active", true).query();
                        } catch (SQLException e) {
                            throw new DataException(e);
                        }

                        // Throws if the query yielded null, before any row is touched.
                        Intrinsics.checkNotNullExpressionValue(organizationsList, "getAllActive(...)");
                        if (organizationsList.size() > 0) {
                            for (Organization organization : (List<Organization>) organizationsList) {
                                if (organization.hasRole()) {
                                    String organizationUuid = organization.getUuid();
                                    // deactivate organization from sqlite
                                    try {
                                        // Each deactivation is its own UPDATE keyed by uuid, and
                                        // an SQL error is wrapped in DataException, which stops
                                        // the remaining rows.
                                        UpdateBuilder updateBuilder = organizationDao.updateBuilder();
                                        updateBuilder.updateColumnValue("active", false);
                                        updateBuilder.where().eq("uuid", organizationUuid);
                                        updateBuilder.update();
                                    } catch (SQLException e) {
                                        throw new DataException(e);
                                    }
                                }
                            }
                            Profiles.INSTANCE.reload(accountSync.getContext(), accountSync.getDbHelper());
                        }
                        // update policies
                        accountSync.syncPolicies(null);
                        // Returns without reading or changing the organization map.
                        return;
                    }


                    // Server entries are processed one by one in array order, each with its own
                    // save, profile reload and policy sync.
                    Iterator<OrganizationJson> organizationJsonSet = Arrays.asList(organizationsFromServer).iterator();
                    while (organizationJsonSet.hasNext()) {

                        OrganizationJson organizationJson = (OrganizationJson) organizationJsonSet.next();
                        String organizationJsonUuid = organizationJson.getOrganizationUuid();
                        // An entry with a null or empty uuid is skipped entirely, including its
                        // policy sync.
                        if (organizationJsonUuid != null && organizationJsonUuid.length() != 0) {
                            // Checking if orgSqlMap contains the organization by checking the `uuid`
                            LinkedHashMap orgSqlMap = (LinkedHashMap) this.target;
                            boolean isUpdateFromDatabase = true;
                            Organization organization;

                            if (orgSqlMap.containsKey(organizationJsonUuid)) {

                                // existe uma organização com esse uuid no nosso "orgMap"
                                Object mapOrganization = orgSqlMap.get(organizationJsonUuid);
                                Intrinsics.checkNotNull(mapOrganization);
                                organization = (Organization) mapOrganization;
                                // the local copy is newer than the server's: keep it
                                AbstractInstant lastModifiedDateTime = organization.getLastModifiedDateTime();
                                // Only a strictly later local date keeps the local copy. A null
                                // local date, or a date equal to or before the server's, lets the
                                // server copy overwrite it.
                                if (lastModifiedDateTime != null && lastModifiedDateTime.isAfter(organizationJson.getOrganizationLastModifiedDate())) {
                                    isUpdateFromDatabase = false;
                                }
                            } else {
                                // The new Organization is put into the map before it is saved, so
                                // a repeated uuid later in the array is treated as already
                                // existing.
                                organization = new Organization();
                                organization.setUuid(organizationJsonUuid);
                                organization.setCreatedDateNow();
                                orgSqlMap.put(organizationJsonUuid, organization);
                            }

                            if (isUpdateFromDatabase) {
                                // atualizar organização
                                // Stamped with device time, not the server's date, so the next
                                // sync compares the server date against local time.
                                organization.update(organizationJson);
                                // atualizar ou inserir organização na aplicação
                                organizationOrmRepository.insertOrUpdate(organization);
                                // Reloaded after every saved organization and before the profile
                                // lookups below, so those lookups include it.
                                Profiles profiles = Profiles.INSTANCE;
                                profiles.reload(accountSync.getContext(), accountSync.getDbHelper());
                                PrefStore userPrefs = accountSync.getKeyStore();
                                // A null key store throws through the Kotlin helper; the throw
                                // null after it is never reached.
                                if (userPrefs == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("userPrefsDataStore");
                                    throw null;
                                }

                                // The empty default means a missing key and an empty stored value
                                // take the same fallback path.
                                String currentProfileId = ((PrefsRepository) userPrefs).getSharedPreferences().getString("CURRENT_PROFILE_ID", ""); // get the current id of the profile / organization

                                // no current profile selected yet: fall back to the all-items profile
                                if (currentProfileId == null || currentProfileId.length() == 0) {
                                    Profile organizationProfile = profiles.getOrganizationProfile();
                                    Profile allProfile = profiles.getAllProfile();
                                    // update profile
                                    if (organizationProfile != null && allProfile != null) {
                                        PrefStore accountOfProfileSqlitePrefsSqlite = accountSync.getKeyStore();
                                        if (accountOfProfileSqlitePrefsSqlite == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("userPrefsDataStore");
                                            throw null;
                                        }


                                        BaseDelegate prefs = (PrefsRepository) accountOfProfileSqlitePrefsSqlite;
                                        String storeCurrentProfileId = allProfile.name;
                                        prefs.storeString("CURRENT_PROFILE_ID", storeCurrentProfileId);
                                        MemoryStore.INSTANCE.setCurrentProfileId(storeCurrentProfileId);
                                    }
                                }


                            }

                            // Runs for every entry with a uuid, whether it was updated or kept, so
                            // policies are synced once per organization entry.
                            Logger2.log("finish syncOrganizationsAndPolicies");
                            accountSync.syncPolicies(organizationJson.getPolicies());
                        }

                    }
                    return;
                case 2:
                    // Folder branch: every folder is saved before any secure item. The items come
                    // from context and are saved through the SecureItemBll in target, each with
                    // fresh empty properties and the flag true.
                    ArrayList<Folder> folderList = (ArrayList<Folder>) this.input;
                    FolderRepository folderRepository = (FolderRepository) this.source;
                    for (Folder folder : folderList)
                        folderRepository.save(folder);

                    ArrayList<SecureItem> secureItemList = (ArrayList<SecureItem>) this.context;
                    for (SecureItem secureItem : secureItemList) {
                        SecureItemProperties secureItemProperties = new SecureItemProperties();
                        ((SecureItemBll) this.target).saveItemWithProperties(secureItem, secureItemProperties, true);

                    }

                    return;
                default:
                    // secure item data
                    List<SecureItemData> secureItemDataList = (List) this.input;
                    DalmeTixDao dalmeTixDao = (DalmeTixDao) this.source;
                    SecurityScoreCalculator securityScoreCalculator = (SecurityScoreCalculator) this.target;

                    for (SecureItemData secureItemData : secureItemDataList) {
                        SecureItem secureItem = secureItemData.getSecureItem();
                        if (secureItem == null) {
                            continue;
                        }

                        String password = secureItemData.getValue();
                        if (password == null) {
                            password = "";
                        }
                        // evaluate() leaves its result in the checker's strength field, which is
                        // read below. The checker is shared, so that read must follow this call
                        // for the same password.
                        securityScoreCalculator.strengthChecker.evaluate(password);
                        SecureItemStats stats = new SecureItemStats();
                        // The stats record takes the item's id as its own id.
                        stats.setId(secureItem.getId());
                        stats.setSecureItem(secureItem);
                        stats.setPassword(password);
                        stats.setActive(secureItemData.isActive());
                        stats.setCreatedDate(secureItemData.getCreatedDate());
                        stats.setLastModifiedDate();
                        String secureItemId = secureItem.getId();
                        // The item is marked ignored when its id appears in the ArrayList held in
                        // context.
                        stats.setIgnore(((ArrayList) this.context).contains(secureItemId));
                        stats.setStrength(securityScoreCalculator.strengthChecker.strength);
                        // The last password change falls back in order: the data's modification
                        // date, then the data's creation date, then the item's own modification
                        // date.
                        if (secureItemData.getLastModifiedDate() != null) {
                            stats.setLastPasswordChange(secureItemData.getLastModifiedDate());
                        } else if (secureItemData.getCreatedDate() != null) {
                            stats.setLastPasswordChange(secureItemData.getCreatedDate());
                        } else {
                            stats.setLastPasswordChange(secureItem.getLastModifiedDate());
                        }
                        Logger2.log("Insert secureItemStats with id: " + stats.getId());
                        dalmeTixDao.persistStats(stats);
                    }
                    return;


            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables leave execute() as they are, without being wrapped.
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The declared RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
