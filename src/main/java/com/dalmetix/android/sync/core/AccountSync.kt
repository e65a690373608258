/*
 * Applies one server sync response to the local secure database, in a fixed order inside sync:
 * organizations and their policies, features, the two company-item policies, the device-sync
 * backup request, site images, storage regions, devices, account data, global equivalent domains
 * and recycle-bin expiry. The constructor opens the secure database with the key held in
 * MemoryStore and takes its collaborators from the app component. Later steps read what earlier
 * ones wrote: the company-item policies run after policies and features are reloaded, and user
 * info resolves its storage region against the regions stored just before. syncUserInfo and
 * checkMPChangedOnV6 extend the account step with v6 migration and master-password checks, and
 * several steps can stop the whole sync by throwing.
 */
package com.dalmetix.android.sync.core

import android.content.Context
import com.j256.ormlite.dao.Dao
import com.dalmetix.android.app.App
import com.dalmetix.android.beans.SecureItemProperties
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.database.bll.KeyValueStore
import com.dalmetix.android.database.bll.SecureItemBll as SecureItemManager
import com.dalmetix.android.database.beans.Device
import com.dalmetix.android.database.beans.EquivalentDomainsType
import com.dalmetix.android.database.beans.Feature
import com.dalmetix.android.database.beans.KeyValue
import com.dalmetix.android.database.beans.Organization
import com.dalmetix.android.database.beans.Policy
import com.dalmetix.android.database.beans.RecoverSecureItem
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.beans.StorageRegion
import com.dalmetix.android.database.beans.SubscriptionType
import com.dalmetix.android.database.beans.UserInfo
import com.dalmetix.android.database.beans.UserSubscription
import com.dalmetix.android.http.api.SyncApi
import com.dalmetix.android.http.beans.AccountHttpBean
import com.dalmetix.android.http.beans.AccountStatus
import com.dalmetix.android.http.beans.DeviceHttpBean
import com.dalmetix.android.http.beans.FeaturesHttpBean
import com.dalmetix.android.http.beans.PolicyJson
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import com.dalmetix.android.http.beans.StorageRegionHttpPost
import com.dalmetix.android.http.exception.ApiErrorException
import com.dalmetix.android.policy.Policies.INSTANCE as Policies
import com.dalmetix.android.policy.feature.Features.INSTANCE as Features
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.exception.AccountDisabledException
import com.dalmetix.android.sync.exception.MasterPasswordUpdatedException
import com.dalmetix.android.sync.exception.RequestPasswordException
import com.dalmetix.android.ui.profile.Profiles.INSTANCE as Profiles
import com.dalmetix.android.v6.domain.auth.ConfirmPasswordViaMpTableUseCase
import unnamed.AuthV6Store
import unnamed.AuthV6StoreImpl
import unnamed.CipherService
import unnamed.Clock
import unnamed.ConfigurationRepository
import unnamed.DeviceBll as DeviceDao
import unnamed.EquivalentDomainsDao
import unnamed.FeatureRepository
import unnamed.ForceCompanyItemsPolicy
import unnamed.Logger2
import unnamed.OrganizationBll as OrganizationDao
import unnamed.ApiClient
import unnamed.PolicyRepository
import unnamed.RecoverSecureItemRepository
import unnamed.RemoveCompanyItemsPolicy
import unnamed.SecureDatabaseHelper
import unnamed.SettingsRepository
import unnamed.SecureItemShareDao
import unnamed.StorageRegionRepository
import unnamed.StringUtils
import unnamed.SubscriptionBll as SubscriptionDao
import unnamed.UserInfoRepository
import unnamed.PrefsRepository as UserKeyStore
import unnamed.appComponent
import org.joda.time.DateTime
import org.joda.time.Period
import java.sql.SQLException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import retrofit2.Call

/**
 * One instance is bound to the two database helpers opened at construction, and every method below
 * works through them.
 */
