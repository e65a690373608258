package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the database behind the app's backend (v5 and v6 APIs): accounts, devices,
 * sessions, the clients' encrypted files and keys, and the v6 tables as JSON rows. Everything is
 * kept in memory and, when a file is given, written to it as JSON after each change.
 */
final class Store {
    /** Wire values of the v6 enums that the server itself sets or checks. */
    static final int CONTAINER_PERSONAL = 1, CONTAINER_SHARE = 2, CONTAINER_WORK = 3, CONTAINER_ORGANIZATION = 4, CONTAINER_EA = 5;
    static final int OWNER = 1, EDITOR = 2;
    static final int PENDING = 1, ACCEPTED = 2, REJECTED = 3, PENDING_ACCOUNT = 4, WAITING_EA = 5, ACCEPTED_EA = 6;
    static final int MFA_APP = 1, MFA_SMS = 2;
    static final int NOTE_SHARE = 1, NOTE_EMERGENCY = 2;
    /** A notification's summary is the app's message key (its text and the screen a tap opens: NotificationSummary). */
    static final String KEY_PENDING_SHARE = "SharingNotification_Pending", KEY_PENDING_EA = "SharePendingInvitation";

    static final class Account {
        String id, email, secondaryEmail, partnerPortalUsername, organization;
        /** null: made for a share recipient who has not signed up; 0: reset by an administrator. */
        Integer mpVersion;
        String publicKey, privateKey, salt, checkphrase, encrypted, workPublicKey;
        String personalContainer, workContainer, v5PublicKey, srpSalt, srpVerifier;
        String recoveryKey, recoveryPhrase, phone, totpSecret, storageRegion;
        String migrationState = "COMPLETE";
        /** A new account's country code until it is changed (the sync reads it into the account's settings). */
        String country = "us";
        boolean mfa, totpConfirmed, synchronize = true, publicKeyRequiresUpdate;
        /** The answer to the marketing e-mail question; null until the account has given one. */
        Boolean marketingEmail;
        Integer mfaType;
        List<String> backupCodes = new ArrayList<>();
        JsonObject extra = new JsonObject();
        long created, modified, sync;
    }

    static final class Device {
        String uuid, email, installation, nickname, softwareVersion;
        boolean verified, removed;
        long created, modified, lastSync;
    }

    static final class Session {
        String accountId, device;
        long created = System.currentTimeMillis();
    }

    static final class Code {
        String code;
        long until;
    }

    static final class SecureFile {
        String id, accountId, share, hash, checksum, key, data;
        Integer mpVersion;
        long created;
        /** A v6 backup ("personal" upload), not the vault file. */
        boolean backup;
        /** The organization whose backup this is: the file a member uploads for its ORGANIZATION_BACKUP share. */
        String organization;
    }

    static final class Tombstone {
        String table, id;
        long sync;
        Set<String> audience = new LinkedHashSet<>();
    }

    static final class State {
        Map<String, Account> accounts = new LinkedHashMap<>();
        Map<String, Device> devices = new LinkedHashMap<>();
        Map<String, Session> tokens = new HashMap<>();
        Map<String, Code> codes = new HashMap<>();
        Map<String, Map<String, JsonObject>> tables = new HashMap<>();
        List<Tombstone> tombstones = new ArrayList<>();
        Map<String, SecureFile> files = new LinkedHashMap<>();
        /** Upper-case SHA-1 hashes of known breached passwords, for the breach check. */
        List<String> compromised = new ArrayList<>();
        long clock;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final State state;
    final PrintStream log;
    private final Path file;

