package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.Server.ApiError;
import stubs.server.Server.Call;
import stubs.server.Store.Account;
import stubs.server.Store.Device;

import static stubs.server.Store.flag;
import static stubs.server.Store.iso;
import static stubs.server.Store.str;

/**
 * Stands in for the backend's v5 API (unnamed/ApiClient, http/api/*): the links document and the
 * calls it names, under /v5/. Answers are the ServerResponseHttpBean envelope with the keys links,
 * account, user, server_public_key, device, installation, file, secure_file, devices, features,
 * organizations, storage_regions, sites, recommended_sites, ..., now; errors are
 * {"error": {code, id, message}} with the HTTP status as code.
 */
final class V5 {
    private static final String[] LINKS = {"account", "account_2step", "account_2step_auth", "account_2step_sms_send",
        "account_check", "account_create", "account_recovery_key", "account_site", "account_password", "change", "check",
        "device", "event", "installation", "login", "mobile_app", "secure_file", "share", "share_batch", "site",
        "subscription_level", "subscription_validate_android", "account_secure_remote_password", "storage_region", "sync",
        "verification", "organization_account", "organization_group"};
    /** Feature codes of the free plan (Feature.Identifier): up to 5 shares, two-step sign-in. */
    private static final String[] FREE_FEATURES = {"6001", "8003"};
    /**
     * Feature codes a business plan adds, those the app's paid screens check: BUSINESS_STANDARD, data synchronized
     * across devices (Backup now), choice of data center (Storage region) and emergency access, which the
     * organization's policy POLICY-006 (DISABLE_EA) may switch off.
     */
    private static final String[] BUSINESS_FEATURES = {"2000", "9001", "9003", "9004"};
    private static final String[][] REGIONS = {
        {"0b6c1c2e-6a53-4c1f-9a43-3c9f1b0d7a01", "us", "United States"},
        {"5d2f8e4a-1b7c-4e0d-8f36-2a9c6e4b1d02", "eu", "European Union"}};

    /** The countries the service offers (code, name, language code) and their languages (code, name), for the app's country pickers. */
    private static final String[][] COUNTRIES = {
        {"br", "Brazil", "pt"}, {"ca", "Canada", "en"}, {"fr", "France", "fr"}, {"de", "Germany", "de"},
        {"pt", "Portugal", "pt"}, {"es", "Spain", "es"}, {"gb", "United Kingdom", "en"}, {"us", "United States", "en"}};
    private static final String[][] LANGUAGES = {{"de", "German"}, {"en", "English"}, {"es", "Spanish"}, {"fr", "French"}, {"pt", "Portuguese"}};
    /** Each language's name in that language: the service offers the app in all of them (the language picker lists them). */
    private static final String[] TRANSLATED_NAMES = {"Deutsch", "English", "Espa\u00f1ol", "Fran\u00e7ais", "Portugu\u00eas"};

    /** A sign-in in progress: the SRP exchange, and the password or keys that apply once the proof checks. */
    private static final class Pending {
        Srp.Handshake srp;
        String device, srpSalt, verifier;
        JsonObject keys;
    }

    private final Server server;
    private final Store store;
    private final Map<String, Pending> pending = new HashMap<>();

    V5(Server server) {
        this.server = server;
        this.store = server.store;
        server.on("GET", "/v5/?", this::links);
        server.on("GET", "/pages/(start|search|support|forgot-password)", this::page);
        server.on("GET", "/v5/check", this::check);
        server.on("POST", "/v5/account_check", this::accountCheck);
        server.on("POST", "/v5/account_create", this::create);
        server.on("POST", "/v5/account", this::createV5);
        server.on("GET", "/v5/account", this::getAccount);
        server.on("PATCH", "/v5/account", this::patchAccount);
        server.on("POST", "/v5/device", this::postDevice);
        server.on("DELETE", "/v5/device", this::deleteDevice);
        server.on("POST", "/v5/verification", this::verification);
        server.on("POST", "/v5/installation", this::installation);
        server.on("POST", "/v5/change", this::change);
        server.on("POST", "/v5/login", this::login);
        server.on("POST", "/v5/account_2step_auth", this::twoStepSend);
        server.on("GET", "/v5/account_2step", this::twoStepSettings);
        server.on("POST", "/v5/account_2step", this::twoStepCheck);
        server.on("POST", "/v5/account_2step_sms_send", this::smsSend);
        server.on("POST", "/v5/account/phone", this::phone);
        server.on("GET", "/v5/account_recovery_key", this::recoveryKey);
        server.on("GET", "/v5/sync", this::sync);
        server.on("POST", "/v5/secure_file", this::upload);
        server.on("GET", "/v5/secure_file/([^/]+)", this::fileObject);
        server.on("GET", "/v5/secure_file/([^/]+)/([^/]+)", this::fileBytes);
        server.on("GET", "/v5/share", this::shares);
        server.on("POST", "/v5/share", this::postShare);
        server.on("PATCH", "/v5/share", this::patchShares);
        server.on("PATCH", "/v5/share_batch", this::patchBatch);
        server.on("DELETE", "/v5/share_batch", this::deleteBatch);
        server.on("POST", "/v5/site", this::sites);
        server.on("POST", "/v5/mobile_app", this::sites);
        server.on("GET", "/v5/organization_account", this::organizationAccounts);
        server.on("GET", "/v5/organization_group", this::organizationGroups);
        server.on("POST", "/v5/event", c -> {
            store.log.println("[audit] " + server.v5Account(c).email + ": " + c.json());
            c.reply(200, new JsonObject());
        });
        server.on("POST", "/v5/subscription_validate_android", c -> {
            server.v5Account(c);
            // Error 637: the purchase is refused (the upgrade screen shows its message alone).
            throw new ApiError(400, 637, "The purchase could not be validated");
        });
    }

