package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import androidx.work.WorkerKt;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;
import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;
import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.event.AddItemEvent;
import com.dalmetix.android.event.SecureItemDeleteEvent;
import com.dalmetix.android.event.UpNavigationEvent;
import com.dalmetix.android.fragment.IdentitiesFragment;
import com.dalmetix.android.fragment.MyDevicesFragment;
import com.dalmetix.android.http.exception.ApiErrorException;
import com.dalmetix.android.http.exception.ServerException;
import com.dalmetix.android.http.exception.VerificationFailedException;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.securebrowser.core.model.JsFormRecord;
import com.dalmetix.android.ui.securebrowser.core.model.JsFormType;
import com.dalmetix.android.ui.settings.event.NightModeSelectedEvent;
import com.dalmetix.android.ui.settings.general.NightMode;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.v6.model.ContainerStatus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour each callback method runs.
 */
public final class MultiCaseCallback implements InstanceFactory, ValueMapper, JsonParser, CallbackToFutureAdapter.Resolver, TaskContinuation, ResultCallback, FragmentSupplier, OnApplyWindowInsetsListener, ItemClickListener, NodeVisitor, GuardedAction, FabListener, Executable {
    /**
     * Each method casts primary and secondary to the types its kind expects. Pairing a kind with
     * other objects fails with a ClassCastException when the method runs.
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
     * This sets the same fields as the other constructor with a different argument order. Here
     * primary can only be a String.
     */
    public MultiCaseCallback(Object secondary, String primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * On success, this stores fetch status -1 and the fetch time. On failure, a throttled
     * exception and any other exception are recorded differently. A failed task with no exception
     * leaves the metadata unchanged. The task is returned as given.
     */
    private Object handleRemoteConfigFetch(JsonReader2 paramJsonReader2) {
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.primary;
        Date date = (Date) this.secondary;
        if (paramJsonReader2.isSuccessful()) {
            FetchMetadata metadata = fetchHandler.metadata;
            // Both values are written inside one locked edit, so other holders of the lock never
            // see one without the other.
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = paramJsonReader2.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    fetchHandler.metadata.markThrottled();
                } else {
                    fetchHandler.metadata.markFailed();
                }
            }
        }
        return paramJsonReader2;
    }

    @Override
    public FragmentBase createFragment() {
        Folder folder = ((AddItemEvent) this.secondary).folder;
        com.dalmetix.android.fragment.NewItemFragment fragment = ItemFragments.forType((ItemType) this.primary);
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("argFolder", folder);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public Object apply(Object o) {
        String missingValue = null;
        switch (this.kind) {
            // The device is removed on the server first. It is marked inactive locally only if
            // that call returns. An ApiErrorException is rethrown as VerificationFailedException.
            // A ServerException is returned as an error result instead of being thrown.
            case 14:
                {
                    Device device = (Device) this.secondary;
                    Repository repository = (DeviceRepository) o;
                    Fragment fragment = (MyDevicesFragment) this.primary;
                    Result2 result;
                    try {
                        Context context = fragment.getContext();
                        AppServiceLocator component = Injector.component();
                        DeviceApi deviceApi = (DeviceApi) component.deviceApiProvider.get();
                        component.accountApiProvider.get();
                        String deviceId = device.getDeviceId();
                        try {
                            if (false) {
                                throw (ApiErrorException) null;
                            }
                            deviceApi.removeDevice(deviceId);
                        } catch (ApiErrorException e) {
                            throw new VerificationFailedException(context);
                        }
                        device.setActive(false);
                        device.setLastModifiedDate(DateUtils.currentDate());
                        repository.update(device);
                        result = EmptyFlowable.INSTANCE;
                    } catch (ServerException e) {
                        result = Result2.error(e);
                    }
                    return result;
                }
            // Events of the record's own priority are loaded first, up to maxNumberOfMutations.
            // The remaining room is then filled from the other priorities in Priority.values()
            // order. For example, with a limit of 100 and 70 own-priority events, the next
            // priority may add at most 30.
            case 16:
                {
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    SerialExecutor store = (SerialExecutor) this.primary;
                    MutationHandler config = store.config;
                    int limit = config.maxNumberOfMutations;
                    EventRecord eventRecord = (EventRecord) this.secondary;
                    ArrayList list = store.loadEvents(database, eventRecord, limit);
                    for (Priority priority : Priority.values()) {
                        if (priority != eventRecord.priority) {
                            int size = list.size();
                            int remaining = config.maxNumberOfMutations - size;
                            // Once the limit is reached, no further priorities are queried.
                            if (remaining <= 0) {
                                break;
                            }
                            list.addAll(store.loadEvents(database, eventRecord.withPriority(priority), remaining));
                        }
                    }
                    HashMap map = new HashMap<>();
                    // This builds the metadata filter from the loaded ids. For example, ids 3, 5
                    // and 9 give "event_id IN (3,5,9)". An empty list gives "event_id IN ()",
                    // which SQLite accepts and which matches no rows.
                    StringBuilder builder = new StringBuilder("event_id IN (");
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(((StoredEvent) list.get(i)).id);
                        if (i < list.size() - 1) {
                            builder.append(',');
                        }
                    }
                    builder.append(')');
                    Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                            builder.toString(), null, null, null, null);
                    try {
                        while (cursor.moveToNext()) {
                            long l = cursor.getLong(0);
                            Set set = (Set) map.get(l);
                            if (set == null) {
                                set = new HashSet<>();
                                map.put(l, set);
                            }
                            set.add(new StringPair2(cursor.getString(1), cursor.getString(2)));
                        }
                    } finally {
                        // The cursor is closed even if reading a row throws.
                        cursor.close();
                    }
                    ListIterator iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        StoredEvent storedEvent = (StoredEvent) iterator.next();
                        // Events with no metadata rows keep their original object.
                        if (!map.containsKey(storedEvent.id)) {
                            continue;
                        }
                        EventBuilder eventBuilder = storedEvent.event.toBuilder();
                        long id = storedEvent.id;
                        for (StringPair2 pair : (Set<StringPair2>) map.get(id)) {
                            eventBuilder.addMetadata(pair.first, pair.second);
                        }
                        EventData eventData = eventBuilder.build();
                        // The event is replaced in place, so the list keeps its loaded order and
                        // size.
                        iterator.set(new StoredEvent(id, storedEvent.transportContext, eventData));
                    }
                    return list;
                }
            case 17:
                {
                    String identifier = (String) this.primary;
                    String value = (String) this.secondary;
                    SecureItemRepository itemRepository = (SecureItemRepository) o;
                    List list;
                    try {
                        // "fullName" is searched as two lookups, first-name matches followed by
                        // last-name matches.
                        if (identifier.equals("fullName")) {
                            ArrayList names = new ArrayList<>();
                            names.addAll(itemRepository.findByIdentifierValue("firstName", value));
                            names.addAll(itemRepository.findByIdentifierValue("lastName", value));
                            list = names;
                        } else {
                            list = itemRepository.findByIdentifierValue(identifier, value);
                        }
                    } catch (DataException e) {
                        LogUtils.error(e, "showFillFormAsPopup");
                        list = null;
                    }
                    Result2 result;
                    if (list != null && !list.isEmpty()) {
                        List items = Lists.transform(list, new og3(10));
                        HashSet set = new HashSet<>();
                        try {
                            if (false) {
                                throw (DataException) null;
                            }
                            Dao dao = SecureDatabaseHelper.getInstance().getDao(UserIdentity.class);
                            for (SecureItem item : (List<SecureItem>) items) {
                                if (item == null) {
                                    continue;
                                }
                                Where where = dao.queryBuilder().where();
                                for (String column : UserIdentity.SECURE_ITEMS_COLUMNS) {
                                    where.eq(column, item.getId());
                                }
                                where.or(UserIdentity.SECURE_ITEMS_COLUMNS.size()).and().eq("active", Boolean.TRUE);
                                List identities = where.query();
                                if (identities != null && !identities.isEmpty()) {
                                    for (UserIdentity identity : (List<UserIdentity>) identities) {
                                        set.add(new SecureItemIdentityKey(item, identity));
                                    }
                                    // An item linked to identities yields one key per identity. An
                                    // item with no active identity yields one key with a null
                                    // identity.
                                    continue;
                                }
                                set.add(new SecureItemIdentityKey(item, null));
                            }
                        } catch (SQLException | DataException e) {
                            // A query failure returns an error result for the whole lookup rather
                            // than a partial list.
                            return Result2.error(e);
                        }
                        // The set has no defined order, so the final order comes only from the
                        // grouping and sorts below.
                        ArrayList keys = new ArrayList<>(set);
                        ArrayList defaultKeys = new ArrayList<>();
                        ArrayList identityKeys = new ArrayList<>();
                        ArrayList plainKeys = new ArrayList<>();
                        // The final order is: keys with a default identity first, kept unsorted;
                        // then other identity keys, sorted; then keys without an identity, sorted.
                        for (SecureItemIdentityKey key : (ArrayList<SecureItemIdentityKey>) keys) {
                            if (key == null) {
                                continue;
                            }
                            UserIdentity identity = key.identity;
                            if (identity != null) {
                                if (identity.isDefault()) {
                                    defaultKeys.add(key);
                                    continue;
                                }
                                identityKeys.add(key);
                                continue;
                            }
                            plainKeys.add(key);
                        }
                        Collections.sort(identityKeys, Ordering.natural().onResultOf(new v51(6)));
                        Collections.sort(plainKeys, Ordering.natural().onResultOf(new v51(7)));
                        defaultKeys.addAll(identityKeys);
                        defaultKeys.addAll(plainKeys);
                        result = Result2.of(defaultKeys);
                    } else {
                        result = Result2.of(new ArrayList<>());
                    }
                    return result;
                }
            // The password is written only if a password record already exists; no record is
            // created. The result pairs the item with its username value, or null when there is no
            // username record.
            case 22:
                {
                    SecureItem item = (SecureItem) this.secondary;
                    String password = (String) this.primary;
                    SecureItemRepository itemRepository = (SecureItemRepository) o;
                    Result2 result;
                    try {
                        SecureItemData passwordData = itemRepository.findData(item.getId(), "password");
                        if (passwordData != null) {
                            passwordData.setValue(password);
                            passwordData.setLastModifiedDateNow();
                            itemRepository.updateData(passwordData);
                        }
                        SecureItemData usernameData = itemRepository.findData(item.getId(), "username");
                        result = Result2.of(new Pair<>(item, usernameData != null ? usernameData.getValue() : missingValue));
                    } catch (Exception e) {
                        result = Result2.error(e);
                    }
                    return result;
                }
            // If the fragment has no item, this returns the empty result. Otherwise it returns the
            // first active data row for the identifier, wrapped in an Optional that is absent when
            // no row matches.
            default:
                {
                    String identifier = (String) this.primary;
                    OrmLiteSqliteOpenHelper helper = (SecureDatabaseHelper) o;
                    ItemFragment itemViewFragment = (ItemFragment) this.secondary;
                    Result2 result;
                    try {
                        if (itemViewFragment.item == null) {
                            result = EmptyFlowable.INSTANCE;
                        } else {
                            Dao dao = helper.getDao(SecureItemData.class);
                            String id = itemViewFragment.item.getId();
                            QueryBuilder queryBuilder = dao.queryBuilder();
                            queryBuilder.where().eq("secure_item_id", id).and().eq("active", Boolean.TRUE).and()
                                    .eq("identifier", identifier);
                            result = Result2.of(Optional.fromNullable((SecureItemData) dao.queryForFirst(queryBuilder.prepare())));
                        }
                    } catch (SQLException e) {
                        result = Result2.error(e);
                    }
                    return result;
                }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer paramCompleter) {
        switch (this.kind) {
            case 5:
                // Kind 5 adapts a suspendable source. Every other kind runs the supplier on the
                // given executor.
                return CoroutineAdapterKt.a((SuspendableSource) this.primary, this.secondary, paramCompleter);
            default:
                return WorkerKt.c((Executor) this.primary, (ThrowingSupplier) this.secondary, paramCompleter);
        }
    }

    /**
     * The position must be a valid index into the modes list. The choice is saved for the current
     * email, applied as the app-wide default, and only then announced with the event.
     */
    @Override
    public void onItemClick(int position) {
        List modes = (List) this.primary;
        ConfigurationRepository configurationRepository = (ConfigurationRepository) this.secondary;
        NightMode nightMode = (NightMode) modes.get(position);
        configurationRepository.upsertConfiguration(MemoryStore.INSTANCE.EMAIL, "night_mode", nightMode.getConfigName());
        AppCompatDelegate.setDefaultNightMode(nightMode.getMode());
        EventHub.getDefault().post(new NightModeSelectedEvent());
    }

    @Override
    public void dispatchAction() {
        switch (this.kind) {
            case 6:
                {
                    com.dalmetix.android.v6.ui.emergency.main.EmergencyViewModel viewModel =
                            ((com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment) this.primary).viewModel;
                    EmergencyContact contact = (EmergencyContact) this.secondary;
                    viewModel.updateStatus(contact.id, contact.getEmail(), ContainerStatus.REJECTED);
                    return;
                }
            case 7:
                {
                    IdentitiesFragment identitiesFragment = (IdentitiesFragment) this.primary;
                    io.reactivex.internal.operators.maybe.b helperMaybe = SecureDatabaseHelper.observeInstance();
                    cg1 mapper = new cg1(17);
                    new MappedMaybe(helperMaybe, mapper).subscribe(
                            new IdentityDeleteObserver(identitiesFragment, identitiesFragment.getActivity(), (UserIdentity) this.secondary));
                    return;
                }
            case 10:
                {
                    nc0 callable = new nc0(6);
                    Result2 source = new CallableFlowable(callable, 0);
                    e1 deleteAction = new e1((SecureItemDeleteEvent) this.secondary, 4);
                    // The delete work runs on the io scheduler and its results arrive on the main
                    // thread. The observer is tracked in the activity's disposables.
                    Result2 flow = source.flatMap(new tg2(deleteAction, 18)).subscribeOn(AppSchedulers.io).observeOn(MainThreadSchedulers.mainThread());
                    MainActivity mainActivity = (MainActivity) this.primary;
                    DeleteEventObserver observer = new DeleteEventObserver(mainActivity);
                    flow.subscribe(observer);
                    mainActivity.disposables.add(observer);
                    return;
                }
            case 12:
                {
                    MainActivity mainActivity = (MainActivity) this.primary;
                    // Navigation is prepared before the up event is handled.
                    mainActivity.prepareNavigation();
                    mainActivity.onEvent((UpNavigationEvent) this.secondary);
                    return;
                }
            case 18:
                {
                    BaseActivity activity = (SecureItemActivity) this.primary;
                    nc0 callable = new nc0(6);
                    SecureItemDeleteEvent event = (SecureItemDeleteEvent) this.secondary;
                    Result2 flow = new CallableFlowable(callable, 0).flatMap(new lw3(event, 0)).subscribeOn(AppSchedulers.io).observeOn(MainThreadSchedulers.mainThread());
                    ErrorAwareTask task = new ErrorAwareTask(activity, activity, event, 1);
                    flow.subscribe(task);
                    activity.disposables.add(task);
                    return;
                }
            case 20:
                {
                    com.dalmetix.android.ui.share.ShareEditFragment shareEditFragment =
                            (com.dalmetix.android.ui.share.ShareEditFragment) this.primary;
                    ShareBatch shareBatch = shareEditFragment.shareBatch;
                    // The recipient is removed from the batch before the recipient views are
                    // refreshed.
                    shareBatch.removeRecipient((ShareRecipient) this.secondary);
                    shareEditFragment.updateRecipientsData();
                    return;
                }
            case 21:
                {
                    com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6 shareEditFragment =
                            (com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6) this.primary;
                    // The refresh reads the list after this removal.
                    shareEditFragment.recipients.remove((ShareRecipient) this.secondary);
                    shareEditFragment.refreshRecipients();
                    return;
                }
            default:
                {
                    ViewSecureItemActivity activity = (ViewSecureItemActivity) this.primary;
                    nc0 callable = new nc0(6);
                    SecureItemDeleteEvent event = (SecureItemDeleteEvent) this.secondary;
                    io.reactivex.internal.operators.flowable.e flow = new CallableFlowable(callable, 0)
                            .flatMap(new lw3(event, 1)).subscribeOn(AppSchedulers.io).observeOn(MainThreadSchedulers.mainThread());
                    // Here the same delete flow is also wrapped with a loading dialog.
                    Result2 result = (Result2) new DialogRequest(7, new LoadingDialog(activity), activity.getString(R.string.Loading)).wrap(flow);
                    ErrorAwareTask task = new ErrorAwareTask(activity, activity, event, 2);
                    result.subscribe(task);
                    activity.disposables.add(task);
                    return;
                }
        }
    }

    @Override
    public Object parse(JsonReader2 paramJsonReader2) {
        switch (this.kind) {
            case 2:
                {
                    HashMap map = (HashMap) this.secondary;
                    // Kind 2 fetches with a zero minimum interval and the given map.
                    return ((ConfigFetchHandler) this.primary).fetch(paramJsonReader2, 0L, map);
                }
            case 3:
                {
                    handleRemoteConfigFetch(paramJsonReader2);
                    return paramJsonReader2;
                }
            default:
                {
                    RealtimeConnection realtimeConnection = (RealtimeConnection) this.primary;
                    ObservableTask responseTask = (ObservableTask) this.secondary;
                    HttpURLConnection connection = null;
                    Integer responseCode = null;
                    try {
                        // A failed connection task becomes an IOException, so it takes the same
                        // logged retry path as a failure during the connection.
                        if (!responseTask.isSuccessful()) {
                            throw new IOException(responseTask.getException());
                        }
                        realtimeConnection.setInProgress(true);
                        connection = (HttpURLConnection) responseTask.getResult();
                        responseCode = connection.getResponseCode();
                        // A 200 resets the retry budget to 8 and clears any realtime backoff
                        // before listening starts. Later failures then begin from a fresh budget.
                        if (responseCode == 200) {
                            synchronized (realtimeConnection) {
                                realtimeConnection.retriesRemaining = 8;
                            }
                            realtimeConnection.metadata.setRealtimeBackoff(0, FetchMetadata.NO_BACKOFF_TIME);
                            realtimeConnection.createStreamListener(connection).listen();
                        }
                    } catch (IOException e) {
                        Log.d("FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...", e);
                    } finally {
                        // These run on every outcome. The connection is closed, even when it is
                        // still null because none was obtained, and the in-progress flag is always
                        // cleared.
                        RealtimeConnection.closeConnection(connection);
                        realtimeConnection.setInProgress(false);
                        // A missing response code means no response was received at all, so it
                        // counts as retryable just like a retryable status, and the backoff end
                        // time is moved forward.
                        boolean retryable = responseCode == null || RealtimeConnection.isRetryableCode(responseCode);
                        if (retryable) {
                            realtimeConnection.updateBackoffEndTime(new Date(System.currentTimeMillis()));
                        }
                        // Only a non-retryable status other than 200 ends the cycle with an error
                        // and no retry. Every other outcome schedules a retry, including a 200
                        // whose stream has ended.
                        if (!retryable && responseCode != 200) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    responseCode);
                            // For 403 the generic text is replaced with the message parsed from
                            // the error stream. This reads the stream of the same connection that
                            // was closed above.
                            if (responseCode == 403) {
                                message = RealtimeConnection.parseErrorMessage(connection.getErrorStream());
                            }
                            realtimeConnection.propagateError(new FirebaseRemoteConfigServerException(responseCode, message,
                                    FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR));
                        } else {
                            realtimeConnection.scheduleRetry();
                        }
                    }
                    // This always returns a task already completed with null, whatever the
                    // connection outcome.
                    return Preconditions.forResult(null);
                }
        }
    }

    @Override
    public Object evaluateContextFact(CrashKeyStore paramCrashKeyStore) {
        switch (this.kind) {
            case 0:
                {
                    String str = (String) this.primary;
                    ComponentEntry componentEntry = (ComponentEntry) this.secondary;
                    try {
                        // The trace section wraps the factory call. The finally block ends it even
                        // when the call throws.
                        Trace.beginSection(str);
                        return componentEntry.factory.evaluateContextFact(paramCrashKeyStore);
                    } finally {
                        Trace.endSection();
                    }
                }
            default:
                {
                    Context context = (Context) paramCrashKeyStore.get(Context.class);
                    String str;
                    // This selects the value by the a field of secondary. Each branch falls back
                    // to an empty string when the information is unavailable.
                    switch (((v51) this.secondary).a) {
                        case 9:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                str = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                                break;
                            }
                        case 10:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                // minSdkVersion is only read on API 24 and above, the level where
                                // ApplicationInfo gained that field.
                                str = applicationInfo != null && Build.VERSION.SDK_INT >= 24
                                        ? String.valueOf(applicationInfo.minSdkVersion) : "";
                                break;
                            }
                        case 11:
                            {
                                int sdk = Build.VERSION.SDK_INT;
                                // The checks run in order and the first match wins: tv, then
                                // watch, then auto on API 23 and above, then embedded on API 26
                                // and above.
                                str = context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                                        ? "tv"
                                        : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                        ? "watch"
                                        : sdk >= 23 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.automotive") ? "auto"
                                        : sdk >= 26 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                                break;
                            }
                        default:
                            {
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                // The value is empty when the package manager reports no
                                // installer.
                                str = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                                break;
                            }
                    }
                    // The entry is keyed by primary, and its value may be empty.
                    return new VersionEntry((String) this.primary, str);
                }
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 23:
                {
                    SerialExecutor serialExecutor = (SerialExecutor) ((EventUploader) this.primary).eventStore;
                    Iterable events = (Iterable) this.secondary;
                    // No statement is compiled or run when there are no events.
                    if (events.iterator().hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in " + SerialExecutor.toInClause(events);
                        serialExecutor.getDatabase().compileStatement(sql).execute();
                    }
                    return null;
                }
            default:
                {
                    EventUploader uploader = (EventUploader) this.primary;
                    // Each log source's dropped count is recorded with the INVALID_PAYLOD reason.
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.secondary).entrySet()) {
                        long count = ((Integer) entry.getValue()).intValue();
                        LogEventDropped$Reason reason = LogEventDropped$Reason.INVALID_PAYLOD;
                        String logSource = (String) entry.getKey();
                        ((SerialExecutor) uploader.healthStore).recordLogEventDropped(count, reason, logSource);
                    }
                    return null;
                }
        }
    }

    /**
     * primary always visits before secondary.
     */
    @Override
    public void visit(ComponentProvider paramComponentProvider) {
        ((NodeVisitor) this.primary).visit(paramComponentProvider);
        ((NodeVisitor) this.secondary).visit(paramComponentProvider);
    }

    /**
     * The completed task is cached under the cache's lock. The caller gets a separate completed
     * task holding the same container.
     */
    @Override
    public ObservableTask then(Object o) {
        ConfigCache configCache = (ConfigCache) this.primary;
        ConfigContainer container = (ConfigContainer) this.secondary;
        synchronized (configCache) {
            configCache.cachedTask = Preconditions.forResult(container);
        }
        return Preconditions.forResult(container);
    }

    /**
     * A null message is ignored and leaves lastMessage unchanged.
     */
    @Override
    public void onResult(String message) {
        FormFillController controller = (FormFillController) this.secondary;
        if (message == null) {
            return;
        }
        controller.lastMessage = message;
        // With a pending item, each message id triggers at most one fill, because a repeat of the
        // last handled id is skipped.
        if (controller.pendingItem != null) {
            String handledMessageId = controller.handledMessageId;
            String messageId = (String) this.primary;
            if (handledMessageId.equals(messageId)) {
                LogUtils.debug("skip handling message(already handled)");
            } else {
                controller.handledMessageId = messageId;
                LogUtils.debug("Start filling");
                controller.fill(new SecureItemIdentityKey(controller.pendingItem, null), false);
            }
        } else {
            // With no pending item, the message is parsed as a form record. The form type is
            // always set to LOGIN_FORM before the listener is notified.
            controller.formData = ((JsFormRecord) new JsonConverter().fromJson(JsFormRecord.class, message)).toFormData();
            JsFormType type = controller.formType = JsFormType.LOGIN_FORM;
            controller.listener.onFormDetected(type, null, null);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        MaterialDrawerSliderView materialDrawerSliderView1 = (MaterialDrawerSliderView) this.primary;
        Context context = (Context) this.secondary;
        // The rect is created once and then refilled with the system window insets on every call.
        if (materialDrawerSliderView1.i == null) {
            materialDrawerSliderView1.i = new Rect();
        }
        Rect rect = materialDrawerSliderView1.i;
        if (rect != null) {
            rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // Padding is adjusted only when B and x are both null. The top and bottom are each set to
        // the drawer padding plus the matching inset. For example, 8px padding plus a 24px top
        // inset gives 32px of top padding.
        if (materialDrawerSliderView1.B == null && materialDrawerSliderView1.x == null) {
            if (materialDrawerSliderView1.M == null) {
                View recyclerView = materialDrawerSliderView1.d();
                int top = context.getResources().getDimensionPixelSize(DrawerDimens.material_drawer_padding_top_bottom)
                        + insets.getSystemWindowInsetTop();
                recyclerView.setPadding(recyclerView.getPaddingLeft(), top, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
            if (materialDrawerSliderView1.k1 == null) {
                View recyclerView = materialDrawerSliderView1.d();
                int bottom = context.getResources().getDimensionPixelSize(DrawerDimens.material_drawer_padding_top_bottom)
                        + insets.getSystemWindowInsetBottom();
                recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottom);
            }
        }
        // The view skips drawing whenever g is null.
        materialDrawerSliderView1.setWillNotDraw(materialDrawerSliderView1.g == null);
        ViewCompat.postInvalidateOnAnimation(materialDrawerSliderView1);
        SingleArgFunction singleArgFunction = materialDrawerSliderView1.k;
        if (singleArgFunction != null) {
            singleArgFunction.invoke(insets);
        }
        // The insets are returned unchanged, so they are not consumed here.
        return insets;
    }
}
