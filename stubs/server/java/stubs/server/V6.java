package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.Server.ApiError;
import stubs.server.Server.Call;
import stubs.server.Store.Account;

import static stubs.server.Store.OWNER;
import static stubs.server.Store.integer;
import static stubs.server.Store.is;
import static stubs.server.Store.iso;
import static stubs.server.Store.str;

/**
 * Stands in for the backend's v6 REST API (com/dalmetix/android/v6/api/api/*) under /api/, with
 * the paths and JSON of its request and response classes. Calls need "Authorization: Token <t>"
 * with the token of the sign-in; errors are {"detail": ...}.
 */
final class V6 {
    /** The lists of /api/sync/, in SyncResponse's names (accounts are added apart). */
    private static final String[] SYNCED = {"container", "container_account", "container_group", "domain_rules",
        "group_map", "group_account_map", "notification", "organization_map", "secure_item", "secure_item_tag",
        "security_score_history", "setting_account"};
    private static final String[] DELETE_KEYS = {"account_map", "container", "container_account", "container_group",
        "custom_views", "disable_list", "domain_rules", "group_map", "group_account_map", "notification", "organization",
        "recycle_bin", "secure_item", "secure_item_tag", "security_score_history", "setting_account"};

    private final Server server;
    private final Store store;

    V6(Server server) {
        this.server = server;
        this.store = server.store;
        server.on("GET", "/api/sync/?", this::sync);
        server.on("GET", "/api/accounts/search/?", this::searchAccounts);
        server.on("GET", "/api/account_map/([^/]+)/?", this::getAccount);
        server.on("PATCH", "/api/account_map/([^/]+)/?", this::patchAccount);
        server.on("PATCH", "/api/account_map/([^/]+)/complete_work/?", this::completeWork);
        server.on("GET", "/api/master_password/?", this::masterPasswords);
        server.on("POST", "/api/master_password/?", this::addMasterPassword);
        server.on("POST", "/api/secure_item/?", this::createItem);
        server.on("PATCH", "/api/secure_item/?", this::patchItems);
        server.on("DELETE", "/api/secure_item/?", c -> {
            Account me = server.v6Account(c);
            for (String id : ids(c)) {
                if (store.row("secure_item", id) != null) {
                    deleteItem(writable(me, id));
                }
            }
            c.noContent();
        });
        server.on("GET", "/api/secure_item/([^/]+)/?", c -> {
            Account me = server.v6Account(c);
            c.reply(200, itemView(readable(me, c.group(1)), me));
        });
        server.on("DELETE", "/api/secure_item/([^/]+)/?", c -> {
            deleteItem(writable(server.v6Account(c), c.group(1)));
            c.noContent();
        });
        server.on("PATCH", "/api/secure_item/([^/]+)/(recycle|restore)/?", this::recycle);
        server.on("GET", "/api/secure_item/([^/]+)/history/?", this::history);
        server.on("DELETE", "/api/secure_item/([^/]+)/history/?", this::deleteHistory);
        server.on("POST", "/api/how/?", this::howPost);
        server.on("PATCH", "/api/how/?", this::howPatch);
        server.on("POST", "/api/secure_item_tag/?", this::createTag);
        server.on("DELETE", "/api/secure_item_tag/([^/]+)/?", this::deleteTag);
        server.on("POST", "/api/domain_rules/?", this::createRule);
        server.on("PATCH", "/api/domain_rules/?", this::patchRules);
        server.on("DELETE", "/api/domain_rules/?", c -> deleteOwned(c, "domain_rules"));
        server.on("PATCH", "/api/setting_account/([^/]+)/?", this::patchSetting);
        server.on("DELETE", "/api/notification/?", c -> deleteOwned(c, "notification"));
        server.on("PATCH", "/api/notification/?", this::markSeen);
        server.on("POST", "/api/notification/([^/]+)/resend/?", this::resend);
        server.on("GET", "/api/container/whole_ea/?", this::wholeEa);
        server.on("POST", "/api/container/?", this::createContainer);
        server.on("GET", "/api/container/([^/]+)/?", c -> {
            Account me = server.v6Account(c);
            c.reply(200, containerView(member(me, c.group(1)), me));
        });
        server.on("PATCH", "/api/container/([^/]+)/?", this::patchContainer);
        server.on("POST", "/api/container/([^/]+)/(accounts|groups)/?", this::addRecipients);
        server.on("GET", "/api/container/([^/]+)/(accounts|groups)/?", this::listRecipients);
        server.on("DELETE", "/api/container/([^/]+)/(accounts|groups)/?", this::deleteRecipients);
        server.on("PATCH", "/api/container/([^/]+)/(accounts|groups)/([^/]+)/?", this::patchRecipient);
        server.on("POST", "/api/container/([^/]+)/items/?", this::addItems);
        server.on("DELETE", "/api/container/([^/]+)/items/?", this::deleteItems);
        server.on("GET", "/api/group_map/([^/]+)/?", this::getGroup);
        server.on("PATCH", "/api/group_map/([^/]+)/complete/?", this::completeGroup);
        server.on("PATCH", "/api/group_map/([^/]+)/accounts/([^/]+)/?", this::completeGroupAccount);
        server.on("POST", "/api/compromised/?", this::compromised);
    }

    private static List<String> ids(Call c) {
        String ids = c.query.get("ids");
        List<String> list = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.isBlank()) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    private static ApiError notFound() {
        return new ApiError(404, 404, "Not found.");
    }

    private static ApiError forbidden() {
        return new ApiError(403, 403, "You do not have permission to perform this action.");
    }

    private static JsonArray array(JsonElement e) {
        if (e == null || !e.isJsonArray()) {
            throw new ApiError(400, 400, "A JSON list was expected");
        }
        return e.getAsJsonArray();
    }

    // ---- sync