    private static JsonObject envelope(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private void links(Call c) throws IOException {
        JsonObject links = new JsonObject();
        for (String key : LINKS) {
            links.addProperty(key, c.origin() + "/v5/" + key);
        }
        c.reply(200, envelope("links", links));
    }

    /**
     * The installation's channel (InstallationsHttpBean): the secure browser's start page and search provider, the
     * support and forgotten-password pages; each a plain page of this server.
     */
    private static JsonObject channel(Call c) {
        JsonObject channel = new JsonObject();
        channel.addProperty("start_page_url", c.origin() + "/pages/start");
        channel.addProperty("search_provider_url", c.origin() + "/pages/search?q=[query]");
        channel.addProperty("support_url", c.origin() + "/pages/support");
        channel.addProperty("forgot_password_url", c.origin() + "/pages/forgot-password");
        return envelope("channel", channel);
    }

    private void page(Call c) throws IOException {
        String title = Map.of("start", "Start page", "search", "Search", "support", "Support center",
                "forgot-password", "Forgotten master password").get(c.group(1));
        c.bytes(200, ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // ---- accounts

    private static String status(Account a) {
        return a.privateKey != null && a.mpVersion != null && a.mpVersion > 0 ? "COMPLETE" : "INCOMPLETE";
    }

    private void check(Call c) throws IOException {
        Account a = store.accountByEmail(c.query.get("email"));
        JsonArray accounts = new JsonArray();
        if (a != null) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("email", a.email);
            o.addProperty("secondary_email", a.secondaryEmail);
            o.addProperty("organization", a.organization);
            o.addProperty("status", status(a));
            o.addProperty("master_password_change_required", false);
            o.addProperty("master_password_version", a.mpVersion);
            o.addProperty("email_change_required", false);
            o.addProperty("srp_configured", a.srpVerifier != null);
            o.addProperty("partner_portal_username", a.partnerPortalUsername);
            accounts.add(o);
        }
        JsonObject srp = new JsonObject();
        srp.addProperty("N", Srp.N.toString(16));
        srp.addProperty("g", Srp.G.toString(16));
        srp.addProperty("k", Srp.K.toString(16));
        srp.addProperty("hash", "SHA256");
        srp.addProperty("salt", a == null ? null : a.srpSalt);
        JsonObject out = envelope("accounts", accounts);
        out.add("srp", srp);
        c.reply(200, out);
    }

    private void accountCheck(Call c) throws IOException {
        JsonObject body = c.object();
        Account a = store.accountByEmail(str(body, "account"));
        if (a == null) {
            throw new ApiError(412, 412, "No such account");
        }
        Device d = store.device(a.email, str(body, "device"));
        JsonObject status = new JsonObject();
        status.addProperty("device", d != null && d.verified);
        status.addProperty("master_password_change_required", false);
        status.addProperty("master_password_version", a.mpVersion == null ? 0 : a.mpVersion);
        c.reply(200, envelope("status", status));
    }

    /** Sign-up (account_create): keeps the client's key set and makes the personal container. */
    private void create(Call c) throws IOException {
        JsonObject body = c.object();
        String email = str(body, "email");
        JsonObject keys = body.getAsJsonObject("account");
        Account a = store.accountByEmail(email);
        if (email == null || keys == null) {
            throw new ApiError(400, 400, "email and account are required");
        }
        if (a != null && a.privateKey != null) {
            throw new ApiError(400, 600, "An account with this e-mail already exists");
        }
        if (a == null) {
            a = store.newAccount(str(body, "uuid"), email);
        }
        JsonObject org = body.getAsJsonObject("organization");
        if (org != null) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(org, "id"));
            row.addProperty("name", str(org, "name"));
            row.addProperty("public_key", str(org, "admin_public_key"));
            row.addProperty("icon_url", (String) null);
            row.add("_keys", org.deepCopy());
            row.addProperty("_admin", email);
            store.put("organization_map", row);
            keys.addProperty("organization", str(row, "id"));
        }
        applyKeys(a, keys);
        a.mpVersion = 1;
        // made without the v5 sharing key: the first sync is asked for it (SyncJob.regenerateKeysIfNeeded)
        a.publicKeyRequiresUpdate = a.v5PublicKey == null;
        // The installation that creates the account (X-Pb-Device-Id) is its first verified device.
        String installation = c.header("X-Pb-Device-Id");
        if (installation != null && store.device(email, installation) == null) {
            newDevice(email, installation).verified = true;
        }
        JsonObject setting = new JsonObject();
        setting.addProperty("account", a.id);
        setting.addProperty("appearance", 0);
        setting.addProperty("inactivity_logout_after", 0);
        setting.addProperty("remember_email", true);
        setting.addProperty("recycle_bin_settings", 30);
        setting.addProperty("_owner", a.id);
        store.put("setting_account", setting);
        for (JsonObject ca : store.table("container_account").values()) {
            if (a.id.equals(str(ca, "account")) && Store.is(ca, "status", Store.PENDING_ACCOUNT)) {
                ca.addProperty("status", Store.PENDING);
                store.touchContainer(str(ca, "container"));
            }
        }
        store.log.println("account created: " + email);
        c.reply(200, envelope("user", user(a, null)));
    }

    /** The older sign-up call: an account known only by its RSA sharing key. */
    private void createV5(Call c) throws IOException {
        JsonObject body = c.object();
        if (store.accountByEmail(str(body, "email")) != null) {
            throw new ApiError(400, 600, "An account with this e-mail already exists");
        }
        Account a = store.newAccount(null, str(body, "email"));
        a.v5PublicKey = str(body, "public_key");
        a.mpVersion = 1;
        // Made through the v5 API alone: its move to v6 has not started.
        a.migrationState = "NOT_STARTED";
        String installation = c.header("X-Pb-Device-Id");
        if (installation != null && store.device(a.email, installation) == null) {
            newDevice(a.email, installation).verified = true;
        }
        c.reply(200, envelope("account", accountBean(a)));
    }

    /** Takes the key set a client sent (all of it encrypted by the client) into the account. */
    private void applyKeys(Account a, JsonObject keys) {
        a.privateKey = pick(keys, "private_key", a.privateKey);
        a.publicKey = pick(keys, "public_key", a.publicKey);
        a.salt = pick(keys, "salt", a.salt);
        a.checkphrase = pick(keys, "checkphrase", a.checkphrase);
        a.encrypted = pick(keys, "encrypted", a.encrypted);
        a.organization = pick(keys, "organization", a.organization);
        if (str(keys, "personal_public_key") != null) {
            a.personalContainer = store.replaceContainer(a, a.personalContainer, Store.CONTAINER_PERSONAL,
                    str(keys, "personal_public_key"), str(keys, "personal_private_key"), null, "Personal");
        }
        if (str(keys, "work_public_key") != null) {
            a.workContainer = store.replaceContainer(a, a.workContainer, Store.CONTAINER_WORK,
                    str(keys, "work_public_key"), str(keys, "work_private_key"), a.organization, "Work");
            store.joinOrgContainer(a, str(keys, "work_public_key"), str(keys, "work_private_key"));
        }
        store.touch(a);
    }

    private static String pick(JsonObject o, String key, String old) {
        return str(o, key) != null ? str(o, key) : old;
    }

    /** The account, with the user (no token) as the v6 sign-in will return it. */
    private void getAccount(Call c) throws IOException {
        Account a = server.v5Account(c);
        JsonObject o = envelope("account", accountBean(a));
        o.add("user", user(a, null));
        c.reply(200, o);
    }

