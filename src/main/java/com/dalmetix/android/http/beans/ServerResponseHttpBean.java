/*
 * Each JSON key is mapped onto a private field through its SerializedName, and a key the answer
 * lacks leaves that field null. The getters return the fields as parsed, so callers must
 * null-check them. The one exception is getDevices, which never returns null. The error envelope
 * and throwErrorIfNeeded come from ServerResponse, so a caller can check for failure before
 * reading any part.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;
import com.dalmetix.android.http.response.SharesResponse;
import com.dalmetix.android.v6.model.UserV6;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.List;

/**
 * The common answer of the v5 API: the links document, the account, the sync payload and the
 * sign-in exchange. Each call fills only the parts it concerns.
 */
public class ServerResponseHttpBean extends ServerResponse {

    @SerializedName("links")
    private LinksHttpBean links;

    @SerializedName("account")
    private AccountHttpBean account;

    /**
     * The key is "accounts", and it holds a list of AccountResponseV5 rather than the
     * AccountHttpBean used for "account".
     */
    @SerializedName("accounts")
    private List<AccountResponseV5> accounts;

    @SerializedName("srp")
    private SrpHttpBean srp;

    @SerializedName("server_public_key")
    private String serverPublicKey;

    /**
     * The "user" key is read as the v6 user model.
     */
    @SerializedName("user")
    private UserV6 userV6;

    @SerializedName("file")
    private FileHttpBean fileHttpBean;

    @SerializedName("secure_file")
    private SecureFileJson secureFile;

    @SerializedName("configuration")
    private ConfigurationJson configuration;

    @SerializedName("languages")
    private LanguageHttpBean[] languages;

    @SerializedName("countries")
    private CountryHttpBean[] countries;

    @SerializedName("site_domains")
    private SiteDomainHttpBean[] siteDomains;

    @SerializedName("sites")
    private SiteHttpBean[] sites;

    @SerializedName("recommended_sites")
    private SiteHttpBean[] recommendedSites;

    /**
     * Regions are read as plain BaseHttpBean, with no type of their own.
     */
    @SerializedName("storage_regions")
    private BaseHttpBean[] storageRegions;

    @SerializedName("devices")
    private DeviceHttpBean[] devices;

    @SerializedName("organizations")
    private OrganizationJson[] organizations;

    @SerializedName("features")
    private FeaturesHttpBean features;

    /**
     * Uses the nested type from SharesResponse. Its getters return empty arrays in place of null,
     * but the object itself can still be null here.
     */
    @SerializedName("shares")
    private SharesResponse.Shares shares;

    @SerializedName("now")
    private DateTime now;

    @SerializedName("next_mobile_sync")
    private DateTime nextMobileSync;

    public LinksHttpBean getLinks() {
        return links;
    }

    public AccountHttpBean getAccount() {
        return account;
    }

    /**
     * Null when the answer has no "accounts" key.
     */
    public List<AccountResponseV5> getAccounts() {
        return accounts;
    }

    public SrpHttpBean getSrp() {
        return srp;
    }

    public String getServerPublicKey() {
        return serverPublicKey;
    }

    public UserV6 getUserV6() {
        return userV6;
    }

    public FileHttpBean getFileHttpBean() {
        return fileHttpBean;
    }

    public SecureFileJson getSecureFile() {
        return secureFile;
    }

    public ConfigurationJson getConfiguration() {
        return configuration;
    }

    public LanguageHttpBean[] getLanguages() {
        return languages;
    }

    public CountryHttpBean[] getCountries() {
        return countries;
    }

    public SiteDomainHttpBean[] getSiteDomains() {
        return siteDomains;
    }

    public SiteHttpBean[] getSites() {
        return sites;
    }

    public SiteHttpBean[] getRecommendedSites() {
        return recommendedSites;
    }

    public BaseHttpBean[] getStorageRegions() {
        return storageRegions;
    }

    public DeviceHttpBean[] getDevices() {
        // Returns a new empty array when "devices" was absent, so callers can loop over it without
        // a null check.
        return devices == null ? new DeviceHttpBean[0] : devices;
    }

    public OrganizationJson[] getOrganizations() {
        return organizations;
    }

    public FeaturesHttpBean getFeatures() {
        return features;
    }

    public SharesResponse.Shares getShares() {
        return shares;
    }

    public DateTime getNow() {
        return now;
    }

    public DateTime getNextMobileSync() {
        return nextMobileSync;
    }
}