    /** Everything the caller may see that changed after "since", what it can no longer see, and the work waiting for it. */
    private void sync(Call c) throws IOException {
        Account me = server.v6Account(c);
        Long since = Store.parseTime(c.query.get("since"));
        purgeRecycleBin(me);
        JsonObject out = new JsonObject();
        JsonArray accounts = new JsonArray();
        for (Account a : store.state.accounts.values()) {
            if ((since == null || a.sync > since) && sees(me, a)) {
                accounts.add(accountView(a, me));
            }
        }
        out.add("account_map", accounts);
        for (String table : SYNCED) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : store.table(table).values()) {
                boolean mine = visible(me, table, row);
                JsonObject share = table.equals("secure_item") && !mine ? shareHolding(me, row) : null;
                JsonObject copy = share == null ? null : copyView(row, share, me);
                long sync = copy == null ? companySync(row, row.get("_sync").getAsLong()) : Store.parseTime(str(copy, "sync_date"));
                if ((since == null || sync > since) && (copy != null || mine)) {
                    rows.add(copy != null ? copy : view(me, table, row));
                }
            }
            out.add(table, rows);
        }
        JsonObject deleted = new JsonObject();
        for (String key : DELETE_KEYS) {
            deleted.add(key, new JsonArray());
        }
        for (Store.Tombstone t : store.state.tombstones) {
            // A first sync (no "since") names the rows gone for good, so a vault file of older
            // times brings none back.
            if ((since == null ? store.row(t.table, t.id) == null : t.sync > since) && t.audience.contains(me.id)) {
                deleted.getAsJsonArray(t.table.equals("organization_map") ? "organization" : t.table).add(t.id);
            }
        }
        out.add("delete", deleted);
        out.add("pending", pending(me));
        c.reply(200, out);
    }

    private boolean visible(Account me, String table, JsonObject row) {
        switch (table) {
            case "container":
                return store.membership(str(row, "id"), me.id) != null;
            case "container_account":
            case "container_group":
                return store.membership(str(row, "container"), me.id) != null;
            case "secure_item":
                return store.canRead(str(row, "container"), me.id);
            case "secure_item_tag":
                JsonObject item = store.row("secure_item", str(row, "item"));
                return me.id.equals(str(row, "_owner")) || item != null && store.canRead(str(item, "container"), me.id);
            case "organization_map":
                return str(row, "id").equals(me.organization);
            case "group_map":
                return me.organization != null && me.organization.equals(str(row, "organization"));
            case "group_account_map":
                return visible(me, "group_map", store.row("group_map", str(row, "group")));
            default:
                return me.id.equals(str(row, "_owner"));
        }
    }

    private JsonObject view(Account me, String table, JsonObject row) {
        switch (table) {
            case "container":
                return containerView(row, me);
            case "container_account":
                return memberView(row, me);
            case "secure_item":
                return itemView(row, me);
            default:
                return Store.view(row);
        }
    }

    /** Self, anyone the caller shares a container with, and the caller's organization. */
    private boolean sees(Account me, Account other) {
        if (me.id.equals(other.id) || me.organization != null && me.organization.equals(other.organization)) {
            return true;
        }
        for (JsonObject ca : store.table("container_account").values()) {
            if (other.id.equals(str(ca, "account")) && store.membership(str(ca, "container"), me.id) != null) {
                return true;
            }
        }
        return false;
    }

    private JsonObject accountView(Account a, Account me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("email", a.email);
        o.addProperty("public_key", a.publicKey);
        o.addProperty("organization", a.organization);
        o.addProperty("created", iso(a.created));
        o.addProperty("modified", iso(a.modified));
        o.add("deleted", JsonNull.INSTANCE);
        o.addProperty("sync_date", iso(a.sync));
        boolean self = a.id.equals(me.id);
        o.addProperty("recovery_key", self ? a.recoveryKey : null);
        o.addProperty("recovery_phrase", self ? a.recoveryPhrase : null);
        if (self) {
            o.addProperty("private_key", a.privateKey);
            a.extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        }
        return o;
    }

    /** The container with its recipients, the caller's own permission and status, and items only for those who may read them. */
    private JsonObject containerView(JsonObject container, Account me) {
        String id = str(container, "id");
        JsonObject o = Store.view(container);
        JsonObject mine = store.membership(id, me.id);
        o.addProperty("permission", integer(mine, "permission"));
        o.addProperty("status", integer(mine, "status"));
        if (!store.canRead(id, me.id)) {
            o.add("items", new JsonArray());
        } else {
            // Besides the shared copies, the items the container holds as their own (the personal vault's too).
            for (JsonObject item : store.table("secure_item").values()) {
                if (id.equals(str(item, "container")) && itemRef(container, str(item, "id")) == null) {
                    JsonObject ref = new JsonObject();
                    ref.addProperty("id", str(item, "id"));
                    ref.addProperty("folder", str(item, "folder"));
                    o.getAsJsonArray("items").add(ref);
                }
            }
        }
        listCompanyItems(container, o, me);
        JsonArray accounts = new JsonArray();
        for (JsonObject ca : store.members(id)) {
            accounts.add(memberView(ca, me));
        }
        o.add("accounts", accounts);
        JsonArray groups = new JsonArray();
        for (JsonObject cg : store.table("container_group").values()) {
            if (id.equals(str(cg, "container"))) {
                groups.add(Store.view(cg));
            }
        }
        o.add("groups", groups);
        return o;
    }

    /**
     * A member's work container (getOrgContainer's, whose items BackupV6UseCase backs up) lists the company items the
     * member holds: those filed in the organization's container (createItem), which the member reads, and carries that
     * container's public key, with which UpdateSecureItemUseCase encrypts an item it files there.
     */
    private void listCompanyItems(JsonObject work, JsonObject view, Account me) {
        JsonObject org = companyContainer(work);
        if (org == null || !store.canRead(str(org, "id"), me.id)) {
            return;
        }
        for (JsonObject item : store.table("secure_item").values()) {
            if (str(org, "id").equals(str(item, "container"))) {
                JsonObject ref = new JsonObject();
                ref.addProperty("id", str(item, "id"));
                ref.addProperty("folder", str(item, "folder"));
                view.getAsJsonArray("items").add(ref);
            }
        }
        view.addProperty("sync_date", iso(companySync(work, work.get("_sync").getAsLong())));
        view.addProperty("public_key", str(org, "public_key"));
    }

    /** A work container changes with its organization's container, whose items it lists. */
    private long companySync(JsonObject row, long sync) {
        JsonObject org = companyContainer(row);
        return org == null ? sync : Math.max(sync, org.get("_sync").getAsLong());
    }

    /** The organization's container of a work container; else null. */
    private JsonObject companyContainer(JsonObject row) {
        return is(row, "container_type", Store.CONTAINER_WORK) ? store.orgContainer(str(row, "organization")) : null;
    }

    /** A recipient row; the encrypted container key only in the caller's own row, and only once it may read. */
    private JsonObject memberView(JsonObject ca, Account me) {
        JsonObject o = Store.view(ca);
        if (!me.id.equals(str(ca, "account")) || !store.canRead(str(ca, "container"), me.id)) {
            o.add("private_key", JsonNull.INSTANCE);
        }
        return o;
    }

    private JsonObject itemView(JsonObject item, Account me) {
        JsonObject o = Store.view(item);
        o.addProperty("fid", str(item, "id"));
        o.addProperty("folder_fid", str(item, "folder"));
        o.addProperty("favorite", Store.flag(favorites(item), me.id));
        o.addProperty("permission", integer(store.membership(str(item, "container"), me.id), "permission"));
        boolean password = false;
        boolean notes = false;
        for (JsonElement h : history(item)) {
            password |= is(h.getAsJsonObject(), "_reason", 1);
            notes |= is(h.getAsJsonObject(), "_reason", 2);
        }
        o.addProperty("password_history", password);
        o.addProperty("note_history", notes);
        return o;
    }

    /** Keys other clients must still wrap: for recipients who have signed up since, and a missing work key pair. */
    private JsonObject pending(Account me) {
        JsonArray containerAccounts = new JsonArray();
        for (JsonObject ca : store.table("container_account").values()) {
            Account to = store.state.accounts.get(str(ca, "account"));
            if (str(ca, "private_key") == null && to != null && to.publicKey != null && store.isOwner(str(ca, "container"), me.id)
                    && store.hasKeys(str(ca, "container"))) {
                JsonObject p = new JsonObject();
                p.addProperty("container", str(ca, "container"));
                p.addProperty("account", to.id);
                p.addProperty("account_public_key", to.publicKey);
                containerAccounts.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("container_account", containerAccounts);
        for (String key : new String[]{"group", "group_account", "container_group"}) {
            o.add(key, new JsonArray());
        }
        if (me.organization != null && !store.hasKeys(me.workContainer) && me.publicKey != null) {
            JsonObject account = new JsonObject();
            account.addProperty("public_key", me.publicKey);
            account.addProperty("organization", me.organization);
            account.add("work", JsonNull.INSTANCE);
            o.add("account", account);
        } else {
            o.add("account", JsonNull.INSTANCE);
        }
        return o;
    }

    /** Items longer in the recycle bin than the account's setting (days) are deleted. */
    private void purgeRecycleBin(Account me) {
        Integer days = null;
        for (JsonObject s : store.table("setting_account").values()) {
            if (me.id.equals(str(s, "_owner"))) {
                days = integer(s, "recycle_bin_settings");
            }
        }
        if (days == null || days <= 0) {
            return;
        }
        long limit = System.currentTimeMillis() - days * 86_400_000L;
        for (JsonObject item : new ArrayList<>(store.table("secure_item").values())) {
            Long recycled = Store.parseTime(str(item, "recycled"));
            if (recycled != null && recycled < limit && store.isOwner(str(item, "container"), me.id)) {
                deleteItem(item);
            }
        }
    }

    // ---- accounts

    private void searchAccounts(Call c) throws IOException {
        Account me = server.v6Account(c);
        Account a = store.accountByEmail(c.query.get("email"));
        JsonArray results = new JsonArray();
        if (a != null && a.publicKey != null) {
            results.add(accountView(a, me));
        }
        c.reply(200, results(results));
    }

    private static JsonObject results(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("results", list);
        return o;
    }

    private void getAccount(Call c) throws IOException {
        Account me = server.v6Account(c);
        Account a = store.state.accounts.get(c.group(1));
        if (a == null || !sees(me, a)) {
            throw notFound();
        }
        c.reply(200, accountView(a, me));
    }

    private Account self(Call c) {
        Account me = server.v6Account(c);
        if (!me.id.equals(c.group(1))) {
            throw forbidden();
        }
        return me;
    }

    /** Recovery key and phrase (client-encrypted), and other account settings such as reminder dates. */
    private void patchAccount(Call c) throws IOException {
        Account me = self(c);
        JsonObject body = c.object();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            switch (e.getKey()) {
                case "recovery_key" -> me.recoveryKey = str(body, "recovery_key");
                case "recovery_phrase" -> me.recoveryPhrase = str(body, "recovery_phrase");
                default -> me.extra.add(e.getKey(), e.getValue());
            }
        }
        store.touch(me);
        c.reply(200, accountView(me, me));
    }

    private void completeWork(Call c) throws IOException {
        Account me = self(c);
        JsonObject body = c.object();
        if (me.organization == null) {
            throw new ApiError(400, 400, "The account has no organization");
        }
        me.workPublicKey = str(body, "work_public_key");
        me.workContainer = store.replaceContainer(me, me.workContainer, Store.CONTAINER_WORK,
                me.workPublicKey, str(body, "work_private_key"), me.organization, "Work");
        store.joinOrgContainer(me, me.workPublicKey, str(body, "work_private_key"));
        store.touch(me);
        c.reply(200, accountView(me, me));
    }

    private void masterPasswords(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonArray list = new JsonArray();
        for (JsonObject mp : store.table("master_password").values()) {
            if (me.id.equals(str(mp, "_owner"))) {
                list.add(Store.view(mp));
            }
        }
        c.reply(200, results(list));
    }

    private void addMasterPassword(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject body = c.object();
        if (integer(body, "version") == null || str(body, "encrypted") == null) {
            throw new ApiError(400, 400, "encrypted and version are required");
        }
        JsonObject row = new JsonObject();
        row.addProperty("version", integer(body, "version"));
        row.addProperty("encrypted", str(body, "encrypted"));
        row.addProperty("salt", str(body, "salt"));
        row.addProperty("_owner", me.id);
        c.reply(201, Store.view(store.put("master_password", row)));
    }

    // ---- secure items (and folders, which are items too)

    private JsonObject readable(Account me, String id) {
        JsonObject item = store.row("secure_item", id);
        if (item == null || !store.canRead(str(item, "container"), me.id)) {
            throw notFound();
        }
        return item;
    }

    private JsonObject writable(Account me, String id) {
        JsonObject item = readable(me, id);
        if (!store.canWrite(str(item, "container"), me.id)) {
            throw forbidden();
        }
        return item;
    }

    private void createItem(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject item = c.object();
        String container = orgContainer(me, str(item, "container") != null ? str(item, "container") : me.personalContainer);
        if (!store.canWrite(container, me.id)) {
            throw forbidden();
        }
        if (store.row("secure_item", str(item, "id")) != null) {
            throw new ApiError(400, 400, "A secure item with this id already exists.");
        }
        item.addProperty("container", container);
        item.remove("_history");
        favorites(item).add(me.id, item.get("favorite"));
        store.restamp(store.row("container", container));
        c.reply(201, itemView(store.put("secure_item", item), me));
    }

    /** The share containers that hold a copy of the item, in a fixed order: all, or those the caller (me) may write. */
    private List<JsonObject> copies(String itemId, Account me, boolean wholeFolderOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject container : store.table("container").values()) {
            for (JsonElement e : container.getAsJsonArray("items")) {
                JsonObject ci = e.getAsJsonObject();
                if (itemId.equals(str(ci, "id")) && (!wholeFolderOnly || Store.flag(ci, "shared_as_a_whole"))
                        && (me == null || store.canWrite(str(container, "id"), me.id))) {
                    list.add(container);
                }
            }
        }
        return list;
    }

    /**
     * An item the app files under its work container (ContainerRepository.getOrgContainer) belongs to the organization:
     * it goes to the organization's container, which every member reads and the app posts into.
     */
    private String orgContainer(Account me, String id) {
        JsonObject org = id != null && id.equals(me.workContainer) ? store.orgContainer(me.organization) : null;
        return org != null ? str(org, "id") : id;
    }

    private static JsonObject how(String key, String value, JsonObject container) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        o.addProperty("container", str(container, "id"));
        o.addProperty("public_key", str(container, "public_key"));
        return o;
    }

    /**
     * Where a new item goes: its folder's (or the given) container, each share holding that folder as a whole, and
     * each container the owner made as a child of that container. A share's editor, who cannot read the folder's
     * container, posts as its owner does: the item goes to the editor's own container and each such share.
     */
    private void howPost(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : array(c.json())) {
            JsonObject ask = e.getAsJsonObject();
            JsonArray ways = new JsonArray();
            String folder = str(ask, "folder");
            if (folder != null) {
                List<JsonObject> shares = copies(folder, me, true);
                JsonObject f = shares.isEmpty() ? readable(me, folder) : store.row("secure_item", folder);
                String own = store.canRead(str(f, "container"), me.id) ? str(f, "container") : me.personalContainer;
                ways.add(how("folder", folder, store.row("container", own)));
                for (JsonObject share : shares) {
                    ways.add(how("folder", folder, share));
                }
            } else {
                String id = orgContainer(me, str(ask, "container") != null ? str(ask, "container") : me.personalContainer);
                if (!store.canWrite(id, me.id)) {
                    throw forbidden();
                }
                ways.add(how("folder", null, store.row("container", id)));
            }
            // A container made as a child of the item's container (an account share: emergency access to the entire
            // account) holds the owner's later items too.
            String parent = str(ways.get(0).getAsJsonObject(), "container");
            for (JsonObject linked : store.table("container").values()) {
                if (parent.equals(str(linked, "parent")) && store.isOwner(str(linked, "id"), me.id)) {
                    ways.add(how("folder", str(ask, "folder"), linked));
                }
            }
            out.add(ways);
        }
        c.reply(200, out);
    }

    /** Which copies a change must reach, each with the key to encrypt it with: the item's own container first, then shares. */
    private void howPatch(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : array(c.json())) {
            String id = str(e.getAsJsonObject(), "id");
            JsonArray ways = new JsonArray();
            JsonObject item = store.row("secure_item", id);
            List<JsonObject> shares = copies(id, me, false);
            JsonObject held = item == null ? null : shareHolding(me, item);
            // A share's editor writes the item as its owner does: its own container's copy and every share's.
            if (item != null && (store.canWrite(str(item, "container"), me.id) || !shares.isEmpty())) {
                ways.add(how("id", id, store.row("container", str(item, "container"))));
                for (JsonObject share : copies(id, null, false)) {
                    ways.add(how("id", id, share));
                }
            } else if (held != null) {
                // A reader sets its own favourite on the copy it reads (patchItems refuses any other change).
                ways.add(how("id", id, held));
            }
            out.add(ways);
        }
        c.reply(200, out);
    }

    /**
     * Applies changes in the order /api/how/ gave: the n-th entry for an item goes to its n-th copy.
     * A content change keeps the old content in the history under change_reason.
     */
    private void patchItems(Call c) throws IOException {
        Account me = server.v6Account(c);
        String reason = c.query.get("change_reason");
        Map<String, Integer> seen = new HashMap<>();
        JsonArray out = new JsonArray();
        for (JsonElement e : array(c.json())) {
            JsonObject change = e.getAsJsonObject();
            String id = str(change, "id");
            JsonObject item = store.row("secure_item", id);
            boolean favoriteOnly = Set.of("id", "favorite").containsAll(change.keySet()) && item != null && shareHolding(me, item) != null;
            item = copies(id, me, false).isEmpty() && !favoriteOnly ? writable(me, id) : item;
            int n = seen.merge(id, 1, Integer::sum) - 1;
            if (n == 0) {
                String moveTo = orgContainer(me, str(change, "container"));
                if (moveTo != null && !moveTo.equals(str(item, "container"))) {
                    if (!store.canWrite(moveTo, me.id)) {
                        throw forbidden();
                    }
                    store.restamp(store.row("container", str(item, "container")));
                    store.restamp(store.row("container", moveTo));
                    item.addProperty("container", moveTo);
                }
                String old = str(item, "protected_content");
                if (change.has("protected_content") && old != null && !old.equals(str(change, "protected_content"))) {
                    JsonObject h = new JsonObject();
                    h.addProperty("history_id", Store.newId());
                    h.addProperty("history_date", str(item, "modified"));
                    h.addProperty("protected_content", old);
                    h.addProperty("_reason", reason == null ? 0 : Integer.parseInt(reason));
                    history(item).add(h);
                }
                if (change.has("favorite")) {
                    favorites(item).add(me.id, change.get("favorite"));
                }
                for (String key : new String[]{"protected_content", "unprotected_content", "folder", "hash", "deleted", "recycled"}) {
                    if (change.has(key)) {
                        item.add(key, change.get(key));
                    }
                }
                if (change.has("type")) {
                    item.add("item_type", change.get("type"));
                }
                out.add(itemView(store.put("secure_item", item), me));
            } else {
                List<JsonObject> shares = copies(id, null, false);
                if (n > shares.size()) {
                    throw new ApiError(400, 400, "More changes than copies of " + id);
                }
                JsonObject share = shares.get(n - 1);
                for (JsonElement ci : share.getAsJsonArray("items")) {
                    if (id.equals(str(ci.getAsJsonObject(), "id")) && change.has("protected_content")) {
                        ci.getAsJsonObject().add("protected_content", change.get("protected_content"));
                    }
                }
                store.restamp(share);
                out.add(copyView(item, share, me));
            }
        }
        c.reply(200, out);
    }

    /** A share the caller may read that holds the item (for a recipient, who cannot read the item's own container). */
    private JsonObject shareHolding(Account me, JsonObject item) {
        for (JsonObject share : store.table("container").values()) {
            if (itemRef(share, str(item, "id")) != null && store.canRead(str(share, "id"), me.id)) {
                return share;
            }
        }
        return null;
    }

    /** The item as the share holds it: in the share container, with the share's copy of the content (encrypted with the share's key). */
    private JsonObject copyView(JsonObject item, JsonObject share, Account me) {
        JsonObject ci = itemRef(share, str(item, "id")).getAsJsonObject();
        JsonObject o = itemView(item, me);
        o.addProperty("container", str(share, "id"));
        o.add("protected_content", ci.get("protected_content"));
        o.addProperty("folder", str(ci, "folder"));
        o.addProperty("folder_fid", str(ci, "folder"));
        o.addProperty("permission", integer(store.membership(str(share, "id"), me.id), "permission"));
        o.addProperty("sync_date", iso(Math.max(item.get("_sync").getAsLong(), share.get("_sync").getAsLong())));
        return o;
    }

    /** Each account's own favourite flag on the item, by account id. */
    private static JsonObject favorites(JsonObject item) {
        if (!item.has("_favorite")) {
            item.add("_favorite", new JsonObject());
        }
        return item.getAsJsonObject("_favorite");
    }

    private static JsonArray history(JsonObject item) {
        if (!item.has("_history")) {
            item.add("_history", new JsonArray());
        }
        return item.getAsJsonArray("_history");
    }

    private void deleteItem(JsonObject item) {
        String id = str(item, "id");
        Set<String> audience = readers(str(item, "container"));
        for (JsonObject share : store.table("container").values()) {
            if (share.getAsJsonArray("items").remove(itemRef(share, id))) {
                audience.addAll(readers(str(share, "id")));
                store.restamp(share);
            }
        }
        store.delete("secure_item", id, audience);
        if (store.row("container", str(item, "container")) != null) {
            store.restamp(store.row("container", str(item, "container")));
        }
        for (JsonObject tag : new ArrayList<>(store.table("secure_item_tag").values())) {
            if (id.equals(str(tag, "item")) || id.equals(str(tag, "tag"))) {
                store.delete("secure_item_tag", str(tag, "id"), audience);
            }
        }
    }

    private static JsonElement itemRef(JsonObject container, String itemId) {
        for (JsonElement ci : container.getAsJsonArray("items")) {
            if (itemId.equals(str(ci.getAsJsonObject(), "id"))) {
                return ci;
            }
        }
        return null;
    }

    private Set<String> readers(String containerId) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : store.memberIds(containerId)) {
            if (store.canRead(containerId, id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private void recycle(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject item = writable(me, c.group(1));
        if (c.group(2).equals("recycle")) {
            Long date = Store.parseTime(c.query.get("date"));
            item.addProperty("recycled", iso(date != null ? date : System.currentTimeMillis()));
        } else {
            item.add("recycled", JsonNull.INSTANCE);
        }
        c.reply(200, itemView(store.put("secure_item", item), me));
    }

    private void history(Call c) throws IOException {
        JsonObject item = readable(server.v6Account(c), c.group(1));
        String reason = c.query.get("change_reason");
        JsonArray list = new JsonArray();
        for (JsonElement h : history(item)) {
            if (reason == null || is(h.getAsJsonObject(), "_reason", Integer.parseInt(reason))) {
                list.add(Store.view(h.getAsJsonObject()));
            }
        }
        c.reply(200, list);
    }

    private void deleteHistory(Call c) throws IOException {
        JsonObject item = writable(server.v6Account(c), c.group(1));
        String reason = c.query.get("change_reason");
        String historyId = c.query.get("history_id");
        JsonArray kept = new JsonArray();
        for (JsonElement h : history(item)) {
            JsonObject entry = h.getAsJsonObject();
            boolean drop = historyId != null ? historyId.equals(str(entry, "history_id"))
                    : reason != null && is(entry, "_reason", Integer.parseInt(reason));
            if (!drop) {
                kept.add(entry);
            }
        }
        item.add("_history", kept);
        store.put("secure_item", item);
        c.noContent();
    }

    // ---- tags, domain rules, settings, notifications

    private void createTag(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject tag = c.object();
        writable(me, str(tag, "item"));
        tag.addProperty("_owner", me.id);
        c.reply(201, Store.view(store.put("secure_item_tag", tag)));
    }

    private void deleteTag(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject tag = store.row("secure_item_tag", c.group(1));
        if (tag == null || !visible(me, "secure_item_tag", tag)) {
            throw notFound();
        }
        JsonObject item = store.row("secure_item", str(tag, "item"));
        Set<String> audience = item == null ? new LinkedHashSet<>() : readers(str(item, "container"));
        audience.add(me.id);
        store.delete("secure_item_tag", c.group(1), audience);
        c.noContent();
    }

    private JsonObject owned(Account me, String table, String id) {
        JsonObject row = store.row(table, id);
        if (row == null || !me.id.equals(str(row, "_owner"))) {
            throw notFound();
        }
        return row;
    }

    private void deleteOwned(Call c, String table) throws IOException {
        Account me = server.v6Account(c);
        for (String id : ids(c)) {
            owned(me, table, id);
            store.delete(table, id, Set.of(me.id));
        }
        c.noContent();
    }

    private void createRule(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject rule = c.object();
        if (store.row("domain_rules", str(rule, "id")) != null) {
            throw new ApiError(400, 400, "A domain rule with this id already exists.");
        }
        rule.addProperty("_owner", me.id);
        c.reply(201, Store.view(store.put("domain_rules", rule)));
    }

    private void patchRules(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : array(c.json())) {
            JsonObject change = e.getAsJsonObject();
            JsonObject rule = owned(me, "domain_rules", str(change, "id"));
            for (String key : new String[]{"urls", "source"}) {
                if (change.has(key)) {
                    rule.add(key, change.get(key));
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", Store.view(store.put("domain_rules", rule)));
            out.add(data);
        }
        c.reply(200, out);
    }

    private void patchSetting(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject row = store.row("setting_account", c.group(1));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", c.group(1));
            row.addProperty("_owner", me.id);
        } else if (!me.id.equals(str(row, "_owner"))) {
            throw notFound();
        }
        for (Map.Entry<String, JsonElement> e : c.object().entrySet()) {
            if (!Set.of("id", "account", "created", "modified", "sync_date").contains(e.getKey()) && !e.getKey().startsWith("_")) {
                row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty("account", me.id);
        c.reply(200, Store.view(store.put("setting_account", row)));
    }

    private void markSeen(Call c) throws IOException {
        Account me = server.v6Account(c);
        for (JsonElement e : array(c.json())) {
            JsonObject n = owned(me, "notification", str(e.getAsJsonObject(), "id"));
            n.addProperty("seen", Store.flag(e.getAsJsonObject(), "seen"));
            store.put("notification", n);
        }
        c.reply(200, new JsonObject());
    }

    /** The owner sends a recipient its invitation again: the app names the recipient's container account. */
    private void resend(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject ca = store.row("container_account", c.group(1));
        if (ca == null) {
            throw notFound();
        }
        JsonObject container = owner(me, str(ca, "container"));
        boolean ea = is(container, "container_type", Store.CONTAINER_EA);
        store.notify(str(ca, "account"), ea ? Store.NOTE_EMERGENCY : Store.NOTE_SHARE,
                ea ? "New emergency contact invitation" : "New share", ea ? Store.KEY_PENDING_EA : Store.KEY_PENDING_SHARE, me.email);
        c.reply(200, new JsonObject());
    }

    // ---- containers: shares and emergency access

    private JsonObject member(Account me, String containerId) {
        JsonObject container = store.row("container", containerId);
        if (container == null || store.membership(containerId, me.id) == null) {
            throw notFound();
        }
        return container;
    }

    private JsonObject owner(Account me, String containerId) {
        JsonObject container = member(me, containerId);
        if (!store.isOwner(containerId, me.id)) {
            throw forbidden();
        }
        return container;
    }

    /** The caller's emergency-access containers for the whole personal vault and for the organization's. */
    private void wholeEa(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject o = new JsonObject();
        o.add("personal", JsonNull.INSTANCE);
        o.add("organization", JsonNull.INSTANCE);
        for (JsonObject container : store.table("container").values()) {
            String parent = str(container, "parent");
            if (is(container, "container_type", Store.CONTAINER_EA) && parent != null && store.isOwner(str(container, "id"), me.id)) {
                if (parent.equals(me.personalContainer)) {
                    o.addProperty("personal", str(container, "id"));
                } else if (parent.equals(me.workContainer)) {
                    o.addProperty("organization", str(container, "id"));
                }
            }
        }
        c.reply(200, o);
    }

    private void createContainer(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject body = c.object();
        if (str(body, "public_key") == null || integer(body, "container_type") == null) {
            throw new ApiError(400, 400, "public_key and container_type are required.");
        }
        if (store.row("container", str(body, "id")) != null) {
            throw new ApiError(400, 400, "A container with this id already exists.");
        }
        JsonArray accounts = body.has("accounts") ? array(body.remove("accounts")) : new JsonArray();
        JsonArray groups = body.has("groups") ? array(body.remove("groups")) : new JsonArray();
        boolean ownerIncluded = false;
        for (JsonElement e : accounts) {
            ownerIncluded |= me.id.equals(str(e.getAsJsonObject(), "account")) && is(e.getAsJsonObject(), "permission", OWNER);
        }
        if (!ownerIncluded) {
            throw new ApiError(400, 400, "The creator must be among the accounts as owner.");
        }
        body.add("items", new JsonArray());
        JsonObject container = store.put("container", body);
        String id = str(container, "id");
        for (JsonElement e : accounts) {
            addMember(container, e.getAsJsonObject(), me);
        }
        for (JsonElement e : groups) {
            addGroup(id, e.getAsJsonObject());
        }
        JsonObject out = containerView(container, me);
        out.getAsJsonArray("accounts").forEach(e -> named(e.getAsJsonObject()));
        c.reply(201, out);
    }

    /**
     * A recipient still waiting for its account is answered as the app named it, by its address (the app lists the
     * row by it until its sync brings the account); the sync's rows name that account by its id.
     */
    private JsonObject named(JsonObject view) {
        Account to = store.state.accounts.get(str(view, "account"));
        if (to != null && to.publicKey == null) {
            view.addProperty("account", to.email);
        }
        return view;
    }

    /**
     * Adds a recipient by account id, or by e-mail for someone without an account yet, who gets an
     * account waiting for sign-up (its key is wrapped later, through "pending").
     */
    private JsonObject addMember(JsonObject container, JsonObject request, Account by) {
        String id = str(container, "id");
        String ref = str(request, "account");
        Account to = ref == null ? null : store.state.accounts.get(ref) != null ? store.state.accounts.get(ref) : store.accountByEmail(ref);
        if (to == null) {
            if (ref == null || !ref.contains("@")) {
                throw new ApiError(400, 400, "Unknown account " + ref);
            }
            to = store.newAccount(null, ref);
            store.log.println("[message to " + ref + "] " + by.email + " shared items with you; sign up to see them");
        }
        if (store.membership(id, to.id) != null) {
            throw new ApiError(400, 400, to.email + " is already a recipient.");
        }
        boolean self = to.id.equals(by.id);
        boolean ea = is(container, "container_type", Store.CONTAINER_EA);
        JsonObject row = new JsonObject();
        row.addProperty("id", str(request, "id"));
        row.addProperty("container", id);
        row.addProperty("account", to.id);
        row.addProperty("permission", integer(request, "permission"));
        row.addProperty("private_key", str(request, "private_key"));
        row.addProperty("waiting_period", integer(request, "waiting_period"));
        row.addProperty("status", self ? Store.ACCEPTED : to.publicKey == null ? Store.PENDING_ACCOUNT : Store.PENDING);
        row.add("request_date", JsonNull.INSTANCE);
        row.add("last_accessed", JsonNull.INSTANCE);
        store.put("container_account", row);
        if (!self) {
            store.notify(to.id, ea ? Store.NOTE_EMERGENCY : Store.NOTE_SHARE,
                    ea ? "New emergency contact invitation" : "New share", ea ? Store.KEY_PENDING_EA : Store.KEY_PENDING_SHARE, by.email);
        }
        store.touchContainer(id);
        return row;
    }

    private JsonObject addGroup(String containerId, JsonObject request) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(request, "id"));
        row.addProperty("container", containerId);
        row.addProperty("group", str(request, "group"));
        row.addProperty("permission", integer(request, "permission"));
        row.addProperty("private_key", str(request, "private_key"));
        row.addProperty("status", Store.ACCEPTED);
        store.restamp(store.row("container", containerId));
        return store.put("container_group", row);
    }

    private void patchContainer(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject body = c.object();
        JsonObject container = member(me, c.group(1));
        boolean owner = store.isOwner(c.group(1), me.id);
        if (!owner && !store.canWrite(c.group(1), me.id) || !owner && (body.has("deleted") || body.has("expiration"))) {
            throw forbidden();
        }
        for (String key : new String[]{"friendly_name", "color", "expiration"}) {
            if (body.has(key)) {
                container.add(key, body.get(key));
            }
        }
        store.put("container", container);
        JsonObject view = containerView(container, me);
        // A share ends when it expires: the app stops one by setting its expiration to now (DeleteContainerCall).
        Long expiration = Store.parseTime(str(body, "expiration"));
        if (expiration != null && expiration <= System.currentTimeMillis()) {
            body.addProperty("deleted", iso(expiration));
        }
        if (str(body, "deleted") != null) {
            if (is(container, "container_type", Store.CONTAINER_PERSONAL) || is(container, "container_type", Store.CONTAINER_WORK)) {
                throw new ApiError(400, 400, "The account's own container cannot be deleted.");
            }
            view.addProperty("deleted", iso(System.currentTimeMillis()));
            deleteContainer(c.group(1));
        }
        c.reply(200, view);
    }

    private void deleteContainer(String id) {
        JsonObject share = store.row("container", id);
        Set<String> members = store.memberIds(id);
        for (JsonObject ca : store.members(id)) {
            store.delete("container_account", str(ca, "id"), members);
        }
        for (JsonObject cg : new ArrayList<>(store.table("container_group").values())) {
            if (id.equals(str(cg, "container"))) {
                store.delete("container_group", str(cg, "id"), members);
            }
        }
        for (JsonObject item : new ArrayList<>(store.table("secure_item").values())) {
            if (id.equals(str(item, "container"))) {
                store.delete("secure_item", str(item, "id"), members);
            }
        }
        store.delete("container", id, members);
        dropCopies(share, members);
    }

    /** The share's items leave the vaults of those accounts that read them no more, through this share or any other. */
    private void dropCopies(JsonObject share, Set<String> accounts) {
        for (JsonElement ci : share.getAsJsonArray("items")) {
            dropCopy(str(ci.getAsJsonObject(), "id"), accounts);
        }
    }

    /** One item leaves the vaults of those accounts that read it no more (also when it is taken out of a share). */
    private void dropCopy(String itemId, Set<String> accounts) {
        JsonObject item = store.row("secure_item", itemId);
        Set<String> audience = new LinkedHashSet<>();
        for (String id : accounts) {
            Account a = store.state.accounts.get(id);
            if (item != null && !visible(a, "secure_item", item) && shareHolding(a, item) == null) {
                audience.add(id);
            }
        }
        store.gone("secure_item", itemId, audience);
    }

    private void addRecipients(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject container = owner(me, c.group(1));
        JsonArray out = new JsonArray();
        for (JsonElement e : array(c.json())) {
            out.add(c.group(2).equals("accounts") ? named(memberView(addMember(container, e.getAsJsonObject(), me), me))
                    : Store.view(addGroup(c.group(1), e.getAsJsonObject())));
        }
        c.reply(201, out);
    }

    private void listRecipients(Call c) throws IOException {
        Account me = server.v6Account(c);
        String id = str(member(me, c.group(1)), "id");
        c.reply(200, results(containerView(store.row("container", id), me).getAsJsonArray(c.group(2))));
    }

    /** The owner removes others; a recipient may remove itself (leave the share). */
    private void deleteRecipients(Call c) throws IOException {
        Account me = server.v6Account(c);
        String id = str(member(me, c.group(1)), "id");
        boolean owner = store.isOwner(id, me.id);
        String table = c.group(2).equals("accounts") ? "container_account" : "container_group";
        for (String ref : ids(c)) {
            JsonObject row = recipient(id, table, ref);
            boolean self = me.id.equals(str(row, "account"));
            if (!(table.equals("container_account") ? owner != self : owner)) {
                throw forbidden();
            }
            Set<String> members = store.memberIds(id);
            store.delete(table, str(row, "id"), members);
            if (table.equals("container_account")) {
                Store.Tombstone gone = new Store.Tombstone();
                gone.table = "container";
                gone.id = id;
                gone.sync = store.tick();
                gone.audience.add(str(row, "account"));
                store.state.tombstones.add(gone);
                dropCopies(store.row("container", id), gone.audience);
            }
        }
        store.touchContainer(id);
        c.noContent();
    }

    /** A recipient row by its own id, its account's (or group's) id, or the account's e-mail. */
    private JsonObject recipient(String containerId, String table, String ref) {
        String column = table.equals("container_account") ? "account" : "group";
        for (JsonObject row : store.table(table).values()) {
            if (containerId.equals(str(row, "container"))) {
                Account a = store.state.accounts.get(str(row, column));
                if (ref.equals(str(row, "id")) || ref.equals(str(row, column)) || a != null && ref.equalsIgnoreCase(a.email)) {
                    return row;
                }
            }
        }
        throw notFound();
    }

    /**
     * A recipient answers for itself (accept or decline; for emergency access also stand by and
     * ask for access, which starts the waiting period); the owner approves or denies access and
     * sets permission, waiting period and the wrapped key.
     */
    private void patchRecipient(Call c) throws IOException {
        Account me = server.v6Account(c);
        String id = str(member(me, c.group(1)), "id");
        JsonObject container = store.row("container", id);
        String table = c.group(2).equals("accounts") ? "container_account" : "container_group";
        JsonObject row = recipient(id, table, c.group(3));
        JsonObject body = c.object();
        boolean owner = store.isOwner(id, me.id);
        boolean self = me.id.equals(str(row, "account"));
        boolean ea = is(container, "container_type", Store.CONTAINER_EA);
        if (!owner && !self) {
            throw forbidden();
        }
        if (!owner && (body.has("permission") && !body.get("permission").isJsonNull()
                || body.has("waiting_period") && !body.get("waiting_period").isJsonNull()
                || body.has("private_key") && !body.get("private_key").isJsonNull())) {
            throw forbidden();
        }
        Integer status = integer(body, "status");
        String name = str(container, "friendly_name");
        if (status != null && self && !owner) {
            Set<Integer> allowed = ea ? Set.of(Store.ACCEPTED_EA, Store.WAITING_EA, Store.REJECTED) : Set.of(Store.ACCEPTED, Store.REJECTED);
            if (!allowed.contains(status) || status == Store.WAITING_EA && !is(row, "status", Store.ACCEPTED_EA)) {
                throw forbidden();
            }
            if (status == Store.WAITING_EA) {
                row.addProperty("request_date", iso(System.currentTimeMillis()));
                for (String ownerId : store.memberIds(id)) {
                    if (store.isOwner(id, ownerId)) {
                        store.notify(ownerId, Store.NOTE_EMERGENCY, "Emergency access requested", "AccessRequestHeadline", me.email);
                    }
                }
            }
        } else if (status != null && !self) {
            if (!(status == Store.REJECTED || ea && status == Store.ACCEPTED && (is(row, "status", Store.WAITING_EA) || is(row, "status", Store.ACCEPTED_EA)))) {
                throw forbidden();
            }
            Account to = store.state.accounts.get(str(row, "account"));
            if (to != null) {
                store.notify(to.id, ea ? Store.NOTE_EMERGENCY : Store.NOTE_SHARE,
                        status == Store.REJECTED ? "Access denied" : "Emergency access granted", !ea ? name : status == Store.REJECTED ? "ShareAccessDenied" : "ShareAccessApproved", me.email);
            }
        }
        if (status != null) {
            row.addProperty("status", status);
        }
        for (String key : new String[]{"permission", "waiting_period", "private_key"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                row.add(key, body.get(key));
            }
        }
        if (str(row, "private_key") != null && is(row, "status", Store.PENDING_ACCOUNT)) {
            row.addProperty("status", Store.PENDING);
        }
        store.put(table, row);
        store.touchContainer(id);
        if (table.equals("container_account") && is(row, "status", Store.REJECTED)) {
            dropCopies(container, Set.of(str(row, "account")));
        }
        c.reply(200, table.equals("container_account") ? memberView(row, me) : Store.view(row));
    }

    private void addItems(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject container = member(me, c.group(1));
        if (!store.canWrite(c.group(1), me.id)) {
            throw forbidden();
        }
        JsonArray items = container.getAsJsonArray("items");
        JsonArray added = array(c.json());
        for (JsonElement e : added) {
            items.remove(itemRef(container, str(e.getAsJsonObject(), "id")));
            items.add(e.deepCopy());
        }
        store.restamp(container);
        c.reply(201, added);
    }

    private void deleteItems(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject container = member(me, c.group(1));
        if (!store.canWrite(c.group(1), me.id)) {
            throw forbidden();
        }
        for (String id : ids(c)) {
            container.getAsJsonArray("items").remove(itemRef(container, id));
            dropCopy(id, store.memberIds(c.group(1)));
        }
        store.restamp(container);
        c.noContent();
    }

    // ---- organization groups

    private JsonObject group(Account me, String id) {
        JsonObject g = store.row("group_map", id);
        if (g == null || !visible(me, "group_map", g)) {
            throw notFound();
        }
        return g;
    }

    private void getGroup(Call c) throws IOException {
        c.reply(200, Store.view(group(server.v6Account(c), c.group(1))));
    }

    private void completeGroup(Call c) throws IOException {
        Account me = server.v6Account(c);
        JsonObject g = group(me, c.group(1));
        JsonObject body = c.object();
        g.addProperty("public_key", str(body, "public_key"));
        store.put("group_map", g);
        if (body.has("accounts")) {
            for (JsonElement e : array(body.get("accounts"))) {
                setGroupKey(c.group(1), str(e.getAsJsonObject(), "account"), str(e.getAsJsonObject(), "private_key"));
            }
        }
        c.reply(200, new JsonObject());
    }

    private void completeGroupAccount(Call c) throws IOException {
        group(server.v6Account(c), c.group(1));
        setGroupKey(c.group(1), c.group(2), str(c.object(), "private_key"));
        c.reply(200, new JsonObject());
    }

    private void setGroupKey(String groupId, String accountId, String privateKey) {
        JsonObject row = null;
        for (JsonObject ga : store.table("group_account_map").values()) {
            if (groupId.equals(str(ga, "group")) && accountId.equals(str(ga, "account"))) {
                row = ga;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("group", groupId);
            row.addProperty("account", accountId);
        }
        row.addProperty("private_key", privateKey);
        store.put("group_account_map", row);
    }

    /** Breach check by hash prefix: for each prefix, the rest of each known breached hash that starts with it. */
    private void compromised(Call c) throws IOException {
        server.v6Account(c);
        JsonObject out = new JsonObject();
        for (JsonElement e : array(c.object().get("hashes"))) {
            String prefix = e.getAsString().toUpperCase();
            JsonArray suffixes = new JsonArray();
            for (String hash : store.state.compromised) {
                if (hash.toUpperCase().startsWith(prefix)) {
                    suffixes.add(hash.substring(prefix.length()).toUpperCase());
                }
            }
            out.add(prefix, suffixes);
        }
        c.reply(200, out);
    }
}