    Store(Path file, PrintStream log) throws IOException {
        this.file = file;
        this.log = log;
        this.state = file != null && Files.exists(file)
                ? GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), State.class)
                : new State();
    }

    void save() {
        if (file == null) {
            return;
        }
        try {
            Files.writeString(file, GSON.toJson(state), StandardCharsets.UTF_8);
        } catch (IOException e) {
            log.println("cannot write " + file + ": " + e);
        }
    }

    /** A strictly rising millisecond stamp, so that "changed since" never misses a row. */
    long tick() {
        state.clock = Math.max(state.clock + 1, System.currentTimeMillis());
        return state.clock;
    }

    static String iso(long ms) {
        return Instant.ofEpochMilli(ms).toString().replaceFirst("(\\d\\d:\\d\\d:\\d\\d)Z$", "$1.000Z");
    }

    static Long parseTime(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        if (text.matches("\\d+")) {
            return Long.parseLong(text);
        }
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return Instant.parse(text + "Z").toEpochMilli();
        }
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    // ---- accounts, devices, codes

    Account accountByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Account a : state.accounts.values()) {
            if (email.equalsIgnoreCase(a.email) || email.equalsIgnoreCase(a.secondaryEmail)
                    || email.equalsIgnoreCase(a.partnerPortalUsername)) {
                return a;
            }
        }
        return null;
    }

    Account newAccount(String id, String email) {
        Account a = new Account();
        a.id = id != null ? id : newId();
        a.email = email;
        a.created = a.modified = a.sync = tick();
        state.accounts.put(a.id, a);
        return a;
    }

    void touch(Account a) {
        a.modified = a.sync = tick();
    }

    Device device(String email, String installation) {
        if (installation == null) {
            return null;
        }
        for (Device d : state.devices.values()) {
            if (d.email.equalsIgnoreCase(email) && (installation.equals(d.installation) || installation.equals(d.uuid))) {
                return d;
            }
        }
        return null;
    }

    List<Device> devices(String email) {
        List<Device> list = new ArrayList<>();
        for (Device d : state.devices.values()) {
            if (d.email.equalsIgnoreCase(email)) {
                list.add(d);
            }
        }
        return list;
    }

    /** Makes a code for what a mail or a text message would carry, and writes it to the log. */
    String sendCode(String key, String to, String what) {
        Code c = new Code();
        c.code = randomDigits(6);
        c.until = System.currentTimeMillis() + 30 * 60_000L;
        state.codes.put(key, c);
        log.println("[message to " + to + "] " + what + ": " + c.code);
        log.flush();
        return c.code;
    }

    /** A code is good once. */
    boolean takeCode(String key, String code) {
        Code c = state.codes.get(key);
        if (c == null || code == null || c.until < System.currentTimeMillis() || !c.code.equals(code.trim())) {
            return false;
        }
        state.codes.remove(key);
        return true;
    }

    // ---- v6 rows

    Map<String, JsonObject> table(String name) {
        return state.tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    JsonObject row(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    /** Stores a row, stamping created, modified and sync_date. */
    JsonObject put(String table, JsonObject row) {
        long now = tick();
        if (!row.has("id") || row.get("id").isJsonNull()) {
            row.addProperty("id", newId());
        }
        Long created;
        try {
            created = parseTime(str(row, "created"));
        } catch (RuntimeException e) {
            created = null;
        }
        row.addProperty("created", iso(created != null ? created : now));
        row.addProperty("modified", iso(now));
        stamp(row, now);
        table(table).put(row.get("id").getAsString(), row);
        return row;
    }

    void stamp(JsonObject row, long now) {
        row.addProperty("sync_date", iso(now));
        row.addProperty("_sync", now);
    }

    void restamp(JsonObject row) {
        stamp(row, tick());
    }

    /** Removes a row and keeps a tombstone for the accounts that could see it. */
    void delete(String table, String id, Set<String> audience) {
        if (table(table).remove(id) == null) {
            return;
        }
        gone(table, id, audience);
    }

    /** Keeps a tombstone: the accounts of the audience no longer see the row. */
    void gone(String table, String id, Set<String> audience) {
        Tombstone t = new Tombstone();
        t.table = table;
        t.id = id;
        t.sync = tick();
        t.audience.addAll(audience);
        state.tombstones.add(t);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static Integer integer(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    static boolean is(JsonObject o, String key, int value) {
        Integer v = integer(o, key);
        return v != null && v == value;
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The row as clients read it: without the fields the server keeps for itself. */
    static JsonObject view(JsonObject row) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    // ---- containers and who may see what

    /** The account's membership row in a container, or null. */
    JsonObject membership(String containerId, String accountId) {
        for (JsonObject ca : table("container_account").values()) {
            if (containerId.equals(str(ca, "container")) && accountId.equals(str(ca, "account"))) {
                return ca;
            }
        }
        return null;
    }

    List<JsonObject> members(String containerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ca : table("container_account").values()) {
            if (containerId.equals(str(ca, "container"))) {
                list.add(ca);
            }
        }
        return list;
    }

    boolean isOwner(String containerId, String accountId) {
        JsonObject m = containerId == null ? null : membership(containerId, accountId);
        return is(m, "permission", OWNER);
    }

    boolean canWrite(String containerId, String accountId) {
        JsonObject m = containerId == null ? null : membership(containerId, accountId);
        return (is(m, "permission", OWNER) || is(m, "permission", EDITOR)) && !is(m, "status", REJECTED);
    }

    /**
     * Whether the account may read the container's content: owners always; emergency contacts only
     * once access is granted; other recipients once they accepted.
     */
    boolean canRead(String containerId, String accountId) {
        JsonObject m = containerId == null ? null : membership(containerId, accountId);
        if (m == null) {
            return false;
        }
        return is(m, "permission", OWNER) || is(m, "status", ACCEPTED);
    }

    Set<String> memberIds(String containerId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject ca : members(containerId)) {
            ids.add(str(ca, "account"));
        }
        return ids;
    }

    /** Re-sends a container and what hangs on it, after its members or their rights changed. */
    void touchContainer(String containerId) {
        JsonObject c = row("container", containerId);
        if (c == null) {
            return;
        }
        restamp(c);
        for (JsonObject ca : members(containerId)) {
            restamp(ca);
            Account a = state.accounts.get(str(ca, "account"));
            if (a != null) {
                touch(a);
            }
        }
        for (JsonObject item : table("secure_item").values()) {
            if (containerId.equals(str(item, "container"))) {
                restamp(item);
            }
        }
    }

    JsonObject newContainer(Account owner, int type, String publicKey, String ownerKey, String organization, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("friendly_name", name);
        c.addProperty("container_type", type);
        c.addProperty("public_key", publicKey);
        c.addProperty("organization", organization);
        c.add("items", new JsonArray());
        put("container", c);
        addOwner(str(c, "id"), owner.id, ownerKey);
        return c;
    }

    /** The account holds the container as its accepted owner, with its key (null: still to be wrapped by an owner). */
    private void addOwner(String containerId, String accountId, String privateKey) {
        JsonObject ca = new JsonObject();
        ca.addProperty("container", containerId);
        ca.addProperty("account", accountId);
        ca.addProperty("permission", OWNER);
        ca.addProperty("status", ACCEPTED);
        ca.addProperty("private_key", privateKey);
        put("container_account", ca);
    }

    /** Makes the account's own (personal or work) container, or gives it new keys. */
    String replaceContainer(Account a, String old, int type, String publicKey, String privateKey, String org, String name) {
        JsonObject c = row("container", old);
        if (c == null) {
            return str(newContainer(a, type, publicKey, privateKey, org, name), "id");
        }
        c.addProperty("public_key", publicKey);
        membership(old, a.id).addProperty("private_key", privateKey);
        touchContainer(old);
        return old;
    }

    /** The organization's container (ORGANIZATION): the vault of its items, shared with every member. */
    JsonObject orgContainer(String organization) {
        for (JsonObject c : table("container").values()) {
            if (organization != null && organization.equals(str(c, "organization")) && is(c, "container_type", CONTAINER_ORGANIZATION)) {
                return c;
            }
        }
        return null;
    }

    /**
     * A member with work keys joins the organization's container: the first one's work key pair makes it; a later one
     * holds it as owner too, with its key still to be wrapped by one who has it (the sync's pending container_account).
     */
    void joinOrgContainer(Account a, String workPublicKey, String workPrivateKey) {
        JsonObject c = orgContainer(a.organization);
        if (c == null) {
            newContainer(a, CONTAINER_ORGANIZATION, workPublicKey, workPrivateKey, a.organization, str(row("organization_map", a.organization), "name"));
        } else if (membership(str(c, "id"), a.id) == null) {
            addOwner(str(c, "id"), a.id, null);
            touchContainer(str(c, "id"));
        }
    }

    /** A message in the recipient's inbox (v6 notification). */
    void notify(String accountId, int type, String title, String summary, String senderEmail) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("summary", summary);
        n.addProperty("sender_email", senderEmail);
        n.addProperty("seen", false);
        n.addProperty("notification_type", type);
        n.addProperty("_owner", accountId);
        put("notification", n);
        Account a = state.accounts.get(accountId);
        if (a != null) {
            log.println("[message to " + a.email + "] " + title + ": " + summary);
            log.flush();
        }
    }

    /**
     * The organization that its admin set up on the web portal, which no app screen does: the property
     * stubs.server.organization names it and the e-mails of its admin and members, as
     * {"name": "...", "admin": "...", "members": ["...", ...]} and, if another than its admin, the e-mail of its
     * "backup_operator". Their accounts, made by the app's sign-up or already here, are held in it as a business
     * sign-up's account is (its business plan's features, the policies of stubs.server.policies).
     */
    void organize() {
        String setting = System.getProperty("stubs.server.organization");
        if (setting == null) {
            return;
        }
        JsonObject o = JsonParser.parseString(setting).getAsJsonObject();
        String id = UUID.nameUUIDFromBytes(("organization:" + str(o, "name")).getBytes(StandardCharsets.UTF_8)).toString();
        JsonObject org = row("organization_map", id);
        if (org == null) {
            org = new JsonObject();
            org.addProperty("id", id);
            org.addProperty("name", str(o, "name"));
            org.addProperty("public_key", (String) null);
            org.addProperty("icon_url", (String) null);
            put("organization_map", org);
        }
        org.addProperty("_admin", str(o, "admin"));
        org.addProperty("_operator", str(o, "backup_operator"));
        List<String> emails = new ArrayList<>(List.of(str(o, "admin")));
        if (o.has("members")) {
            o.getAsJsonArray("members").forEach(e -> emails.add(e.getAsString()));
        }
        for (Account a : state.accounts.values()) {
            if (!id.equals(a.organization) && emails.stream().anyMatch(a.email::equalsIgnoreCase)) {
                a.organization = id;
                touch(a);
            }
            openWorkContainer(a);
        }
    }

    /**
     * A signed-up member has its work container from the time it joins, as a business sign-up's account has: the app
     * reads it (getOrgContainer) in its first V6 sync's upload, before that sync's pending account has it make the
     * keys (complete_work). Until then the container's public key is empty, as the app takes no container without one.
     */
    private void openWorkContainer(Account a) {
        if (a.organization != null && a.workContainer == null && a.publicKey != null) {
            a.workContainer = str(newContainer(a, CONTAINER_WORK, "", null, a.organization, "Work"), "id");
            touch(a);
        }
    }

    /** Whether the container is there with its keys (a member's work container has them from complete_work, or a sign-up's work keys). */
    boolean hasKeys(String containerId) {
        JsonObject c = row("container", containerId);
        return c != null && !"".equals(str(c, "public_key"));
    }

    /** Minutes of the waiting periods the app sends (ContainerWaitingPeriod's values 0-9: at once, 4, 12, 24 hours, 2, 5, 7, 14, 21, 30 days). */
    static final int[] WAITING_MINUTES = {0, 240, 720, 1440, 2880, 7200, 10080, 20160, 30240, 43200};

    /** An emergency contact who asked for access gets it when the waiting period has run out; none, or one unknown, is two days as the app shows. */
    void grantDueEmergencyAccess() {
        long now = System.currentTimeMillis();
        for (JsonObject ca : new ArrayList<>(table("container_account").values())) {
            Long asked = parseTime(str(ca, "request_date"));
            Integer wait = integer(ca, "waiting_period");
            if (is(ca, "status", WAITING_EA) && asked != null && asked + WAITING_MINUTES[wait == null || wait < 0 || wait > 9 ? 4 : wait] * 60_000L <= now) {
                ca.addProperty("status", ACCEPTED);
                String containerId = str(ca, "container");
                touchContainer(containerId);
                notify(str(ca, "account"), NOTE_EMERGENCY, "Emergency access granted", "ShareAccessApproved", null);
            }
        }
    }
}