class AccountSync(val context: Context) {
    lateinit var keyStore: UserKeyStore
    lateinit var cipherService: CipherService
    lateinit var apiV5: ApiClient
    /**
     * Read by sync's final check, syncUserInfo and checkMPChangedOnV6. syncUserInfo casts it to
     * AuthV6StoreImpl when v6 is enabled, so it must be that implementation on that path.
     */
    lateinit var authV6Store: AuthV6Store
    lateinit var confirmPasswordViaMpTableUseCase: ConfirmPasswordViaMpTableUseCase
    /**
     * Opened eagerly with the database key MemoryStore holds at construction time. All secure
     * reads and writes in this class go through this helper.
     */
    val dbHelper: SecureDatabaseHelper = SecureDatabaseHelper.openInstance(context, MemoryStore.INSTANCE.DATABASE_KEY)
    /**
     * Used only by ConfigurationRepository in the settings step of sync.
     */
    val nonSecureDbHelper: DatabaseHelperNonSecure = DatabaseHelperNonSecure.getHelper(context)

    /**
     * Runs after the two property initializers above, so both databases are already opened when
     * the collaborators are fetched.
     */
    init {
        val component = App.appComponent()
        keyStore = component.userPrefsDataStoreProvider.get()
        cipherService = component.cipherServiceProvider.get()
        apiV5 = component.apiV5Provider.get()
        authV6Store = component.authV6StoreProvider.get()
        confirmPasswordViaMpTableUseCase = component.confirmPasswordViaMpTableUseCase()
    }

