/*
 * Holds a kind number and two untyped arguments, and implements three callback interfaces so one
 * instance can serve whichever screen built it. Each method casts primary and secondary to what
 * its own case expects, so a mismatch throws a ClassCastException. apply runs inside a stream over
 * the item data repository: for kind 22 it stores a new password and returns the item with its
 * username, otherwise it finds items by a field value and pairs each with its active identities.
 * onItemSelected stores and applies a night mode, and onConfirm starts a background delete whose
 * result comes back on the main thread.
 */
package unnamed;

import android.util.Pair;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;
import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.event.SecureItemDeleteEvent;
import com.dalmetix.android.fragment.IdentitiesFragment;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.settings.event.NightModeSelectedEvent;
import com.dalmetix.android.ui.settings.general.NightMode;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import org.greenrobot.eventbus.EventBus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Flowable;

/**
 * Callbacks of several screens, the kind picking the body: the vault lookups of the secure browser
 * (17: the items whose field has a value, 22: a new password for an item), the night-mode choice,
 * and the confirmed deletes (7: an identity, 18: an item from its editor, any other kind: an item
 * from its view screen).
 */
public final class MultiCaseCallback implements ItemClickListener, FabListener, DialogCallback {
    /**
     * Picks the case in apply (22 or anything else) and in onConfirm (7, 18 or anything else);
     * onItemSelected does not read it.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public MultiCaseCallback(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fills the same fields as the other constructor with the arguments in a different order; here
     * primary is typed as a String, matching the casts in apply.
     */
    public MultiCaseCallback(Object secondary, String primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /** The vault's item data (the SecureItemDataDao the stream emits) for kinds 17 and 22. */
    @Override
    public Object apply(Object o) throws Exception {
        // Both cases need the repository, and this cast fails if the stream emits anything else.
        SecureItemDataDao itemRepository = (SecureItemDataDao) o;
        if (kind == 22) {
            SecureItem item = (SecureItem) this.secondary;
            String password = (String) this.primary;
            try {
                // Looks up the item's row with identifier "password"; if there is no such row
                // nothing is written, but the result is still returned.
                SecureItemData passwordData = itemRepository.findByItemAndIdentifier(item.getId(), "password");
                if (passwordData != null) {
                    passwordData.setValue(password);
                    passwordData.setLastModifiedDateNow();
                    itemRepository.update(passwordData);
                }
                SecureItemData usernameData = itemRepository.findByItemAndIdentifier(item.getId(), "username");
                // The username is null when the item has no such row, and any failure becomes an
                // error result instead of being thrown.
                return Result2.of(new Pair<>(item, usernameData != null ? usernameData.getValue() : null));
            } catch (Exception e) {
                return Result2.error(e);
            }
        }
        String identifier = (String) this.primary;
        String value = (String) this.secondary;
        List<SecureItemData> list;
        try {
            // fullName is not stored as one field, so matches on firstName and on lastName are
            // combined; the same item can appear twice in list before the set step.
            if (identifier.equals("fullName")) {
                list = new ArrayList<>();
                list.addAll(findByIdentifierValue(itemRepository, "firstName", value));
                list.addAll(findByIdentifierValue(itemRepository, "lastName", value));
            } else {
                list = findByIdentifierValue(itemRepository, identifier, value);
            }
        } catch (SQLException e) {
            // A query failure is logged and treated as no matches, unlike the identity lookup
            // below, which returns an error.
            AppLog.error(e, "showFillFormAsPopup");
            list = null;
        }
        if (list == null || list.isEmpty()) {
            return Result2.of(new ArrayList<>());
        }
        // Lists.transform gives a lazy view, so getSecureItem runs each time the loop reads an
        // element; a row without an item yields null, which is skipped below.
        List<SecureItem> items = Lists.transform(list, SecureItemData::getSecureItem);
        HashSet<SecureItemIdentityKey> set = new HashSet<>();
        try {
            Dao dao = SecureDatabaseHelper.getInstance().getDao(UserIdentity.class);
            for (SecureItem item : items) {
                if (item == null) {
                    continue;
                }
                // Builds one OR over all identity columns, so an identity matches if any of its
                // item columns holds this item's id, and then requires it to be active.
                Where where = dao.queryBuilder().where();
                for (String column : UserIdentity.SECURE_ITEMS_COLUMNS) {
                    where.eq(column, item.getId());
                }
                where.or(UserIdentity.SECURE_ITEMS_COLUMNS.size()).and().eq("active", Boolean.TRUE);
                List identities = where.query();
                // An item linked to identities gives one key per identity; an item with no active
                // identity gives a single key with a null identity.
                if (identities != null && !identities.isEmpty()) {
                    for (UserIdentity identity : (List<UserIdentity>) identities) {
                        set.add(new SecureItemIdentityKey(item, identity));
                    }
                    continue;
                }
                set.add(new SecureItemIdentityKey(item, null));
            }
        } catch (SQLException | DataException e) {
            return Result2.error(e);
        }
        // Example: keys (A, default), (B, identity "Work"), (C, identity "Home") and (D, no
        // identity) end as A, C, B, D; default keys keep the set's iteration order, which HashSet
        // does not fix.
        ArrayList<SecureItemIdentityKey> defaultKeys = new ArrayList<>();
        ArrayList<SecureItemIdentityKey> identityKeys = new ArrayList<>();
        ArrayList<SecureItemIdentityKey> plainKeys = new ArrayList<>();
        // The final order is: keys with a default identity first, kept unsorted; then other
        // identity keys, sorted by identity name; then keys without an identity, by item name.
        for (SecureItemIdentityKey key : set) {
            UserIdentity identity = key.userIdentity;
            if (identity == null) {
                plainKeys.add(key);
            } else if (identity.isDefault()) {
                defaultKeys.add(key);
            } else {
                identityKeys.add(key);
            }
        }
        // nullsFirst puts identities or items with a null name ahead of the named ones within
        // their group.
        Collections.sort(identityKeys, Ordering.natural().nullsFirst().onResultOf(key -> key.userIdentity.getIdentityName()));
        Collections.sort(plainKeys, Ordering.natural().nullsFirst().onResultOf(key -> key.secureItem.getName()));
        defaultKeys.addAll(identityKeys);
        defaultKeys.addAll(plainKeys);
        return Result2.of(defaultKeys);
    }

    /** The active data rows whose field has the value. */
    @SuppressWarnings("unchecked")
    private static List<SecureItemData> findByIdentifierValue(SecureItemDataDao repository, String identifier, String value) throws SQLException {
        // SelectArg passes identifier and value as bound arguments rather than as text inside the
        // SQL.
        return repository.dao.queryBuilder().where().eq("identifier", new SelectArg(identifier)).and()
                .eq("value", new SelectArg(value)).and().eq("active", Boolean.TRUE).query();
    }

    @Override
    public void onItemSelected(int position) {
        // primary is the list of modes in the order the picker showed them, so position indexes it
        // directly; a position outside the list throws.
        List modes = (List) this.primary;
        ConfigurationRepository configurationRepository = (ConfigurationRepository) this.secondary;
        NightMode nightMode = (NightMode) modes.get(position);
        // The choice is saved under the current user's email before it is applied, and the event
        // lets other screens react to the change.
        configurationRepository.upsertConfiguration(MemoryStore.INSTANCE.EMAIL, "night_mode", nightMode.getConfigName());
        AppCompatDelegate.setDefaultNightMode(nightMode.getMode());
        EventBus.getDefault().post(new NightModeSelectedEvent());
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 7:
                {
                    IdentitiesFragment identitiesFragment = (IdentitiesFragment) this.primary;
                    // Maps the helper stream to the identity DAO, which IdentityDeleteObserver
                    // receives along with the fragment, its activity and the identity to delete.
                    SecureDatabaseHelper.observeInstance().map(helper -> (Object) helper.getDao(UserIdentity.class)).subscribe(
                            new IdentityDeleteObserver(identitiesFragment, identitiesFragment.getActivity(), (UserIdentity) this.secondary));
                    return;
                }
            case 18:
                {
                    BaseActivity activity = (SecureItemActivity) this.primary;
                    SecureItemDeleteEvent event = (SecureItemDeleteEvent) this.secondary;
                    // The item logic is built and the delete runs on the background scheduler,
                    // while results come back on the main thread, where the activity can be
                    // updated.
                    Flowable flow = itemBll().flatMap(new SecureItemDeleteHandler(event, 0)).subscribeOn(WorkSchedulers.BACKGROUND).observeOn(UiSchedulers.mainThread());
                    ErrorAwareTask task = new ErrorAwareTask(activity, activity, event, 1);
                    flow.subscribe(task);
                    // Adding the task to the activity's disposables lets the activity dispose of
                    // it, which ends the subscription tied to that screen.
                    activity.disposables.add(task);
                    return;
                }
            default:
                {
                    ViewSecureItemActivity activity = (ViewSecureItemActivity) this.primary;
                    SecureItemDeleteEvent event = (SecureItemDeleteEvent) this.secondary;
                    Flowable flow = itemBll().flatMap(new SecureItemDeleteHandler(event, 1)).subscribeOn(WorkSchedulers.BACKGROUND).observeOn(UiSchedulers.mainThread());
                    // Here the stream is wrapped so that a loading dialog with the Loading text
                    // goes with it; the wrapped result, not flow itself, is what gets subscribed.
                    Result2 result = (Result2) new DialogRequest(7, new LoadingDialog(activity), activity.getString(R.string.Loading)).wrap(flow);
                    ErrorAwareTask task = new ErrorAwareTask(activity, activity, event, 2);
                    result.subscribe(task);
                    activity.disposables.add(task);
                }
        }
    }

    /** The vault's item logic, built when the stream runs. */
    private static Flowable itemBll() {
        // fromCallable defers getInstance until subscription, so the database helper is fetched on
        // the background scheduler rather than by the caller.
        return Flowable.fromCallable(() -> new SecureItemBll(SecureDatabaseHelper.getInstance()));
    }
}
