/*
 * Maps a JSON object of named links into 28 immutable string fields, one per key such as account,
 * login or sync; a field is null when its key is absent. Values are set once through the
 * 28-argument constructor, which the mask constructor and the no-argument constructor feed; the
 * no-argument constructor nulls every argument. equals, hashCode and toString all walk the fields
 * in constructor order. A new field must therefore be added to the constructor, to the mask
 * constructor with the next bit, to the no-argument mask, and to equals, hashCode and toString.
 */
package com.dalmetix.android.http.beans;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.MessageBuilder;
import unnamed.MessageFormatter;
import unnamed.ObjectChecks;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class LinksHttpBean {

    /**
     * Every field is final and assigned only in the 28-argument constructor, so no method changes
     * it afterwards; Gson still writes the values from the keys named in each SerializedName.
     */
    @SerializedName("account")
    private final String account;
    /**
     * The Java names spell TwoStep where the keys say 2step; reading goes by the annotation text,
     * so renaming these fields changes nothing in the JSON.
     */
    @SerializedName("account_2step")
    private final String accountTwoStep;

    @SerializedName("account_2step_auth")
    private final String accountTwoStepAuth;

    @SerializedName("account_2step_sms_send")
    private final String accountTwoStepSmsSend;

    @SerializedName("account_check")
    private final String accountCheck;

    /**
     * accountCreate is declared here but comes last in the constructor, equals, hashCode and
     * toString, because positions in those follow constructor order, not declaration order.
     */
    @SerializedName("account_create")
    private final String accountCreate;

    @SerializedName("account_recovery_key")
    private final String accountRecoveryKey;

    /**
     * accountSite and accountPassword have no getter, and neither do event, mobileApp,
     * subscriptionLevel or srp. Outside this class their values show only through equals, hashCode
     * and toString.
     */
    @SerializedName("account_site")
    private final String accountSite;

    @SerializedName("account_password")
    private final String accountPassword;

    @SerializedName("change")
    private final String change;

    @SerializedName("check")
    private final String check;

    @SerializedName("device")
    private final String device;

    @SerializedName("event")
    private final String event;

    @SerializedName("installation")
    private final String installation;

    @SerializedName("login")
    private final String login;

    @SerializedName("mobile_app")
    private final String mobileApp;

    @SerializedName("secure_file")
    private final String secureFile;

    @SerializedName("share")
    private final String share;

    @SerializedName("share_batch")
    private final String shareBatch;

    @SerializedName("site")
    private final String site;

    @SerializedName("subscription_level")
    private final String subscriptionLevel;

    @SerializedName("subscription_validate_android")
    private final String subscriptionValidateAndroid;

    /**
     * The field name srp differs from its key account_secure_remote_password; the key, not the
     * name, decides what is read.
     */
    @SerializedName("account_secure_remote_password")
    private final String srp;

    @SerializedName("storage_region")
    private final String storageRegion;

    @SerializedName("sync")
    private final String sync;

    @SerializedName("verification")
    private final String verification;

    @SerializedName("organization_account")
    private final String organizationAccount;

    @SerializedName("organization_group")
    private final String organizationGroup;

    /**
     * Compares all 28 fields pair by pair in constructor order and returns false at the first
     * mismatch, so two beans are equal only when every link matches. This keeps equals consistent
     * with hashCode, which uses the same fields.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so this test also rejects a null argument.
        if (!(other instanceof LinksHttpBean)) {
            return false;
        }
        LinksHttpBean linksHttpBean = (LinksHttpBean) other;
        // Whether two null fields count as equal is decided by ObjectChecks.areEqual; both beans'
        // fields are read directly rather than through getters.
        if (!ObjectChecks.areEqual(this.account, linksHttpBean.account)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.accountTwoStep, linksHttpBean.accountTwoStep)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.accountTwoStepAuth, linksHttpBean.accountTwoStepAuth)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.accountTwoStepSmsSend, linksHttpBean.accountTwoStepSmsSend)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.accountCheck, linksHttpBean.accountCheck)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.accountRecoveryKey, linksHttpBean.accountRecoveryKey)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.accountSite, linksHttpBean.accountSite)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.accountPassword, linksHttpBean.accountPassword)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.change, linksHttpBean.change)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.check, linksHttpBean.check)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.device, linksHttpBean.device)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.event, linksHttpBean.event)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.installation, linksHttpBean.installation)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.login, linksHttpBean.login)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.mobileApp, linksHttpBean.mobileApp)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.secureFile, linksHttpBean.secureFile)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.share, linksHttpBean.share)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.shareBatch, linksHttpBean.shareBatch)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.site, linksHttpBean.site)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.subscriptionLevel, linksHttpBean.subscriptionLevel)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.subscriptionValidateAndroid, linksHttpBean.subscriptionValidateAndroid)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.storageRegion, linksHttpBean.storageRegion)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.sync, linksHttpBean.sync)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.verification, linksHttpBean.verification)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.organizationAccount, linksHttpBean.organizationAccount)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.organizationGroup, linksHttpBean.organizationGroup)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.srp, linksHttpBean.srp)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.accountCreate, linksHttpBean.accountCreate)) {
            return false;
        }
        // Reached only when all 28 comparisons have matched.
        return true;
    }

    /**
     * Folds the fields in constructor order as result = (result + h) * 31, where h is the field's
     * hash or 0 for null. The last field, accountCreate, is added without the final multiply.
     */
    @Override
    public final int hashCode() {
        // Each field is read once into a local of the same name, which shadows the field for the
        // rest of the method.
        String account = this.account;
        // i starts at 0, so a null accountCreate adds nothing at the end.
        int i = 0;
        // Worked case: with only srp set to "a" (hash 97), result stays 0 through the first 26
        // fields and becomes 97 * 31 = 3007 after srp. The method then returns 3007 + 0 = 3007,
        // and an all-null bean hashes to 0.
        int result = (account == null ? 0 : account.hashCode()) * 31;
        String accountTwoStep = this.accountTwoStep;
        // Over a long chain the products overflow int and wrap around silently, so the hash may be
        // negative.
        result = (result + (accountTwoStep == null ? 0 : accountTwoStep.hashCode())) * 31;
        String accountTwoStepAuth = this.accountTwoStepAuth;
        result = (result + (accountTwoStepAuth == null ? 0 : accountTwoStepAuth.hashCode())) * 31;
        String accountTwoStepSmsSend = this.accountTwoStepSmsSend;
        result = (result + (accountTwoStepSmsSend == null ? 0 : accountTwoStepSmsSend.hashCode())) * 31;
        String accountCheck = this.accountCheck;
        result = (result + (accountCheck == null ? 0 : accountCheck.hashCode())) * 31;
        String accountRecoveryKey = this.accountRecoveryKey;
        result = (result + (accountRecoveryKey == null ? 0 : accountRecoveryKey.hashCode())) * 31;
        String accountSite = this.accountSite;
        result = (result + (accountSite == null ? 0 : accountSite.hashCode())) * 31;
        String accountPassword = this.accountPassword;
        result = (result + (accountPassword == null ? 0 : accountPassword.hashCode())) * 31;
        String change = this.change;
        result = (result + (change == null ? 0 : change.hashCode())) * 31;
        String check = this.check;
        result = (result + (check == null ? 0 : check.hashCode())) * 31;
        String device = this.device;
        result = (result + (device == null ? 0 : device.hashCode())) * 31;
        String event = this.event;
        result = (result + (event == null ? 0 : event.hashCode())) * 31;
        String installation = this.installation;
        result = (result + (installation == null ? 0 : installation.hashCode())) * 31;
        String login = this.login;
        result = (result + (login == null ? 0 : login.hashCode())) * 31;
        String mobileApp = this.mobileApp;
        result = (result + (mobileApp == null ? 0 : mobileApp.hashCode())) * 31;
        String secureFile = this.secureFile;
        result = (result + (secureFile == null ? 0 : secureFile.hashCode())) * 31;
        String share = this.share;
        result = (result + (share == null ? 0 : share.hashCode())) * 31;
        String shareBatch = this.shareBatch;
        result = (result + (shareBatch == null ? 0 : shareBatch.hashCode())) * 31;
        String site = this.site;
        result = (result + (site == null ? 0 : site.hashCode())) * 31;
        String subscriptionLevel = this.subscriptionLevel;
        result = (result + (subscriptionLevel == null ? 0 : subscriptionLevel.hashCode())) * 31;
        String subscriptionValidateAndroid = this.subscriptionValidateAndroid;
        result = (result + (subscriptionValidateAndroid == null ? 0 : subscriptionValidateAndroid.hashCode())) * 31;
        String storageRegion = this.storageRegion;
        result = (result + (storageRegion == null ? 0 : storageRegion.hashCode())) * 31;
        String sync = this.sync;
        result = (result + (sync == null ? 0 : sync.hashCode())) * 31;
        String verification = this.verification;
        result = (result + (verification == null ? 0 : verification.hashCode())) * 31;
        String organizationAccount = this.organizationAccount;
        result = (result + (organizationAccount == null ? 0 : organizationAccount.hashCode())) * 31;
        String organizationGroup = this.organizationGroup;
        result = (result + (organizationGroup == null ? 0 : organizationGroup.hashCode())) * 31;
        String srp = this.srp;
        // srp is folded here, after organizationGroup, to match its constructor position rather
        // than its declaration position.
        result = (result + (srp == null ? 0 : srp.hashCode())) * 31;
        String accountCreate = this.accountCreate;
        if (accountCreate != null) {
            i = accountCreate.hashCode();
        }
        // accountCreate gets weight 1: with only accountCreate set to "b" (hash 98), the result is
        // 0 + 98 = 98.
        return result + i;
    }

    /**
     * Starts every link as null, so Gson can use this constructor and then fill only the keys
     * present in the JSON.
     */
    public LinksHttpBean() {
        // 268435455 is 2^28 - 1, with bits 0 through 27 set, so the mask constructor nulls all 28
        // arguments; adding a 29th field would need 2^29 - 1 = 536870911.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 268435455, null);
    }

    /**
     * Stores each argument as given without checks, so any of the 28 links may be null; every
     * other member follows this parameter order.
     */
    public LinksHttpBean(String account, String accountTwoStep, String accountTwoStepAuth, String accountTwoStepSmsSend, String accountCheck, String accountRecoveryKey, String accountSite, String accountPassword, String change, String check, String device, String event, String installation, String login, String mobileApp, String secureFile, String share, String shareBatch, String site, String subscriptionLevel, String subscriptionValidateAndroid, String storageRegion, String sync, String verification, String organizationAccount, String organizationGroup, String srp, String accountCreate) {
        // Every argument is a String, so a swapped assignment would compile and silently move one
        // link into another field.
        this.account = account;
        this.accountTwoStep = accountTwoStep;
        this.accountTwoStepAuth = accountTwoStepAuth;
        this.accountTwoStepSmsSend = accountTwoStepSmsSend;
        this.accountCheck = accountCheck;
        this.accountRecoveryKey = accountRecoveryKey;
        this.accountSite = accountSite;
        this.accountPassword = accountPassword;
        this.change = change;
        this.check = check;
        this.device = device;
        this.event = event;
        this.installation = installation;
        this.login = login;
        this.mobileApp = mobileApp;
        this.secureFile = secureFile;
        this.share = share;
        this.shareBatch = shareBatch;
        this.site = site;
        this.subscriptionLevel = subscriptionLevel;
        this.subscriptionValidateAndroid = subscriptionValidateAndroid;
        this.storageRegion = storageRegion;
        this.sync = sync;
        this.verification = verification;
        this.organizationAccount = organizationAccount;
        this.organizationGroup = organizationGroup;
        this.srp = srp;
        this.accountCreate = accountCreate;
    }

    /**
     * Each getter returns its stored string unchanged, which is null when the JSON lacked that
     * key.
     */
    public final String getAccount() {
        return this.account;
    }

    public final String getAccountCheck() {
        return this.accountCheck;
    }

    public final String getAccountCreate() {
        return this.accountCreate;
    }

    public final String getAccountRecoveryKey() {
        return this.accountRecoveryKey;
    }

    public final String getAccountTwoStep() {
        return this.accountTwoStep;
    }

    public final String getAccountTwoStepAuth() {
        return this.accountTwoStepAuth;
    }

    public final String getAccountTwoStepSmsSend() {
        return this.accountTwoStepSmsSend;
    }

    public final String getChange() {
        return this.change;
    }

    public final String getCheck() {
        return this.check;
    }

    public final String getDevice() {
        return this.device;
    }

    public final String getInstallation() {
        return this.installation;
    }

    public final String getLogin() {
        return this.login;
    }

    public final String getOrganizationAccount() {
        return this.organizationAccount;
    }

    public final String getOrganizationGroup() {
        return this.organizationGroup;
    }

    public final String getSecureFile() {
        return this.secureFile;
    }

    public final String getShare() {
        return this.share;
    }

    public final String getShareBatch() {
        return this.shareBatch;
    }

    public final String getSite() {
        return this.site;
    }

    public final String getStorageRegion() {
        return this.storageRegion;
    }

    public final String getSubscriptionValidateAndroid() {
        return this.subscriptionValidateAndroid;
    }

    public final String getSync() {
        return this.sync;
    }

    public final String getVerification() {
        return this.verification;
    }

    /**
     * Builds text in constructor order, such as LinksHttpBean(account=..., accountTwoStep=...,
     * ..., accountCreate=...), and every link value appears in it.
     */
    @Override
    public final String toString() {
        // The locals shadow the fields, as in hashCode, and each is read once before building
        // starts.
        String account = this.account;
        String accountTwoStep = this.accountTwoStep;
        String accountTwoStepAuth = this.accountTwoStepAuth;
        String accountTwoStepSmsSend = this.accountTwoStepSmsSend;
        String accountCheck = this.accountCheck;
        String accountRecoveryKey = this.accountRecoveryKey;
        String accountSite = this.accountSite;
        String accountPassword = this.accountPassword;
        String change = this.change;
        String check = this.check;
        String device = this.device;
        String event = this.event;
        String installation = this.installation;
        String login = this.login;
        String mobileApp = this.mobileApp;
        String secureFile = this.secureFile;
        String share = this.share;
        String shareBatch = this.shareBatch;
        String site = this.site;
        String subscriptionLevel = this.subscriptionLevel;
        String subscriptionValidateAndroid = this.subscriptionValidateAndroid;
        String storageRegion = this.storageRegion;
        String sync = this.sync;
        String verification = this.verification;
        String organizationAccount = this.organizationAccount;
        String organizationGroup = this.organizationGroup;
        String srp = this.srp;
        String accountCreate = this.accountCreate;
        // Arguments alternate between label and value in output order. Each call ends with the
        // label whose value opens the next call, so the calls must stay in this sequence.
        StringBuilder builder = MessageBuilder.startBuilder("LinksHttpBean(account=", account, ", accountTwoStep=", accountTwoStep, ", accountTwoStepAuth=");
        MessageFormatter.appendFields(builder, accountTwoStepAuth, ", accountTwoStepSmsSend=", accountTwoStepSmsSend, ", accountCheck=");
        MessageFormatter.appendFields(builder, accountCheck, ", accountRecoveryKey=", accountRecoveryKey, ", accountSite=");
        MessageFormatter.appendFields(builder, accountSite, ", accountPassword=", accountPassword, ", change=");
        MessageFormatter.appendFields(builder, change, ", check=", check, ", device=");
        MessageFormatter.appendFields(builder, device, ", event=", event, ", installation=");
        MessageFormatter.appendFields(builder, installation, ", login=", login, ", mobileApp=");
        MessageFormatter.appendFields(builder, mobileApp, ", secureFile=", secureFile, ", share=");
        MessageFormatter.appendFields(builder, share, ", shareBatch=", shareBatch, ", site=");
        MessageFormatter.appendFields(builder, site, ", subscriptionLevel=", subscriptionLevel, ", subscriptionValidateAndroid=");
        MessageFormatter.appendFields(builder, subscriptionValidateAndroid, ", storageRegion=", storageRegion, ", sync=");
        MessageFormatter.appendFields(builder, sync, ", verification=", verification, ", organizationAccount=");
        MessageFormatter.appendFields(builder, organizationAccount, ", organizationGroup=", organizationGroup, ", srp=");
        // The last call supplies srp, accountCreate and the closing parenthesis, and its result is
        // the returned string.
        return MessageFormatter.appendAndBuild(builder, srp, ", accountCreate=", accountCreate, ")");
    }

    // Every bit set in mask replaces the matching argument with null
    public LinksHttpBean(String account, String accountTwoStep, String accountTwoStepAuth, String accountTwoStepSmsSend, String accountCheck, String accountRecoveryKey, String accountSite, String accountPassword, String change, String check, String device, String event, String installation, String login, String mobileApp, String secureFile, String share, String shareBatch, String site, String subscriptionLevel, String subscriptionValidateAndroid, String storageRegion, String sync, String verification, String organizationAccount, String organizationGroup, String srp, String accountCreate, int mask, DefaultConstructorMarker marker) {
        // Bit k (value 2^k) nulls the k-th argument, counting from 0. For example, mask 6 = 2 + 4
        // nulls accountTwoStep and accountTwoStepAuth, and 134217728 = 2^27 nulls accountCreate;
        // marker is never read.
        this((mask & 1) != 0 ? null : account, (mask & 2) != 0 ? null : accountTwoStep, (mask & 4) != 0 ? null : accountTwoStepAuth, (mask & 8) != 0 ? null : accountTwoStepSmsSend, (mask & 16) != 0 ? null : accountCheck, (mask & 32) != 0 ? null : accountRecoveryKey, (mask & 64) != 0 ? null : accountSite, (mask & 128) != 0 ? null : accountPassword, (mask & 256) != 0 ? null : change, (mask & 512) != 0 ? null : check, (mask & 1024) != 0 ? null : device, (mask & 2048) != 0 ? null : event, (mask & 4096) != 0 ? null : installation, (mask & 8192) != 0 ? null : login, (mask & 16384) != 0 ? null : mobileApp, (mask & 32768) != 0 ? null : secureFile, (mask & 65536) != 0 ? null : share, (mask & 131072) != 0 ? null : shareBatch, (mask & 262144) != 0 ? null : site, (mask & 524288) != 0 ? null : subscriptionLevel, (mask & 1048576) != 0 ? null : subscriptionValidateAndroid, (mask & 2097152) != 0 ? null : storageRegion, (mask & 4194304) != 0 ? null : sync, (mask & 8388608) != 0 ? null : verification, (mask & 16777216) != 0 ? null : organizationAccount, (mask & 33554432) != 0 ? null : organizationGroup, (mask & 67108864) != 0 ? null : srp, (mask & 134217728) != 0 ? null : accountCreate);
    }
}