    /**
     * The steps are not wrapped in one batch here. A DataException, AccountDisabledException,
     * RequestPasswordException or MasterPasswordUpdatedException from a later step leaves the
     * writes of earlier steps in place and skips everything after it.
     */
    suspend fun sync(bean: ServerResponseHttpBean) {
        val organization = bean.organizations
        Logger2.info("syncOrganizationsAndPolicies")
        val organizationDao: OrganizationDao = OrganizationDao(dbHelper)
        val organizationsInDb = organizationDao.getAll()
        // Keyed by uuid and mutable so that each matched organization can be removed.
        // Organizations still in the map after the loop are never touched, so stored organizations
        // missing from the response stay as they were.
        val organizationsMap = organizationsInDb.associateBy { it.uuid }.toMutableMap()
        organizationDao.runInBatch {
            if (organization != null) {
                val allPolicies = ArrayList<PolicyJson?>()
                for (organizationJson in organization) {
                    // remove both looks up and consumes the match. A uuid that appears twice in
                    // the response finds nothing the second time, so a second Organization row is
                    // created for it.
                    val organizationInDb = organizationsMap.remove(organizationJson.organizationUuid)
                    if (organizationInDb == null) {
                        organizationDao.create(Organization(organizationJson))
                    } else {
                        organizationInDb.update(organizationJson)
                        organizationDao.update(organizationInDb)
                    }
                    // The policies of every organization in the response are collected and synced
                    // together after this loop. When the response has no organizations, the stored
                    // policies are left untouched.
                    organizationJson.policies?.let { allPolicies.addAll(it) }
                }
                // A response whose organizations carry no policies still reaches syncPolicies with
                // an empty array, and that deletes every stored policy.
                if (organization.isNotEmpty()) {
                    syncPolicies(allPolicies.toTypedArray())
                }
            }
        }
        // As DataSyncTask's same step does: the profiles pick up the synced organizations.
        Profiles.reload(context, dbHelper)
        val features: FeaturesHttpBean? = bean.features
        Logger2.info("syncFeatures")
        val featureDao: Dao<Feature, Any> = dbHelper.getDao(Feature::class.java)
        val featureRepository = FeatureRepository(featureDao)
        // Every active feature is first marked inactive with a fresh last_modified_date, so a
        // feature the response omits ends up inactive. This also runs when features is null, which
        // leaves all features inactive.
        val builder = featureDao.updateBuilder()
        builder.updateColumnValue("active", false)
        builder.updateColumnValue("last_modified_date", Clock.now().toString())
        builder.where().eq("active", true)
        builder.update()
        // Features is reloaded only inside this branch. With null features the in-memory Features
        // is not reloaded here, even though the table was just changed.
        if (features != null) {
            featureRepository.runInBatch {
                featureRepository.synchronize(features)
                Features.reload(dbHelper)
            }
            Logger2.info("finish syncFeatures")
        }
        // Placed after the policy and feature reloads above. A second ForceCompanyItemsPolicy
        // instance is then built to supply the domains and apply the changes.
        if (ForceCompanyItemsPolicy().isValid()) {
            Logger2.info("forceCompanyItemsIntoProfileIfNeeded")
            val policy = ForceCompanyItemsPolicy()
            val domainList = policy.domains
            if (domainList.size != 0) {
                val manager = SecureItemManager(dbHelper)
                val sidaDao: Dao<SecureItemData, Any> = dbHelper.getDao(SecureItemData::class.java)
                for (domain in domainList) {
                    domain!!
                    // Read for each domain. Without an organization profile the SecureItem query
                    // is skipped, but the SecureItemData query below still runs for that domain.
                    val organizationProfile = Profiles.organizationProfile
                    val items: List<SecureItem>? = if (organizationProfile != null) {
                        try {
                            val queryBuilder = manager.dao.queryBuilder()
                            val where = queryBuilder.where()
                            where.and(
                                    where.eq("active", true).and().eq("ea", false).and()
                                            .like("login_url", "%$domain%"),
                                    where.eq("profile_id", organizationProfile.name).or()
                                            .isNotNull("folder_id"))
                            @Suppress("UNCHECKED_CAST")
                            (queryBuilder.query() as List<SecureItem>)
                        } catch (e: SQLException) {
                            // SQL errors are rewrapped as DataException, which ends the whole
                            // sync.
                            throw DataException(e)
                        }
                    } else null
                    if (items?.isNotEmpty() == true) {
                        Logger2.info("forceCompanyItemsIntoProfile: checking " + items.size + " SI with domain " + domain + " ")
                        // Counts the items the policy changed. An item for which applyToItem
                        // returns true is saved and adds 1, so five items with two changed log 2.
                        val success = items.map { item ->
                            if (policy.applyToItem(item, null)) {
                                manager.update(item)
                                return@map 1
                            }
                            return@map 0
                        }
                            .sum()
                        Logger2.info("finish forceCompanyItemsIntoProfile, policy applied to " + success + " items")
                    }
                    // Second pass over item data rows: active "username" fields whose value
                    // contains the domain. This query has no organization-profile condition.
                    val dataItems: List<SecureItemData>? = try {
                        val queryBuilder = sidaDao.queryBuilder()
                        queryBuilder.where().eq("active", true).and().eq("identifier", "username").and()
                                .like("value", "%$domain%")
                        sidaDao.query(queryBuilder.prepare())
                    } catch (e: Exception) {
                        throw DataException(e)
                    }
                    if (dataItems?.isNotEmpty() == true) {
                        Logger2.info("forceCompanyItemsIntoProfile: checking " + dataItems.size + " SID with domain " + domain)
                        val success = dataItems.map { item ->
                            if (item.secureItem != null) {
                                val properties = SecureItemProperties()
                                properties.setString("username", item.value)
                                if (policy.applyToItem(item.secureItem!!, properties)) {
                                    manager.update(item.secureItem)
                                    return@map 1
                                }
                            }
                            return@map 0
                        }
                            .sum()
                        Logger2.info("finish forceCompanyItemsIntoProfile, policy applied to " + success + " items")
                    }
                }
            }
        }
        val removeCompanyItemsPolicy = RemoveCompanyItemsPolicy()
        if (removeCompanyItemsPolicy.isValid()) {
            Logger2.info("deactivateProfileItems")
            // With either business feature active, only inactive organizations that have a role
            // are processed. Otherwise every organization with a role is, so losing both business
            // features deactivates the profile items of all role-holding organizations.
            val anyFeaturesActive = Features.isAnyActive(
                    Feature.Identifier.BUSINESS_STANDARD, Feature.Identifier.BUSINESS_ADVANCED)
            val organizationsDao: Dao<Organization, Any> = dbHelper.getDao(Organization::class.java)
            val organizations: List<Organization>? = if (anyFeaturesActive) {
                try {
                    organizationsDao.queryBuilder().where().eq("active", false).and().isNotNull("role").query()
                } catch (e: SQLException) {
                    throw DataException(e)
                }
            } else {
                try {
                    organizationsDao.queryBuilder().where().isNotNull("role").query()
                } catch (e: SQLException) {
                    throw DataException(e)
                }
            }
            if (organizations?.isNotEmpty() == true) {
                // All deactivations run inside one callBatchTasks on the organization DAO.
                organizationsDao.callBatchTasks {
                    val secureItemManager = SecureItemManager(dbHelper)
                    for (organizationInDb in organizations) {
                        secureItemManager.deactivateProfileItems(organizationInDb)
                    }
                }
                Logger2.info("finish deactivateProfileItems")
            }
        }
        val policy = Policies.get(Policy.Identifier.DEVICE_SYNC)
        // An explicit DEVICE_SYNC policy overrides the feature: the value "true" in any letter
        // case enables, and any other text disables. Without the policy, the
        // SYNCHRONIZE_DATA_ACROSS_DEVICES feature decides.
        val deviceSyncEnabled = if (policy != null) java.lang.Boolean.parseBoolean(policy.policyValue) else Features.isActive(Feature.Identifier.SYNCHRONIZE_DATA_ACROSS_DEVICES)
        if (deviceSyncEnabled) {
            val settingsRepository = SettingsRepository(dbHelper)
            val value = settingsRepository.getSetting("enableStorageCloudBackup")
            // The request is sent only while the setting is absent or not "true". The setting is
            // written only after the request succeeds, so a failed request is sent again on a
            // later sync. When an account is present, the account step below rewrites the same
            // setting from account.isSynchronize.
            if (value == null || !java.lang.Boolean.parseBoolean(value.value)) {
                val request = StorageRegionHttpPost(true, MemoryStore.INSTANCE.EMAIL, MemoryStore.INSTANCE.INSTALLATION_UUID)
                try {
                    apiV5.patchStorageRegion(request)
                    settingsRepository.saveSetting("enableStorageCloudBackup", "true")
                } catch (e: ApiErrorException) {
                    // ApiErrorException is logged only when log() says so and does not stop sync.
                    // Other exceptions from the request propagate.
                    if (e.log()) {
                        Logger2.error(e)
                    }
                }
            }
        }
        val sitesHashMap = bean.sites
        val recommendedSites = bean.recommendedSites
        Logger2.info("syncSitesAndRecommendedSites")
        val r = SecureItemShareDao(dbHelper, 1)
        // Regular sites are imported with false and recommended sites with true, before the check
        // below reads what was stored.
        r.importSiteImages(sitesHashMap, false)
        r.importSiteImages(recommendedSites, true)
        val siteDao = r.dao
        // A failed query is logged and treated as empty, which triggers the re-fetch below.
        val recommendedSitesInDb: List<*> = try {
            val queryBuilder = siteDao.queryBuilder()
            val where = queryBuilder.where()
            where.eq("recommended", true).and().eq("active", true)
            queryBuilder.orderBy("order", true)
            siteDao.query(queryBuilder.prepare())
        } catch (e: SQLException) {
            Logger2.error(e)
            Collections.emptyList<Any>()
        }
        // If no active recommended site exists after the import, for example because the response
        // carried none, a second request fetches only recommended sites and imports them the same
        // way. A failure of that request propagates out of sync.
        if (recommendedSitesInDb.isEmpty()) {
            Logger2.warn("recommendedSitesInDb are empty, re-sync")
            val call: Call<ServerResponseHttpBean> = apiV5.retrofit.create(SyncApi::class.java)
                    .get(apiV5.getLinks().sync + "?only=recommended_sites")
            val recommendedSitesInServer = apiV5.execute(call)!!.recommendedSites
            r.importSiteImages(recommendedSitesInServer, true)
        }
        Logger2.info("finish syncSitesAndRecommendedSites")
        val storageRegions = bean.storageRegions
        // Regions are matched by uuid, and unknown uuids get a new StorageRegion. Stored regions
        // missing from the response are left as they are. A null or empty list skips the step.
        if (storageRegions != null && storageRegions.isNotEmpty()) {
            val dao = StorageRegionRepository(dbHelper)
            val storageRegionsInDb = dao.getAll()
            val storageRegionHashMap = storageRegionsInDb.associateBy { it.uuid }.toMutableMap()
            dao.runInBatch {
                for (storageRegionBean in storageRegions) {
                    val storageRegion = storageRegionHashMap.remove(storageRegionBean.uuid) ?: StorageRegion()
                    storageRegion.update(storageRegionBean)
                    dao.createOrUpdate(storageRegion)
                }
            }
        }
        Logger2.info("finish syncStorageRegions")
        val devices = bean.devices
        Logger2.info("syncDevices")
        val deviceDao = DeviceDao(dbHelper)
        val deviceByUuidInDb = deviceDao.getAll().associateBy { it.uuid }.toMutableMap()
        val deviceMap = LinkedHashMap<String, DeviceHttpBean>()
        // Devices are first reduced to one per installation uuid, keeping the bean with the latest
        // lastModifiedDate. Beans without an installation are dropped. Two beans for one
        // installation modified at 100 and 200 ms leave only the 200 one; equal times keep the
        // first seen.
        for (device in devices) {
            if (device.installation != null) {
                val deviceInMap = deviceMap[device.installation.uuid]
                if (deviceInMap == null) {
                    deviceMap[device.installation.uuid] = device
                } else if (device.lastModifiedDate.millis > deviceInMap.lastModifiedDate.millis) {
                    deviceMap.remove(device.uuid)
                    deviceMap[device.installation.uuid] = device
                }
            }
        }
        deviceDao.runInBatch {
            for (deviceBean in deviceMap.values) {
                // Matched by device uuid, and unknown uuids get a new Device. Stored devices not
                // in the map are left untouched.
                val device = deviceByUuidInDb.remove(deviceBean.uuid) ?: Device()
                device.update(deviceBean)
                deviceDao.insertOrUpdate(device)
            }
        }
        Logger2.info("finish syncDevices")
        val account = bean.account
        // The account steps run only when the response has an account. syncUserInfo runs first,
        // and its AccountDisabledException skips the subscription, settings and backup steps and
        // every step after them.
        if (account != null) {
            syncUserInfo(account)
            run {
                Logger2.info("syncUserSubscription")
                val subscriptionHttpBean = account.subscription
                if (subscriptionHttpBean != null) {
                    val dao = SubscriptionDao(dbHelper)
                    // Looked up by the session email from MemoryStore, not by the account's email.
                    val userSubscription: UserSubscription? = dao.dao.queryBuilder().where()
                            .eq("email", MemoryStore.INSTANCE.EMAIL).queryForFirst()
                    val subscriptionLevel = subscriptionHttpBean.subscriptionLevel

                    if (userSubscription == null) {
                        val newSubscription = UserSubscription()
                        newSubscription.setCreatedDate(subscriptionHttpBean.createdDate)
                        newSubscription.setLastModifiedDate(subscriptionHttpBean.lastModifiedDate)
                        newSubscription.setDescription(subscriptionLevel.description)
                        newSubscription.setDuration(subscriptionLevel.duration)
                        newSubscription.setEmail(MemoryStore.INSTANCE.EMAIL)
                        newSubscription.setExpirationDate(subscriptionHttpBean.expirationDate)
                        newSubscription.setUserDisplayName(subscriptionLevel.userDisplayName)
                        newSubscription.setMultiuser(subscriptionLevel.isMultiuser)
                        newSubscription.setNextValidationDate(subscriptionHttpBean.nextValidationDate)
                        dao.create(newSubscription)
                    } else {
                        var updateAll = false
                        // The stored row is overwritten unless it has a known type (not EMPTY or
                        // UNKNOWN), a last-modified date, and that date is not before the
                        // server's. Stored 10:00 with server 09:00 keeps the row; stored 09:00
                        // with server 10:00 overwrites it. createdDate is never rewritten on an
                        // existing row.
                        if (userSubscription.getType() != SubscriptionType.EMPTY && userSubscription.getType() != SubscriptionType.UNKNOWN && userSubscription.getLastModifiedDate() != null) {
                            if (!userSubscription.getLastModifiedDate()!!.isBefore(subscriptionHttpBean.lastModifiedDate)) {
                                updateAll = true
                            }
                        }
                        if (!updateAll) {
                            userSubscription.setLastModifiedDate(subscriptionHttpBean.lastModifiedDate)
                            userSubscription.setDescription(subscriptionLevel.description)
                            userSubscription.setDuration(subscriptionLevel.duration)
                            userSubscription.setEmail(MemoryStore.INSTANCE.EMAIL)
                            userSubscription.setExpirationDate(subscriptionHttpBean.expirationDate)
                            userSubscription.setUserDisplayName(subscriptionLevel.userDisplayName)
                            userSubscription.setMultiuser(subscriptionLevel.isMultiuser)
                            userSubscription.setNextValidationDate(subscriptionHttpBean.nextValidationDate)
                            dao.update(userSubscription)
                        }
                    }
                    Logger2.info("finish syncUserSubscription")
                }
            }
            run {
                Logger2.info("syncSettings")
                val settingsRepository = SettingsRepository(dbHelper)
                val configurationRepository: ConfigurationRepository = ConfigurationRepository(nonSecureDbHelper)
                // Country is written only once, so later syncs keep the first stored code.
                if (settingsRepository.getSetting("country") == null) {
                    settingsRepository.saveSetting("country", account.country.code)
                }
                // Both flags are rewritten as text on every sync.
                settingsRepository.saveSetting("public_key_requires_update", Objects.toString(account.isPublicKeyRequiresUpdate))
                settingsRepository.saveSetting("master_password_change_required", Objects.toString(account.isMasterPasswordChangeRequired))
                val installationsHttpBean = account.installation
                // Channel URLs are stored only when the installation has a channel.
                // forgot_password_url goes to the non-secure configuration under a fixed
                // install-wide key rather than under the user's email.
                if (installationsHttpBean?.channel != null) {
                    val channel = installationsHttpBean.channel
                    settingsRepository.saveSetting("start_page_url", channel.startPageUrl)
                    settingsRepository.saveSetting("search_provider_url", channel.searchProviderUrl)
                    settingsRepository.saveSetting("support_url", channel.supportUrl)
                    configurationRepository.upsertConfiguration("defaults@local.install", "forgot_password_url", channel.forgotPasswordUrl)
                }
                val isMarketingEmailOptInRequiredConfig = configurationRepository.findConfiguration(MemoryStore.INSTANCE.EMAIL, "marketing_email_opt_in_required")
                // The opt-in flag is refreshed only while the stored value for this email parses
                // as true. Once it is stored as false or is absent, this step never changes it.
                if (isMarketingEmailOptInRequiredConfig != null && java.lang.Boolean.parseBoolean(isMarketingEmailOptInRequiredConfig.value)) {
                    configurationRepository.upsertConfiguration(MemoryStore.INSTANCE.EMAIL, "marketing_email_opt_in_required", Objects.toString(account.isMarketingEmailOptInRequired))
                }
                Logger2.info("finish syncSettings")
            }
            run {
                val synchronize = account.isSynchronize
                Logger2.info("syncStorageBackup")
                val settingsRepository = SettingsRepository(dbHelper)
                // Written on every sync with an account, so this value replaces the one saved by
                // the device-sync request above.
                settingsRepository.saveSetting("enableStorageCloudBackup", synchronize.toString())
                Logger2.info("finish syncStorageBackup")
            }
        }
        val equivalentDomainsDao = EquivalentDomainsDao(dbHelper)
        val globalEquivalentDomainsCount = try {
            equivalentDomainsDao.dao.queryBuilder().where().eq("active", true).and()
                    .eq("type", EquivalentDomainsType.GLOBAL).countOf()
        } catch (e: SQLException) {
            throw DataException(e)
        }
        // Global equivalent domains are loaded from the context only when no active GLOBAL row
        // exists.
        if (globalEquivalentDomainsCount <= 0L) {
            equivalentDomainsDao.syncGlobalEquivalentDomains(context)
        }
        val keyValueDao: Dao<KeyValue, Any> = dbHelper.getDao(KeyValue::class.java)
        CipherService()
        val component = App.appComponent()
        val cipherService = component.cipherServiceProvider.get()
        val keyStore = component.userPrefsDataStoreProvider.get()
        val deleteKeyValue: KeyValue? = try {
            keyValueDao.queryBuilder().where()
                    .idEq("recycle_bin_delete_after_days")
                    .and()
                    .eq("active", true).queryForFirst()
        } catch (e: SQLException) {
            throw DataException(e)
        }
        val value: String? = deleteKeyValue?.value
        // A blank or missing stored value means 180 days. 180 days converts to 259,200 minutes,
        // and a stored "30" gives 43,200. deleteAfterDate is now minus that span, because the
        // period is added with scalar -1.
        val deleteAfterDays = if (StringUtils.isTrimmedEmpty(value)) 180 else value!!.toInt()
        val deleteAfterMinutes = TimeUnit.MINUTES.convert(deleteAfterDays.toLong(), TimeUnit.DAYS).toInt()
        val deleteAfterDate = DateTime()
                .withPeriodAdded(Period.minutes(deleteAfterMinutes), -1)
        val recoverDao: Dao<RecoverSecureItem, Any> = dbHelper.getDao(RecoverSecureItem::class.java)
        val recoverRepository = RecoverSecureItemRepository(recoverDao)
        try {
            val items: List<RecoverSecureItem>? = try {
                recoverDao.queryBuilder().where().eq("active", true).query()
            } catch (e: SQLException) {
                throw DataException(e)
            }
            if (items != null) {
                recoverRepository.runInBatch {
                    for (item in items) {
                        // Active recycle-bin entries last modified strictly before the cutoff are
                        // deleted in one batch, and entries exactly at the cutoff stay. Any
                        // failure here, including a DataException, is wrapped again in
                        // DataException.
                        if (item.lastModifiedDate.isBefore(deleteAfterDate)) {
                            recoverRepository.delete(item)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            throw DataException(e)
        }
        // Runs last, so everything above is already stored when this throws. When no v6 user
        // exists and the account has pb6AuthenticationEnabled, RequestPasswordException ends the
        // sync.
        if (authV6Store.user == null) {
            val accountHttpBean = bean.account
            if (accountHttpBean != null && accountHttpBean.pb6AuthenticationEnabled) {
                throw RequestPasswordException("Password is required to migrate to v6")
            }
        }
    }

    /**
     * Creates a user row when none matches the response email, but the new row is built with the
     * session email from MemoryStore. The row is then updated only if it has no last-modified
     * date, an older one, or no uuid.
     */
    suspend fun syncUserInfo(userInfoHttpBean: AccountHttpBean) {
        Logger2.info("syncUserInfo")
        val dao = UserInfoRepository(dbHelper)
        var userInfo = dao.findByEmail(userInfoHttpBean.email)
        if (userInfo == null) {
            userInfo = UserInfo(MemoryStore.INSTANCE.EMAIL)
            dao.insert(userInfo)
        }
        val lastModifiedDate = userInfo.getLastModifiedDate()
        // Stored 09:00 with server 10:00 updates; stored 10:00 with server 10:00 skips, unless the
        // uuid is missing. When the update is skipped, the enabled check below is skipped too.
        if (lastModifiedDate == null || lastModifiedDate.isBefore(userInfoHttpBean.lastModifiedDate) || userInfo.getUuid() == null) {
            userInfo.setFirstName(userInfoHttpBean.firstName)
            userInfo.setLastName(userInfoHttpBean.lastName)
            userInfo.setEmail(userInfoHttpBean.email)

            userInfo.setPhone(userInfoHttpBean.phone)
            userInfo.setUuid(userInfoHttpBean.uuid)
            userInfo.setMultiFactorAuthentication(userInfoHttpBean.isMultiFactorAuthentication)
            userInfo.setLastModifiedDate(userInfoHttpBean.lastModifiedDate)

            // Resolved against the active regions that sync stored just before. An unknown or
            // inactive uuid passes null to setStorageRegionUuid.
            if (userInfoHttpBean.storageRegion != null && userInfoHttpBean.storageRegion.uuid != null) {
                val storageRegionDao: Dao<StorageRegion, Any> = dbHelper.getDao(StorageRegion::class.java)
                val uuid: String = userInfoHttpBean.storageRegion.uuid
                val storageRegion: StorageRegion? = try {
                    storageRegionDao.queryBuilder().where().eq("uuid", uuid)
                            .and().eq("active", true).queryForFirst()
                } catch (e: Exception) {
                    throw DataException(e)
                }
                userInfo.setStorageRegionUuid(storageRegion)
            }
            userInfoHttpBean.subscription?.let { userInfo.setSubscription(it.subscriptionLevel.description) }
            dao.update(userInfo)
            // A missing enabled value counts as disabled: "False" is stored and
            // AccountDisabledException is thrown after the user row has been saved.
            val enabled: Boolean = userInfoHttpBean.enabled ?: false
            KeyValueStore(dbHelper).saveStringValue("account_enabled", if (enabled) "True" else "False")
            if (!enabled) {
                throw AccountDisabledException(context)
            }
        }
        // With v6 enabled, the migration state is written to the store's preferences as text and
        // the store is refreshed before the master-password check runs.
        if (authV6Store.isV6Enabled()) {
            Logger2.info("account.pb6MigrationState: " + userInfoHttpBean.pb6MigrationState)
            val migrationStatus = userInfoHttpBean.pb6MigrationState
            val store = authV6Store as AuthV6StoreImpl
            store.prefs.edit().putString("pb6_migration_status", migrationStatus.toString()).apply()
            store.refresh()
            val masterPasswordChangeDateOnV5 = userInfoHttpBean.masterPasswordChangeDate
            checkMPChangedOnV6(masterPasswordChangeDateOnV5)
        }
        Logger2.info("finish syncUserInfo")
    }

    /**
     * Compares the server's v5 master-password change date with the stored one, and calls the
     * server only when a stored date exists and differs. The stored date is updated on every exit
     * except a failed request, a missing v6 user or a thrown MasterPasswordUpdatedException, so
     * those cases check again next time.
     */
    private suspend fun checkMPChangedOnV6(masterPasswordChangeDateOnV5: String) {
        // Check if mp updated on v6
        val keyValueStore = KeyValueStore(dbHelper)
        val dbMasterPasswordChangeDate = keyValueStore.getKeyValue("master_password_change_date")
        val dbMasterPasswordChangeDateString = dbMasterPasswordChangeDate?.value
        Logger2.info("server master_password_change_date: %s, local master_password_change_date: %s", masterPasswordChangeDateOnV5, dbMasterPasswordChangeDateString)
        // On the first run there is no stored date, so the server date is stored as a baseline
        // without any server call.
        if (dbMasterPasswordChangeDateString == null || dbMasterPasswordChangeDateString == masterPasswordChangeDateOnV5) {
            keyValueStore.saveStringValue("master_password_change_date", masterPasswordChangeDateOnV5)
            return
        }
        val email = MemoryStore.INSTANCE.EMAIL
        // A failed request returns without storing the date, so the check repeats on the next sync.
        val v5AccountData = try {
            apiV5.checkAccountV6(email)
        } catch (e: Exception) {
            Logger2.report(e)
            return
        }
        // Only the entry with exactly the session email counts. A null response or a null account
        // list is treated as not found.
        val serverAccountDataOnV6 = v5AccountData?.accounts?.firstOrNull { account ->
            account.email == email
        }
        // A missing account or NOT_EXISTS means there is no v6 account: the date is stored and no
        // password check happens.
        if (serverAccountDataOnV6 == null || serverAccountDataOnV6.status == AccountStatus.NOT_EXISTS) {
            Logger2.warn("Account not found, email: " + email)
            keyValueStore.saveStringValue("master_password_change_date", masterPasswordChangeDateOnV5)
            return
        }
        val currentUser = authV6Store.user ?: return
        val localMpVersionOnV6 = currentUser.mpVersion
        val serverMpVersionOnV6 = serverAccountDataOnV6.masterPasswordVersion
        Logger2.info("local mp_version v6: " + localMpVersionOnV6 + ", server mp_version v6: " +
                serverMpVersionOnV6)
        // A version mismatch or a missing server version asks the use case to resolve it, for
        // example attempt(3, 4) for local 3 and server 4. A failed result is logged and becomes
        // MasterPasswordUpdatedException; a success falls through.
        if (serverMpVersionOnV6 == null || localMpVersionOnV6 != serverMpVersionOnV6) {
            val result = confirmPasswordViaMpTableUseCase.attempt(localMpVersionOnV6, serverMpVersionOnV6)
            val error = result.exceptionOrNull()
            if (error != null) {
                Logger2.error(error)
                throw MasterPasswordUpdatedException("Password updated on v6", true)
            }
        }
        // Reached when the versions match or the confirmation succeeded. The server's
        // change-required flag is applied before the date is stored.
        authV6Store.setMpChangeRequired(serverAccountDataOnV6.masterPasswordChangeRequired)
        keyValueStore.saveStringValue("master_password_change_date", masterPasswordChangeDateOnV5)
    }

    /**
     * Replaces all stored policies: every row is deleted first, then the non-null entries are
     * created. A null array, or one holding only nulls, leaves no policies. sync calls this inside
     * the organization batch.
     */
    fun syncPolicies(policyJson: Array<PolicyJson?>?) {
        Logger2.info("syncPolicies")
        val dbHelper = dbHelper
        val policyDao: Dao<Policy, Any> = dbHelper.getDao(Policy::class.java)
        val policyRepository = PolicyRepository(policyDao)
        try {
            policyDao.deleteBuilder().delete()
        } catch (e: SQLException) {
            throw DataException(e)
        }
        if (policyJson == null) {
            Logger2.info("finish syncPolicies: policyJson is null")
            Policies.reload(dbHelper)
        } else {
            policyRepository.runInBatch {
                for (json in policyJson) {
                    if (json != null) {
                        policyRepository.create(Policy(json))
                    }
                }
                // Reloaded inside the batch after the inserts, so the in-memory Policies reflects
                // the new rows.
                Policies.reload(dbHelper)
            }
            Logger2.info("finish syncPolicies")
        }
    }
}