    JsonObject accountBean(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", a.id);
        o.addProperty("email", a.email);
        o.addProperty("enabled", true);
        o.addProperty("first_name", (String) null);
        o.addProperty("last_name", (String) null);
        o.addProperty("phone", a.phone);
        o.addProperty("multi_factor_authentication", a.mfa);
        o.addProperty("multi_factor_option_type", a.mfaType);
        o.addProperty("pb6_authentication_enabled", true);
        o.addProperty("pb6_migration_state", a.migrationState);
        o.addProperty("public_key_requires_update", a.publicKeyRequiresUpdate);
        o.addProperty("master_password_change_required", false);
        o.addProperty("master_password_change_date", iso(a.modified));
        o.addProperty("marketing_email_opt_in_required", a.marketingEmail == null);
        o.addProperty("synchronize", a.synchronize);
        JsonObject country = new JsonObject();
        country.addProperty("code", a.country);
        o.add("country", country);
        // An account that has chosen no storage region keeps its data in the service's first (default) one.
        o.add("storage_region", region(a.storageRegion == null ? REGIONS[0][0] : a.storageRegion));
        // The plan's name is its description, as SubscriptionType.fromName reads it; a member of an organization
        // holds its business plan (the sync's feature BUSINESS_STANDARD), the others the free one.
        boolean business = store.row("organization_map", a.organization) != null;
        String plan = business ? "Standard" : "Free";
        JsonObject level = new JsonObject();
        level.addProperty("internal_name", plan.toLowerCase(java.util.Locale.ROOT));
        level.addProperty("user_display_name", plan);
        level.addProperty("description", plan);
        level.addProperty("subscription_type", business ? "business" : "free");
        level.addProperty("duration", 0);
        level.addProperty("multiuser", business);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("created_date", iso(a.created));
        subscription.addProperty("last_modified_date", iso(a.created));
        subscription.add("expiration_date", JsonNull.INSTANCE);
        subscription.add("next_validation_date", JsonNull.INSTANCE);
        subscription.add("subscription_level", level);
        o.add("subscription", subscription);
        return o;
    }

    /** A row of the service's reference lists (languages, countries), its uuid fixed by kind and code. */
    private static JsonObject reference(String kind, String code, String name, int order) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", java.util.UUID.nameUUIDFromBytes((kind + ":" + code).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString());
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("order", order);
        o.addProperty("active", true);
        o.addProperty("created_date", iso(0));
        o.addProperty("last_modified_date", iso(0));
        return o;
    }

    private static JsonObject region(String uuid) {
        for (String[] r : REGIONS) {
            if (r[0].equals(uuid)) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", r[0]);
                o.addProperty("code", r[1]);
                o.addProperty("name", r[2]);
                o.addProperty("active", true);
                return o;
            }
        }
        throw new ApiError(400, 400, "Unknown storage region " + uuid);
    }

    private void patchAccount(Call c) throws IOException {
        Account a = server.v5Account(c);
        JsonObject body = c.object();
        if (body.has("public_key")) {
            a.v5PublicKey = str(body, "public_key");
            a.publicKeyRequiresUpdate = false;
            // the shares that wait for this address take its key, so their senders' syncs send it the data
            for (JsonObject s : store.table("share").values()) {
                if (a.email.equalsIgnoreCase(str(s, "receiver")) && "waiting".equals(str(s, "status"))) {
                    s.addProperty("public_key", a.v5PublicKey);
                    s.addProperty("status", "waiting4data");
                    touchShare(s);
                }
            }
        }
        if (body.has("public_key_requires_update")) {
            a.publicKeyRequiresUpdate = flag(body, "public_key_requires_update");
        }
        if (body.has("phone")) {
            a.phone = str(body, "phone");
        }
        if (body.has("multi_factor_option_type")) {
            a.mfaType = Store.integer(body, "multi_factor_option_type");
        }
        if (body.has("multi_factor_authentication")) {
            boolean on = flag(body, "multi_factor_authentication");
            if (on && !(a.mfaType != null && a.mfaType == Store.MFA_SMS ? a.phone != null : a.totpConfirmed)) {
                throw new ApiError(400, 400, "Confirm the phone or the authenticator app first");
            }
            a.mfa = on;
        }
        if (body.has("marketing_email_enabled")) {
            a.marketingEmail = flag(body, "marketing_email_enabled");
        }
        if (body.has("partner_portal_username")) {
            a.partnerPortalUsername = str(body, "partner_portal_username");
        }
        if (body.has("pb6_migration_state")) {
            a.migrationState = str(body, "pb6_migration_state");
        }
        if (body.has("synchronize")) {
            a.synchronize = flag(body, "synchronize");
        }
        if (str(body, "storage_region") != null) {
            a.storageRegion = str(region(str(body, "storage_region")), "uuid");
        }
        store.touch(a);
        c.reply(200, envelope("account", accountBean(a)));
    }

    // ---- devices and e-mail codes

    private JsonObject deviceBean(Device d) {
        JsonObject installation = new JsonObject();
        installation.addProperty("uuid", d.installation);
        installation.addProperty("nickname", d.nickname);
        // Devices come only through the phone app's device call, so each installation runs Android.
        JsonObject os = new JsonObject();
        os.addProperty("name", "Android");
        installation.add("os", os);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", d.uuid);
        o.addProperty("nickname", d.nickname);
        o.add("installation", installation);
        o.addProperty("emergency_access_enabled", false);
        o.addProperty("created_date", iso(d.created));
        o.addProperty("last_modified_date", iso(d.modified));
        o.addProperty("last_sync_date", d.lastSync == 0 ? null : iso(d.lastSync));
        o.addProperty("active", d.verified);
        return o;
    }

    /**
     * Registers the calling device for the e-mail in Authorization. It stays unverified (403) until
     * the client sends back, as "verification", the code mailed to that address. A post with no code
     * mails one also for a verified device (the sign-in then shows its code screen), except sign-up's
     * post of the device its account creation verified, which no post has named yet.
     */
    private void postDevice(Call c) throws IOException {
        String email = c.header("Authorization");
        JsonObject body = c.object();
        String installation = str(body, "installation");
        if (email == null || installation == null) {
            throw new ApiError(400, 400, "Authorization (e-mail) and installation are required");
        }
        Device d = store.device(email, installation);
        String code = str(body, "verification");
        boolean codeGiven = code != null && !code.isEmpty();
        if (codeGiven && !store.takeCode("mail:" + email.toLowerCase(), code)) {
            throw new ApiError(400, 400, "Wrong or expired verification code");
        }
        if (!codeGiven && store.accountByEmail(email) == null) {
            throw new ApiError(412, 412, "No account for " + email);
        }
        boolean signUp = d != null && d.verified && d.nickname == null;
        if (d == null) {
            d = newDevice(email, installation);
        }
        d.nickname = str(body, "nickname") != null ? str(body, "nickname") : d.nickname;
        d.softwareVersion = str(body, "software_version");
        d.modified = System.currentTimeMillis();
        d.verified |= codeGiven;
        if (!d.verified || code == null && !signUp) {
            store.sendCode("mail:" + email.toLowerCase(), email, "Code to verify the new device " + d.nickname);
        }
        if (!d.verified) {
            throw new ApiError(403, 403, "The device is not verified yet");
        }
        JsonArray devices = new JsonArray();
        devices.add(deviceBean(d));
        c.reply(200, envelope("devices", devices));
    }

    private Device newDevice(String email, String installation) {
        Device d = new Device();
        d.uuid = Store.newId();
        d.email = email;
        d.installation = installation;
        d.created = System.currentTimeMillis();
        d.modified = d.created;
        store.state.devices.put(d.uuid, d);
        return d;
    }

    private void deleteDevice(Call c) throws IOException {
        Account a = server.v5Account(c);
        Device d = store.state.devices.get(str(c.object(), "uuid"));
        if (d == null || !d.email.equalsIgnoreCase(a.email)) {
            throw new ApiError(404, 404, "No such device");
        }
        // It stays known, inactive, until a sign-in from its installation verifies it again by mailed code.
        d.verified = false;
        d.removed = true;
        store.state.tokens.values().removeIf(s -> s.device.equals(d.uuid));
        JsonObject gone = new JsonObject();
        gone.addProperty("installation", d.installation);
        gone.addProperty("email", a.email);
        store.put("deleted_profile", gone);
        c.reply(200, new JsonObject());
    }

    private void verification(Call c) throws IOException {
        String email = c.header("Authorization");
        if (email == null || email.equals("skip_auth")) {
            throw new ApiError(400, 400, "Authorization (e-mail) is required");
        }
        store.sendCode("mail:" + email.toLowerCase(), email, "Verification code");
        c.reply(200, new JsonObject());
    }

    private void installation(Call c) throws IOException {
        JsonObject row = c.object();
        row.addProperty("uuid", str(row, "identifier") != null ? str(row, "identifier") : Store.newId());
        row.add("id", row.get("uuid"));
        store.put("installation", row);
        c.reply(200, envelope("installation", Store.view(row)));
    }

    // ---- SRP sign-in

    /**
     * The first half of the sign-in: takes the client's A and answers B. When the request also
     * sets a verifier or keys (first sign-in, new master password, recovery), the caller must be
     * the account itself, and they apply only once the proof checks.
     */
    private void change(Call c) throws IOException {
        JsonObject body = c.object();
        JsonObject keys = body.has("account") && body.get("account").isJsonObject() ? body.getAsJsonObject("account") : new JsonObject();
        JsonObject srp = body.has("srp") && body.get("srp").isJsonObject() ? body.getAsJsonObject("srp") : new JsonObject();
        String email = str(keys, "email") != null ? str(keys, "email") : str(srp, "email") != null ? str(srp, "email") : str(srp, "account");
        Account a = store.accountByEmail(email);
        if (a == null) {
            throw new ApiError(412, 412, "No account for " + email);
        }
        String aHex = str(srp, "client_public_key");
        BigInteger clientKey = aHex == null ? BigInteger.ZERO : new BigInteger(aHex, 16);
        if (clientKey.mod(Srp.N).signum() == 0) {
            throw new ApiError(400, 400, "client_public_key is missing or invalid");
        }
        Pending p = new Pending();
        p.device = str(srp, "device");
        p.verifier = str(srp, "verifier");
        p.srpSalt = str(srp, "salt");
        keys.entrySet().removeIf(e -> e.getValue().isJsonNull() || e.getKey().equals("email") || e.getKey().equals("id"));
        p.keys = keys.size() == 0 ? null : keys;
        if (p.verifier != null || p.keys != null) {
            Account caller = caller(c, email, p.device);
            if (caller == null || !caller.id.equals(a.id)) {
                throw new ApiError(403, 403, "Only the account itself can set its password");
            }
        }
        String verifier = p.verifier != null ? p.verifier : a.srpVerifier;
        if (verifier == null) {
            throw new ApiError(400, 483, "The sign-in is not set up for this account");
        }
        p.srp = new Srp.Handshake(clientKey, new BigInteger(verifier, 16));
        pending.put(a.id, p);
        c.reply(200, envelope("server_public_key", new JsonPrimitive(p.srp.serverPublicKey())));
    }

    /** The account calling: by session, or by its e-mail and a device it verified (header or the one named). */
    private Account caller(Call c, String email, String device) {
        Account a = server.tokenAccount(c);
        if (a != null) {
            return a;
        }
        Device d = server.v5Device(c);
        if (d == null && email != null) {
            d = store.device(email, device);
        }
        return d == null || !d.verified ? null : store.accountByEmail(d.email);
    }

    /**
     * The second half: checks the proof, applies what the exchange carried and opens a session. Two-step verification
     * is no condition of it: the app signs in and syncs first, then asks for the code (account_2step) where it is on.
     */
    private void login(Call c) throws IOException {
        String proof = str(c.object(), "proof");
        Account who = server.tokenAccount(c);
        Device d = server.v5Device(c);
        if (who == null && d != null) {
            who = store.accountByEmail(d.email);
        }
        if (who == null && c.header("Authorization") != null) {
            who = store.accountByEmail(c.header("Authorization"));
        }
        Pending p = who == null ? null : pending.remove(who.id);
        if (p == null) {
            throw new ApiError(400, 400, "No sign-in in progress");
        }
        if (d == null) {
            d = store.device(who.email, p.device);
        }
        if (d == null || !d.verified) {
            throw new ApiError(403, 403, "The device is not verified yet");
        }
        if (!p.srp.checks(proof)) {
            throw new ApiError(412, 482, "Wrong master password");
        }
        if (p.verifier != null) {
            who.srpVerifier = p.verifier;
            who.srpSalt = p.srpSalt;
        }
        if (p.keys != null) {
            boolean newPassword = who.privateKey != null && p.keys.has("private_key");
            applyKeys(who, p.keys);
            Integer version = Store.integer(p.keys, "master_password_version");
            who.mpVersion = version != null ? version : who.mpVersion == null ? 1 : who.mpVersion + (newPassword || who.mpVersion == 0 ? 1 : 0);
            if (newPassword && p.keys.has("encrypted")) {
                // the new password, under the account's public key, joins the master password table: the
                // account's other devices read it there with their sessions (ConfirmPasswordViaMpTableUseCase)
                JsonObject mp = new JsonObject();
                mp.addProperty("version", who.mpVersion);
                mp.addProperty("encrypted", str(p.keys, "encrypted"));
                mp.addProperty("salt", str(p.keys, "salt"));
                mp.addProperty("_owner", who.id);
                store.put("master_password", mp);
            }
        }
        String token = Store.randomHex(20);
        Store.Session s = new Store.Session();
        s.accountId = who.id;
        s.device = d.uuid;
        store.state.tokens.put(token, s);
        c.reply(200, envelope("user", user(who, token)));
    }

    /** UserV6 as the sign-in returns it. */
    JsonObject user(Account a, String token) {
        JsonArray masterPasswords = new JsonArray();
        for (JsonObject mp : store.table("master_password").values()) {
            if (a.id.equals(str(mp, "_owner"))) {
                masterPasswords.add(Store.view(mp));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("token", token);
        o.addProperty("email", a.email);
        o.addProperty("email_change_required", false);
        o.addProperty("master_password_version", a.mpVersion == null ? 0 : a.mpVersion);
        o.add("master_password", masterPasswords);
        o.addProperty("private_key", a.privateKey);
        o.addProperty("public_key", a.publicKey);
        o.addProperty("salt", a.salt);
        o.addProperty("created", iso(a.created));
        o.addProperty("modified", iso(a.modified));
        o.addProperty("organization", a.organization);
        o.addProperty("recovery_key", a.recoveryKey);
        o.addProperty("recovery_phrase", a.recoveryPhrase);
        o.addProperty("personal", a.personalContainer);
        o.addProperty("work", a.workContainer);
        return o;
    }

    // ---- two-step verification

    /** Sends the sign-in code: a text message, or for the authenticator app the code it shows now. */
    private void twoStepSend(Call c) throws IOException {
        Account a = server.v5Account(c);
        if (a.mfaType != null && a.mfaType == Store.MFA_SMS) {
            store.sendCode("2step:" + a.id, a.phone, "Two-step sign-in code");
        } else if (a.totpSecret != null) {
            store.log.println("[authenticator app of " + a.email + "] code: " + totp(a.totpSecret, System.currentTimeMillis() / 30_000));
            store.log.flush();
        } else {
            throw new ApiError(400, 400, "Two-step verification is not set up");
        }
        c.reply(200, new JsonObject());
    }

    /** The authenticator-app setup: the secret to enter in the app (base32) and its otpauth URI. */
    private void twoStepSettings(Call c) throws IOException {
        Account a = server.v5Account(c);
        if (a.totpSecret == null || !a.totpConfirmed) {
            a.totpSecret = Store.randomHex(10);
        }
        String secret = base32(Srp.bytes(a.totpSecret));
        JsonObject o = new JsonObject();
        o.addProperty("enabled", a.mfa);
        o.addProperty("multi_factor_option_type", a.mfaType);
        o.addProperty("secret", secret);
        o.addProperty("uri", "otpauth://totp/" + a.email + "?secret=" + secret);
        c.reply(200, o);
    }

    private void twoStepCheck(Call c) throws IOException {
        Account a = server.v5Account(c);
        JsonObject body = c.object();
        String code = str(body, "code") == null ? "" : str(body, "code").trim();
        boolean ok;
        // The app sends backup=false with every code: an unused backup code is taken as it comes, once.
        if (flag(body, "backup") || a.backupCodes.contains(code)) {
            ok = a.backupCodes.remove(code);
        } else if (flag(body, "sms")) {
            ok = store.takeCode("2step:" + a.id, code);
        } else {
            long step = System.currentTimeMillis() / 30_000;
            ok = a.totpSecret != null && (code.equals(totp(a.totpSecret, step)) || code.equals(totp(a.totpSecret, step - 1)));
            a.totpConfirmed |= ok;
            // With two-step off, this is the wizard's first code of the app: the app sends nothing else to turn it on.
            if (ok && !a.mfa) {
                a.mfa = true;
                a.mfaType = Store.MFA_APP;
            }
        }
        c.reply(200, envelope("auth", new JsonPrimitive(ok)));
    }

    private void smsSend(Call c) throws IOException {
        server.v5Account(c);
        String phone = str(c.object(), "phone");
        if (phone == null) {
            throw new ApiError(400, 400, "phone is required");
        }
        store.sendCode("sms:" + phone, phone, "Code to confirm this phone");
        c.reply(200, new JsonObject());
    }

    /** Confirms the phone with the texted code and turns two-step by text message on or off. */
    private void phone(Call c) throws IOException {
        Account a = server.v5Account(c);
        JsonObject body = c.object();
        String phone = str(body, "phone");
        String code = str(body, "code");
        // The app sends the national number (its country's ISO code beside it, empty when it has no
        // country list): the code went to the full number, which ends with those digits.
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        String texted = null;
        for (String key : new ArrayList<>(store.state.codes.keySet())) {
            if (texted == null && !digits.isEmpty() && key.startsWith("sms:")
                    && key.replaceAll("\\D", "").endsWith(digits) && store.takeCode(key, code)) {
                texted = key.substring(4);
            }
        }
        boolean ok = texted != null;
        JsonArray codes = new JsonArray();
        if (ok) {
            a.phone = texted;
            a.mfa = flag(body, "two_fa_enabled");
            a.mfaType = Store.MFA_SMS;
            a.backupCodes.clear();
            for (int i = 0; i < 10; i++) {
                a.backupCodes.add(Store.randomDigits(8));
                codes.add(a.backupCodes.get(i));
            }
            store.touch(a);
        }
        JsonObject o = envelope("auth", new JsonPrimitive(ok));
        // A wrong code gets no backup codes: the app reads their presence as the step done.
        if (ok) {
            o.add("multi_factor_one_time_codes", codes);
        }
        c.reply(200, o);
    }

    private void recoveryKey(Call c) throws IOException {
        Account a = server.v5Account(c);
        if (a.recoveryKey == null) {
            throw new ApiError(404, 404, "No recovery key is set");
        }
        c.reply(200, envelope("recovery_key", new JsonPrimitive(a.recoveryKey)));
    }

    /** RFC 6238 code (HMAC-SHA1, 30 s, 6 digits) for a hex secret. */
    static String totp(String hexSecret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Srp.bytes(hexSecret), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base32(byte[] data) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder sb = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            sb.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        }
        return sb.toString();
    }

    // ---- sync and the vault file

    private void sync(Call c) throws IOException {
        if ("deleted_profiles".equals(c.query.get("only"))) {
            String installation = c.header("Authorization");
            JsonArray emails = new JsonArray();
            for (JsonObject gone : store.table("deleted_profile").values()) {
                if (str(gone, "installation").equals(installation)) {
                    emails.add(str(gone, "email"));
                }
            }
            JsonObject inst = channel(c);
            inst.addProperty("uuid", installation);
            JsonObject o = envelope("deleted_profiles", emails);
            o.add("installation", inst);
            c.reply(200, o);
            return;
        }
        Account a = server.v5Account(c);
        Device me = server.v5Device(c);
        if (me != null) {
            me.lastSync = System.currentTimeMillis();
        }
        JsonObject o = new JsonObject();
        o.add("recommended_sites", new JsonArray());
        if (!"recommended_sites".equals(c.query.get("only"))) {
            o.add("account", accountBean(a));
            o.getAsJsonObject("account").add("installation", channel(c));
            Store.SecureFile f = personalFile(a, false);
            JsonObject file = null;
            if (f != null) {
                file = new JsonObject();
                file.addProperty("hash", f.hash);
                file.addProperty("checksum", f.checksum);
                file.addProperty("master_password_version", f.mpVersion);
                file.addProperty("download_url", c.origin() + "/v5/secure_file/" + f.id);
            }
            o.add("file", file);
            JsonArray devices = new JsonArray();
            for (Device d : store.devices(a.email)) {
                if (d.verified || d.removed) {
                    devices.add(deviceBean(d));
                }
            }
            o.add("devices", devices);
            JsonArray features = new JsonArray();
            JsonArray organizations = new JsonArray();
            JsonObject org = store.row("organization_map", a.organization);
            // A member of an organization holds its business plan.
            List<String> plan = new ArrayList<>(List.of(FREE_FEATURES));
            if (org != null) {
                plan.addAll(List.of(BUSINESS_FEATURES));
            }
            for (String id : plan) {
                JsonObject f2 = new JsonObject();
                f2.addProperty("uuid", "feature-" + id);
                f2.addProperty("identifier", id);
                f2.addProperty("active", true);
                features.add(f2);
            }
            o.add("features", envelope("features", features));
            if (org != null) {
                // As OrganizationJson reads it: the organization, the caller's role in it (the account that
                // created it, or the one stubs.server.organization names, administers it) and its policies.
                JsonObject orgBean = new JsonObject();
                orgBean.addProperty("uuid", str(org, "id"));
                orgBean.addProperty("name", str(org, "name"));
                orgBean.addProperty("active", true);
                orgBean.add("backup_operator", backupOperator(org));
                JsonObject role = new JsonObject();
                role.addProperty("name", a.email.equalsIgnoreCase(str(org, "_admin")) ? "admin" : "member");
                JsonObject oj = new JsonObject();
                oj.add("organization", orgBean);
                oj.add("role", role);
                // The policies its admin set on the web portal, which no app screen sets: the property
                // stubs.server.policies holds them as the policy entries PolicyJson reads.
                oj.add("policies", com.google.gson.JsonParser.parseString(System.getProperty("stubs.server.policies", "[]")));
                organizations.add(oj);
            }
            o.add("organizations", organizations);
            JsonArray regions = new JsonArray();
            for (String[] r : REGIONS) {
                regions.add(region(r[0]));
            }
            o.add("storage_regions", regions);
            for (String empty : new String[]{"sites", "site_domains"}) {
                o.add(empty, new JsonArray());
            }
            JsonArray languages = new JsonArray();
            for (int i = 0; i < LANGUAGES.length; i++) {
                JsonObject language = reference("language", LANGUAGES[i][0], LANGUAGES[i][1], i);
                language.addProperty("translated", true);
                language.addProperty("translated_name", TRANSLATED_NAMES[i]);
                languages.add(language);
            }
            o.add("languages", languages);
            JsonArray countries = new JsonArray();
            for (int i = 0; i < COUNTRIES.length; i++) {
                JsonObject country = reference("country", COUNTRIES[i][0], COUNTRIES[i][1], i);
                country.add("language", reference("language", COUNTRIES[i][2], null, 0));
                country.add("currency", reference("currency", COUNTRIES[i][0], null, 0));
                countries.add(country);
            }
            o.add("countries", countries);
            JsonObject configuration = new JsonObject();
            configuration.addProperty("show_upgrade_button", true);
            configuration.addProperty("subscription_auto_renewing", false);
            configuration.addProperty("subscription_expiration_prompts_days", 0);
            configuration.addProperty("synchronize_password", true);
            o.add("configuration", configuration);
            o.addProperty("now", iso(System.currentTimeMillis()));
            o.addProperty("next_mobile_sync", iso(System.currentTimeMillis() + 2 * 3600_000L));
        }
        c.reply(200, o);
    }

    /**
     * The organization's backup operator as OrganizationJson reads it, to whom each member's app sends its
     * ORGANIZATION_BACKUP share: the one stubs.server.organization names as "backup_operator", else its admin.
     */
    private JsonObject backupOperator(JsonObject org) {
        String email = str(org, "_operator") != null ? str(org, "_operator") : str(org, "_admin");
        Account operator = store.accountByEmail(email);
        JsonObject o = new JsonObject();
        o.addProperty("email", email);
        o.addProperty("public_key", operator == null ? null : operator.v5PublicKey);
        return o;
    }

    /** The account's vault file (SyncJob's upload), or its v6 backup (a "personal" upload). */
    private Store.SecureFile personalFile(Account a, boolean backup) {
        for (Store.SecureFile f : store.state.files.values()) {
            if (a.id.equals(f.accountId) && f.share == null && f.backup == backup) {
                return f;
            }
        }
        return null;
    }

    /**
     * Multipart upload of the v5 vault file (no "personal" or "share" part), of the v6 backup
     * ("personal", which sync never names as the vault) or of a share's data file ("share"),
     * kept once its MD5 matches the checksum part.
     */
    private void upload(Call c) throws IOException {
        Account a = server.v5Account(c);
        Map<String, byte[]> parts = multipart(c);
        byte[] data = parts.get("file");
        String checksum = text(parts.get("checksum"));
        if (data == null || checksum == null || !md5(data).equalsIgnoreCase(checksum)) {
            throw new ApiError(400, 400, "The file does not match its checksum");
        }
        String share = text(parts.get("share"));
        JsonObject target = null;
        if (share != null && !share.isEmpty()) {
            target = store.row("share", share) != null ? store.row("share", share) : store.row("share_batch", share);
            if (target == null || !party(target, a)) {
                throw new ApiError(404, 404, "No such share");
            }
        }
        boolean backup = parts.containsKey("personal");
        Store.SecureFile f = share == null || share.isEmpty() ? personalFile(a, backup) : organizationBackup(target, a);
        if (f == null) {
            f = new Store.SecureFile();
            f.id = Store.newId();
            f.accountId = a.id;
            f.share = share == null || share.isEmpty() ? null : share;
            f.backup = backup;
            store.state.files.put(f.id, f);
        }
        f.hash = text(parts.get("hash"));
        f.checksum = md5(data);
        f.key = Store.randomHex(16);
        f.data = Base64.getEncoder().encodeToString(data);
        f.created = System.currentTimeMillis();
        String mp = text(parts.get("master_password_version"));
        f.mpVersion = mp == null ? null : Integer.valueOf(mp);
        if (target != null) {
            JsonObject dataFile = new JsonObject();
            dataFile.addProperty("hash", f.hash);
            dataFile.addProperty("checksum", f.checksum);
            dataFile.addProperty("download_url", c.origin() + "/v5/secure_file/" + f.id);
            target.add("data_file", dataFile);
            touchShare(target);
        }
        store.log.println("file kept for " + a.email + (f.share == null ? (f.backup ? " (backup)" : " (vault)")
                : (f.organization != null ? " (backup of organization " + f.organization + ", " : " (") + "share " + f.share + ")") + ", " + data.length + " bytes");
        c.reply(200, new JsonObject());
    }

    /**
     * The file of a member's ORGANIZATION_BACKUP share (BackupV6UseCase's upload of the company items), kept apart as
     * its organization's backup: one for the member, replaced by each upload (for its latest share, as each phone of
     * the member makes one) as a personal backup is; else null.
     */
    private Store.SecureFile organizationBackup(JsonObject share, Account a) {
        if (!"organization-backup".equals(str(share, "share_type")) || a.organization == null) {
            return null;
        }
        Store.SecureFile kept = null;
        for (Store.SecureFile f : store.state.files.values()) {
            kept = a.id.equals(f.accountId) && a.organization.equals(f.organization) ? f : kept;
        }
        if (kept == null) {
            kept = new Store.SecureFile();
            kept.id = Store.newId();
            kept.accountId = a.id;
            kept.organization = a.organization;
            store.state.files.put(kept.id, kept);
        }
        kept.share = str(share, "uuid");
        return kept;
    }

    /** The file's record; its download_url carries a key of its own, as the download sends no credentials. */
    private void fileObject(Call c) throws IOException {
        Account a = server.v5Account(c);
        Store.SecureFile f = store.state.files.get(c.group(1));
        JsonObject share = f == null || f.share == null ? null
                : store.row("share", f.share) != null ? store.row("share", f.share) : store.row("share_batch", f.share);
        if (f == null || !(a.id.equals(f.accountId) || share != null && party(share, a))) {
            throw new ApiError(404, 404, "No such file");
        }
        JsonObject o = new JsonObject();
        o.addProperty("download_url", c.origin() + "/v5/secure_file/" + f.id + "/" + f.key);
        o.addProperty("checksum", f.checksum);
        o.add("secure_file", o.deepCopy());
        c.reply(200, o);
    }

    private void fileBytes(Call c) throws IOException {
        Store.SecureFile f = store.state.files.get(c.group(1));
        if (f == null || !f.key.equals(c.group(2))) {
            throw new ApiError(404, 404, "No such file");
        }
        c.bytes(200, Base64.getDecoder().decode(f.data), "application/octet-stream");
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(Call c) {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(400, 400, "multipart/form-data was expected");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote(sep))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headEnd < 0 || !name.find() || name.start() > headEnd) {
                continue;
            }
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    // ---- v5 shares: batches (the sender's record) and one share per receiver

    private boolean party(JsonObject share, Account a) {
        if (a.email.equalsIgnoreCase(str(share, "_sender")) || a.email.equalsIgnoreCase(str(share, "receiver"))) {
            return true;
        }
        for (JsonElement e : share.has("_receivers") ? share.getAsJsonArray("_receivers") : new JsonArray()) {
            if (a.email.equalsIgnoreCase(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private void touchShare(JsonObject share) {
        share.addProperty("last_modified_date", iso(System.currentTimeMillis()));
        store.restamp(share);
    }

    private JsonObject sharesResponse(Account a, Long since) {
        JsonArray batches = new JsonArray();
        JsonArray sent = new JsonArray();
        JsonArray received = new JsonArray();
        for (JsonObject b : store.table("share_batch").values()) {
            if (party(b, a) && (since == null || b.get("_sync").getAsLong() > since)) {
                JsonObject view = Store.view(b);
                // a receiver's batch carries the receiver's own permission (the sender's, "owner", makes it the sender's)
                for (JsonElement e : recipients(b)) {
                    if (a.email.equalsIgnoreCase(str(e.getAsJsonObject(), "email"))) {
                        view.add("permissions", e.getAsJsonObject().get("permissions"));
                    }
                }
                batches.add(view);
            }
        }
        for (JsonObject s : store.table("share").values()) {
            if (since == null || s.get("_sync").getAsLong() > since) {
                if (a.email.equalsIgnoreCase(str(s, "_sender"))) {
                    sent.add(Store.view(s));
                } else if (a.email.equalsIgnoreCase(str(s, "receiver")) && !Set.of("waiting", "waiting4data").contains(str(s, "status"))) {
                    // the receiver hears of its share (a standard one with its message) once the sender's sync moves it past waiting
                    received.add(Store.view(s));
                }
            }
        }
        JsonObject shares = envelope("batches", batches);
        shares.add("sent", sent);
        shares.add("received", received);
        JsonObject o = envelope("shares", shares);
        o.add("next", JsonNull.INSTANCE);
        return o;
    }

    private void shares(Call c) throws IOException {
        c.reply(200, sharesResponse(server.v5Account(c), Store.parseTime(c.query.get("since"))));
    }

    /** A new share: the batch for the sender, and a share for each receiver carrying the receiver's public key. */
    private void postShare(Call c) throws IOException {
        Account a = server.v5Account(c);
        JsonObject batch = c.object();
        long start = store.state.clock;
        // a share to oneself is refused, as the app refuses it (share_to_self_warrning): no share, no mail to the sender
        for (JsonElement e : receiverAccounts(batch)) {
            if (a.email.equalsIgnoreCase(str(e.getAsJsonObject(), "account"))) {
                throw new ApiError(400, 400, "A share to oneself");
            }
        }
        // the client names a batch by its group (ShareBatchJson.getGroup), which its shares carry
        String uuid = str(batch, "uuid") != null ? str(batch, "uuid") : str(batch, "group") != null ? str(batch, "group") : Store.newId();
        batch.addProperty("uuid", uuid);
        batch.addProperty("id", uuid);
        batch.addProperty("active", true);
        batch.addProperty("permissions", "owner");
        batch.addProperty("created_date", iso(System.currentTimeMillis()));
        batch.addProperty("_sender", a.email);
        organizationOf(batch);
        addReceivers(a, batch);
        touchShare(batch);
        store.put("share_batch", batch);
        if ("standard".equals(str(batch, "share_type"))) {
            // the sender's own share, SHARED: ShareSyncManager.sendStandardShares sends the receivers their data only beside it
            JsonObject own = envelope("id", new JsonPrimitive(Store.newId()));
            own.add("uuid", own.get("id"));
            own.addProperty("group", uuid);
            own.addProperty("receiver", a.email);
            own.add("sender_account", envelope("email", new JsonPrimitive(a.email)));
            own.addProperty("permissions", "owner");
            own.addProperty("status", "shared");
            own.addProperty("_sender", a.email);
            touchShare(own);
            store.put("share", own);
            // and the sender among the batch's accounts, as its receivers' rows name it (SharedWithMeItemMapper)
            recipients(batch).add(recipient(a.email, new JsonPrimitive("owner")));
        }
        c.reply(200, sharesResponse(a, start));
    }

    /** The organization a share is made under (SharePostJson's profile id) as ShareBatchJson reads it: its uuid and name. */
    private void organizationOf(JsonObject batch) {
        String id = str(batch, "organization");
        if (id != null) {
            JsonObject org = new JsonObject();
            org.addProperty("uuid", id);
            org.addProperty("name", str(store.row("organization_map", id), "name"));
            batch.add("organization", org);
        }
    }

    /** The batch's recipients as ShareBatchJson reads them (toShareBatch maps its accounts and groups). */
    private static JsonArray recipients(JsonObject batch) {
        if (!batch.has("groups")) {
            batch.add("groups", new JsonArray());
        }
        if (!batch.has("accounts")) {
            batch.add("accounts", new JsonArray());
        }
        return batch.getAsJsonArray("accounts");
    }

    private static JsonObject recipient(String email, JsonElement permissions) {
        JsonObject o = envelope("email", new JsonPrimitive(email));
        o.add("permissions", permissions);
        return o;
    }

    private void addReceivers(Account a, JsonObject batch) {
        JsonArray receivers = batch.has("_receivers") ? batch.getAsJsonArray("_receivers") : new JsonArray();
        for (JsonElement e : receiverAccounts(batch)) {
            String email = str(e.getAsJsonObject(), "account");
            if (email == null || receivers.contains(new JsonPrimitive(email))) {
                continue;
            }
            receivers.add(email);
            recipients(batch).add(recipient(email, e.getAsJsonObject().get("permissions")));
            Account to = store.accountByEmail(email);
            JsonObject s = new JsonObject();
            String id = Store.newId();
            s.addProperty("id", id);
            s.addProperty("uuid", id);
            s.addProperty("group", str(batch, "uuid"));
            s.addProperty("receiver", email);
            s.add("sender_account", envelope("email", new JsonPrimitive(a.email)));
            s.add("permissions", e.getAsJsonObject().get("permissions"));
            for (String k : new String[]{"nickname", "shared_items", "share_type", "expiration_date", "waiting_period"}) {
                if (batch.has(k)) {
                    s.add(k, batch.get(k).deepCopy());
                }
            }
            s.addProperty("public_key", to == null ? null : to.v5PublicKey);
            s.addProperty("status", to == null || to.v5PublicKey == null ? "waiting" : "waiting4data");
            s.addProperty("created_date", iso(System.currentTimeMillis()));
            s.addProperty("_sender", a.email);
            touchShare(s);
            store.put("share", s);
            store.log.println("[message to " + email + "] " + a.email + " shared items with you");
        }
        batch.add("_receivers", receivers);
    }

    /** The accounts that the batch's receiver names (SharePostJson). */
    private static JsonArray receiverAccounts(JsonObject batch) {
        JsonObject receiver = batch.has("receiver") && batch.get("receiver").isJsonObject() ? batch.getAsJsonObject("receiver") : new JsonObject();
        return receiver.has("accounts") ? receiver.getAsJsonArray("accounts") : new JsonArray();
    }

    /** Status and data changes by the sender or the receiver; "resend" mails the receiver again. */
    private void patchShares(Call c) throws IOException {
        Account a = server.v5Account(c);
        long start = store.state.clock;
        JsonElement body = c.json();
        List<JsonElement> list = new ArrayList<>();
        if (body.isJsonArray()) {
            body.getAsJsonArray().forEach(list::add);
        } else {
            list.add(body);
        }
        for (JsonElement e : list) {
            JsonObject change = e.getAsJsonObject();
            JsonObject s = store.row("share", str(change, "uuid"));
            if (s == null || !party(s, a)) {
                throw new ApiError(404, 404, "No such share " + str(change, "uuid"));
            }
            if ("resend".equals(str(change, "status"))) {
                store.log.println("[message to " + str(s, "receiver") + "] reminder: " + str(s, "_sender") + " shared items with you");
                change.remove("status");
            }
            merge(s, change);
            touchShare(s);
        }
        c.reply(200, sharesResponse(a, start));
    }

    private static void merge(JsonObject row, JsonObject change) {
        for (Map.Entry<String, JsonElement> e : change.entrySet()) {
            if (!e.getValue().isJsonNull() && !Set.of("uuid", "id", "sender_account", "receiver").contains(e.getKey())
                    && !e.getKey().startsWith("_")) {
                row.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private void patchBatch(Call c) throws IOException {
        Account a = server.v5Account(c);
        JsonElement body = c.json();
        JsonArray batches = new JsonArray();
        for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : List.of(body)) {
            JsonObject change = e.getAsJsonObject();
            JsonObject b = store.row("share_batch", str(change, "uuid"));
            if (b == null || !a.email.equalsIgnoreCase(str(b, "_sender"))) {
                throw new ApiError(404, 404, "No such share batch");
            }
            merge(b, change);
            if (change.has("expiration_date") && change.get("expiration_date").isJsonNull()) {
                b.add("expiration_date", JsonNull.INSTANCE);
            }
            addReceivers(a, b);
            touchShare(b);
            batches.add(Store.view(b));
        }
        c.reply(200, envelope("batches", batches));
    }

    /** Stopping a share: the batch goes inactive and each share is canceled, so receivers learn it on sync. */
    private void deleteBatch(Call c) throws IOException {
        Account a = server.v5Account(c);
        JsonObject b = store.row("share_batch", str(c.object(), "uuid"));
        if (b == null) {
            throw new ApiError(404, 404, "No such share batch");
        }
        if (!a.email.equalsIgnoreCase(str(b, "_sender"))) {
            throw new ApiError(403, 403, "Only the sender can stop a share");
        }
        b.addProperty("active", false);
        touchShare(b);
        for (JsonObject s : store.table("share").values()) {
            if (str(b, "uuid").equals(str(s, "group"))) {
                s.addProperty("status", "canceled");
                touchShare(s);
            }
        }
        c.reply(200, new JsonObject());
    }

    // ---- sites and organizations

    /** Site names and icons by URL or app package, from the sites the server knows (table "site"). */
    private void sites(Call c) throws IOException {
        server.v5Account(c);
        String asked = c.json().toString().toLowerCase();
        JsonArray sites = new JsonArray();
        for (JsonObject site : store.table("site").values()) {
            for (JsonElement uri : site.has("uris") ? site.getAsJsonArray("uris") : new JsonArray()) {
                String host = str(uri.getAsJsonObject(), "host");
                if (host != null && asked.contains(host.toLowerCase())) {
                    sites.add(Store.view(site));
                    break;
                }
            }
        }
        c.reply(200, envelope("sites", sites));
    }

    private void organizationAccounts(Call c) throws IOException {
        Account a = server.v5Account(c);
        JsonArray list = new JsonArray();
        for (Account other : store.state.accounts.values()) {
            if (a.organization != null && a.organization.equals(other.organization)) {
                JsonObject acc = envelope("email", new JsonPrimitive(other.email));
                acc.addProperty("uuid", other.id);
                list.add(envelope("account", acc));
            }
        }
        c.reply(200, envelope("organization_accounts", list));
    }

    private void organizationGroups(Call c) throws IOException {
        Account a = server.v5Account(c);
        JsonArray list = new JsonArray();
        for (JsonObject g : store.table("group_map").values()) {
            if (a.organization != null && a.organization.equals(str(g, "organization"))) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", str(g, "id"));
                o.addProperty("name", str(g, "name"));
                list.add(o);
            }
        }
        c.reply(200, envelope("organization_groups", list));
    }
}
