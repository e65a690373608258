/*
 * Shows emergency-access share batches as one list: batches the user owns become trusted items,
 * and batches shared with the user become trust-me items. loadShares reads the repository through
 * an Rx chain, buildItemList turns each batch into an item, and showItems puts the result into the
 * adapter's single section. Click hooks start actions such as update, approve, reject, request
 * access and delete, each of which calls the remote service and the local repository and then
 * reloads the list. Event-bus handlers reload after sync and refresh events, and apply a picked
 * icon color to selectedBatch, which chooseIconColor must set first.
 */
package com.dalmetix.android.ui.emergency;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.event.ChooseIconColorResultEvent;
import com.dalmetix.android.event.ChooseIconColorStartEvent;
import com.dalmetix.android.event.ShareViewEvent;
import com.dalmetix.android.sync.event.sync.ShareSyncedEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.dialog.rate.ShowRateDialogEvent;
import com.dalmetix.android.ui.emergency.event.EmergenciesRefreshEvent;
import com.dalmetix.android.ui.emergency.event.EmergencyEditEvent;
import com.dalmetix.android.ui.emergency.item.TrustMeEmergencyItem;
import com.dalmetix.android.ui.emergency.item.TrustedEmergencyItem;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.ui.share.model.SharedItems;
import com.dalmetix.android.widget.RecyclerExtView;

import de.mrapp.android.bottomsheet.BottomSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ContextCompletableObserver;
import unnamed.ApiClient;
import unnamed.StyledText;
import unnamed.ResultFactory;
import unnamed.FeatureLockedDialog;
import unnamed.EventBusWrapper;
import unnamed.ContextListObserver;
import unnamed.FragmentRef;
import unnamed.BaseFragment2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ItemSection;
import unnamed.FlexItem;
import unnamed.ProgressTransformer;
import com.dalmetix.android.http.beans.ShareJson;
import unnamed.SchedulerTransformer;
import unnamed.FabHost;
import unnamed.SettingsLauncher;
import unnamed.FlexibleViewHolder;
import unnamed.PolicyAccessChecker;
import unnamed.ShareRepository;
import unnamed.ItemAdapter;
import unnamed.ConfirmDialog;
import unnamed.MessageDialog;
import unnamed.ResultSingle;

public class EmergencyFragment extends BaseFragment2 {

    @BindView(R.id.fr_trpp_recycler)
    public RecyclerExtView recyclerView;

    @BindView(R.id.fr_trpp_progress)
    public ProgressBar progressView;
    /**
     * Single section behind the adapter; showItems replaces its whole contents on every load.
     */
    public final ItemSection itemList = new ItemSection<>();
    public ItemAdapter adapter;
    @BindView(R.id.fr_trpp_empty)
    public View emptyView;

    /**
     * Stays null unless the host activity is a FabHost, so setFabVisible checks for null before
     * using it.
     */
    public FloatingActionButton fab;

    /**
     * Not assigned anywhere in this class; every remote task calls it, so it must be set before
     * any action runs.
     */
    public ApiClient shareService;

    public EventBusWrapper eventBus;

    /**
     * Set by chooseIconColor and read later when the color result event arrives; it is never
     * cleared afterwards.
     */
    public ShareBatch selectedBatch;

    public static EmergencyFragment newInstance() {
        return new EmergencyFragment();
    }

    @Override
    public void setupToolbar(@NonNull final AppToolbar toolbar) {
        super.setupToolbar(toolbar);
        setToolbarTitle(R.string.NavEmergency);
    }

    /**
     * buildItemList runs inside flatMap, so the repository is read inside the chain composed with
     * SchedulerTransformer. A DataException is turned into an error result by loadItemsTask
     * instead of being thrown. The built list reaches showItems only through onLoaded.
     */
    public final void loadShares() {
        addDisposable(ShareRepository.instance()
            .flatMap(repository -> loadItemsTask(repository))
            .compose(new SchedulerTransformer<>())
            .subscribeWith(new ContextListObserver<List<FlexItem>>(getContext()) {
                @Override
                public void onLoaded(@NonNull List<FlexItem> list) {
                    showItems(list);
                }
            }));
    }

    /**
     * Same pattern as updateShare: it shows a saving-progress indicator, runs requestAccessTask,
     * and reloads the list only after the task completes.
     */
    public final void requestAccess(final Share share) {
        addDisposable(ShareRepository.instance()
                .flatMapCompletable(repository -> requestAccessTask(share, repository).ignoreElement())
                .compose(new SchedulerTransformer<>())
                .compose(new ProgressTransformer<>(new FragmentRef(this), getString(R.string.SavingData)))
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onFinished() {
                        loadShares();
                    }
                }));
    }

    /**
     * The title icon uses the accent color and the title-icon size, while the entries use
     * getIconDrawable. A tap is routed by its item id to onBatchMenuItem.
     */
    public final void showBatchMenu(final View view, final ShareBatch batch) {
        final Context context = view.getContext();
        Bitmap icon = IconFont.Icon.FPB_EMERGENCY.create(context, R.color.accent, R.dimen.bottom_sheet_title_icon_size).toBitmap();
        new BottomSheet.Builder(context)
                .setIcon(new BitmapDrawable(context.getResources(), icon))
                .setTitleColor(ContextCompat.getColor(context, R.color.textColorLight))
                .setTitle(R.string.NavEmergency)
                .addItem(R.id.menu_change_color, context.getString(R.string.SelectColor), getIconDrawable(context, IconFont.Icon.FPB_BRUSH))
                .addItem(R.id.menu_delete, context.getString(R.string.Delete), getIconDrawable(context, IconFont.Icon.FPB_DELETE))
                .setOnItemClickListener((parent, itemView, position, id) -> onBatchMenuItem(batch, parent, itemView, position, id))
                .show();
    }

    /**
     * Swaps the recycler's empty view from the spinner set in onViewCreated to the real empty
     * placeholder. Before the first load the user therefore sees progress, and after it an empty
     * list shows the placeholder.
     */
    public final void showItems(List<FlexItem> items) {
        progressView.setVisibility(View.GONE);
        recyclerView.setEmptyView(emptyView);
        itemList.setItems(items, false);
        adapter.notifyAdapterDataSetChanged();
    }

    /**
     * The caller has already changed the share's status, and updateShareTask pushes that new
     * status to the service and the repository.
     */
    public final void updateShare(final Share share) {
        addDisposable(ShareRepository.instance()
                .flatMapCompletable(repository -> updateShareTask(share, repository).ignoreElement())
                .compose(new SchedulerTransformer<>())
                .compose(new ProgressTransformer<>(new FragmentRef(this), getText(R.string.SavingData)))
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onFinished() {
                        loadShares();
                    }
                }));
    }

    /**
     * Also posts ShowRateDialogEvent after the list reload, but only when the approval succeeded.
     */
    public final void approveShare(final Share share) {
        addDisposable(ShareRepository.instance()
                .flatMapCompletable(repository -> approveShareTask(share, repository).ignoreElement())
                .compose(new SchedulerTransformer<>())
                .compose(new ProgressTransformer<>(new FragmentRef(this), getString(R.string.SavingData)))
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onFinished() {
                        loadShares();
                        eventBus.post(new ShowRateDialogEvent());
                    }
                }));
    }

    /**
     * Needs a non-null adapter; onViewCreated calls it right after creating the adapter and before
     * attaching it.
     */
    public final void setupAllListeners() {
        setupTrustedListeners();
        setupTrustMeListeners();
    }

    public final void setupTrustedListeners() {
        adapter.addEventHook(new TrustedEmergencyItem.ItemClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustedEmergencyItem> holder, @NonNull TrustedEmergencyItem item) {
                @Nullable Share share = item.getShare();
                if (share == null) {
                    return;
                }
                // PENDING and SHARED count as active, so those shares open the viewer and every
                // other status opens the editor.
                if (isAccessActive(share.getStatus())) {
                    eventBus.post(new ShareViewEvent(share));
                } else {
                    eventBus.post(new EmergencyEditEvent(share));
                }
            }
        });
        adapter.addEventHook(new TrustedEmergencyItem.DeleteClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustedEmergencyItem> holder, @NonNull TrustedEmergencyItem item) {
                confirmDeleteBatch(item.getShareBatch());
            }
        });
        adapter.addEventHook(new TrustedEmergencyItem.GrantClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustedEmergencyItem> holder, @NonNull TrustedEmergencyItem item) {
                @Nullable Share share = item.getShare();
                if (share == null) {
                    return;
                }
                // Granting sets PENDING. isAccessActive treats PENDING as active, so after the
                // reload the item click opens the viewer.
                share.setStatus(ShareStatus.PENDING);
                updateShare(share);
            }
        });
        adapter.addEventHook(new TrustedEmergencyItem.DeclineClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustedEmergencyItem> holder, @NonNull TrustedEmergencyItem item) {
                @Nullable Share share = item.getShare();
                if (share == null) {
                    return;
                }
                // Declining both marks the share DECLINED and deactivates it, and updateShare then
                // saves both changes.
                share.setStatus(ShareStatus.DECLINED);
                share.setActive(false);
                updateShare(share);
            }
        });
        adapter.addEventHook(new TrustedEmergencyItem.MenuClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustedEmergencyItem> holder, @NonNull TrustedEmergencyItem item) {
                showBatchMenu(view, item.getShareBatch());
            }
        });
    }

    public final void setupTrustMeListeners() {
        adapter.addEventHook(new TrustMeEmergencyItem.ItemClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustMeEmergencyItem> holder, @NonNull TrustMeEmergencyItem item) {
                // Unlike the trusted item click, this posts the view event for every status and
                // does not check the share for null.
                eventBus.post(new ShareViewEvent(item.getShare()));
            }
        });
        adapter.addEventHook(new TrustMeEmergencyItem.RemoveClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustMeEmergencyItem> holder, @NonNull TrustMeEmergencyItem item) {
                // Remove asks for confirmation first, while the Decline hook below calls
                // rejectShare directly.
                confirmRejectShare(item.getShare());
            }
        });
        adapter.addEventHook(new TrustMeEmergencyItem.AcceptClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustMeEmergencyItem> holder, @NonNull TrustMeEmergencyItem item) {
                approveShare(item.getShare());
            }
        });
        adapter.addEventHook(new TrustMeEmergencyItem.DeclineClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustMeEmergencyItem> holder, @NonNull TrustMeEmergencyItem item) {
                rejectShare(item.getShare());
            }
        });
        adapter.addEventHook(new TrustMeEmergencyItem.RequestAccessClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustMeEmergencyItem> holder, @NonNull TrustMeEmergencyItem item) {
                requestAccess(item.getShare());
            }
        });
        adapter.addEventHook(new TrustMeEmergencyItem.MenuClickHook() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<TrustMeEmergencyItem> holder, @NonNull TrustMeEmergencyItem item) {
                showBatchMenu(view, item.getShareBatch());
            }
        });
    }

    /**
     * Owned batches become trusted items and all other batches become trust-me items. A batch with
     * no matching share makes the create method return null and is skipped. Sorting uses
     * Ordering.natural() on getSortKey, so every key must be non-null and comparable with the
     * others.
     */
    @NonNull
    public final List<FlexItem> buildItemList(ShareRepository repository) throws DataException {
        final List<FlexItem> items = new ArrayList<>();
        for (final ShareBatch batch : repository.getShareBatches()) {
            final FlexItem item;
            if (batch.isOwner()) {
                item = createTrustedItem(repository, batch);
            } else {
                item = createTrustMeItem(repository, batch);
            }
            if (item == null) {
                continue;
            }
            items.add(item);
        }
        Collections.sort(items, Ordering.natural().onResultOf(FlexItem::getSortKey));
        return items;
    }

    /**
     * Remembers the batch before posting the start event, because the picker's answer arrives
     * later as a sticky ChooseIconColorResultEvent that carries only a color index.
     */
    public final void chooseIconColor(final ShareBatch batch) {
        selectedBatch = batch;
        eventBus.post(new ChooseIconColorStartEvent());
    }

    /**
     * The reject runs as the ConfirmDialog callback rather than directly.
     */
    public final void confirmRejectShare(final Share share) {
        new ConfirmDialog(getContext()).show(() -> rejectShare(share));
    }

    public final void confirmDeleteBatch(final ShareBatch batch) {
        new ConfirmDialog(getContext()).show(() -> deleteBatch(batch));
    }

    /**
     * Menu-entry icons are light-colored at the entry icon size, which differs from the title icon
     * built in showBatchMenu.
     */
    public final Drawable getIconDrawable(Context context, IconFont.Icon icon) {
        return icon.create(context, R.color.textColorLight, R.dimen.bottom_sheet_icon_size);
    }

    public final void rejectShare(final Share share) {
        addDisposable(ShareRepository.instance()
                .flatMapCompletable(repository -> rejectShareTask(share, repository).ignoreElement())
                .compose(new SchedulerTransformer<>())
                .compose(new ProgressTransformer<>(new FragmentRef(this), getText(R.string.SavingData)))
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onFinished() {
                        loadShares();
                    }
                }));
    }

    /**
     * Deletes on the server and locally through deleteBatchTask, then reloads so the batch
     * disappears from the list.
     */
    public final void deleteBatch(final ShareBatch batch) {
        addDisposable(ShareRepository.instance()
                .flatMapCompletable(repository -> deleteBatchTask(batch, repository).ignoreElement())
                .compose(new SchedulerTransformer<>())
                .compose(new ProgressTransformer<>(new FragmentRef(this), getText(R.string.SavingData)))
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onFinished() {
                        loadShares();
                    }
                }));
    }

    /**
     * Dispatches on the item id rather than the position; ids other than the two menu entries are
     * ignored.
     */
    private void onBatchMenuItem(ShareBatch batch, AdapterView parent, View view, int position, long id) {
        if (id == R.id.menu_delete) {
            confirmDeleteBatch(batch);
        } else if (id == R.id.menu_change_color) {
            chooseIconColor(batch);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before any view exists, so the injected objects are ready
        // when onViewCreated starts loading.
        App.getComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_emergency, container, false);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The setup action is reached from the FAB here and also from the two views bound to
        // onClickButtonSetup.
        if (getActivity() instanceof FabHost) {
            fab = ((FabHost) getActivity()).getFab();
            fab.setOnClickListener(this::onSetupClicked);
            fab.show();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The progress bar acts as the empty view until showItems replaces it, so an empty adapter
        // shows a spinner while the first load runs.
        recyclerView.setEmptyView(progressView);
        // The listener passes its boolean to setFabVisible, which hides the FAB on true and shows
        // it on false.
        recyclerView.setEmptyViewChangeListener(this::setFabVisible);

        // The hooks have to be added before the adapter is attached and before loadShares fills
        // itemList.
        adapter = ItemAdapter.fromSections(Collections.singletonList(itemList));
        setupAllListeners();

        recyclerView.setAdapter(adapter);

        loadShares();
    }

    /**
     * A true argument hides the FAB and a false argument shows it; without a FAB it does nothing.
     */
    private void setFabVisible(boolean visible) {
        if (fab == null) {
            return;
        }
        if (visible) {
            fab.hide();
        } else {
            fab.show();
        }
    }

    private void onSetupClicked(final View view) {
        onClickButtonSetup();
    }

    /**
     * Turns a DataException from buildItemList into an error result, so the Rx chain gets an error
     * instead of a thrown exception.
     */
    private ResultSingle<List<FlexItem>> loadItemsTask(ShareRepository repository) throws Exception {
        try {
            return ResultFactory.just(buildItemList(repository));
        } catch (final DataException e) {
            return ResultFactory.error(e);
        }
    }

    /**
     * The patch sends only the uuid and the status. Local saving happens after the remote call, so
     * if patchShare throws, the repository is not updated and the error is returned.
     */
    private ResultSingle updateShareTask(final Share share, ShareRepository repository) throws Exception {
        try {
            ShareJson shareStatusUpdate = new ShareJson(share.getUuid());
            shareStatusUpdate.setShareStatus(share.getStatus());
            shareService.patchShare(shareStatusUpdate);
            share.setLastModifiedDateNow();
            repository.updateShare(share);
            return ResultFactory.empty();
        } catch (final Exception e) {
            return ResultFactory.error(e);
        }
    }

    /**
     * Runs in a fixed order: server first, then the batch's local shares, then the batch itself.
     * An exception stops the later steps, and steps already done are not undone.
     */
    private ResultSingle deleteBatchTask(ShareBatch batch, ShareRepository repository) throws Exception {
        try {

            shareService.deleteShareBatch(batch);
            repository.deleteShares(batch);
            repository.deleteBatch(batch);

        } catch (final Exception e) {
            return ResultFactory.error(e);
        }
        return ResultFactory.empty();
    }

    private ResultSingle rejectShareTask(Share share, ShareRepository repository) throws Exception {
        try {
            // Status and local changes come only after the remote reject succeeds. The local batch
            // is then deleted, so the share no longer appears after the reload.
            shareService.rejectShare(share);
            share.setStatus(ShareStatus.REJECTED);
            repository.updateShare(share);
            repository.deleteBatch(share.getShareBatch());
            return ResultFactory.empty();

        } catch (final Exception e) {
            return ResultFactory.error(e);
        }
    }

    private ResultSingle requestAccessTask(final Share share, ShareRepository repository) throws Exception {
        try {
            // The status is set on the in-memory share before the remote call, so on failure that
            // object keeps REQUESTED while the stored row does not change.
            share.setStatus(ShareStatus.REQUESTED);
            ShareJson shareStatusUpdate = new ShareJson(share.getUuid());
            shareStatusUpdate.setShareStatus(share.getStatus());
            shareService.patchShare(shareStatusUpdate);
            share.setLastModifiedDateNow();
            repository.updateShare(share);
            return ResultFactory.empty();
        } catch (final Exception e) {
            return ResultFactory.error(e);
        }
    }


    private ResultSingle approveShareTask(final Share share, ShareRepository repository) throws Exception {
        try {
            // Same order as requestAccessTask, with APPROVED as the status that is sent and saved.
            share.setStatus(ShareStatus.APPROVED);
            ShareJson shareStatusUpdate = new ShareJson(share.getUuid());
            shareStatusUpdate.setShareStatus(share.getStatus());
            shareService.patchShare(shareStatusUpdate);
            share.setLastModifiedDateNow();
            repository.updateShare(share);
            return ResultFactory.empty();
        } catch (final Exception e) {
            return ResultFactory.error(e);
        }
    }

    /**
     * Picks the action from the access state. ENABLED opens the settings, and a policy-controlled
     * state shows a message only if the setting is locked and opens the settings otherwise.
     * FEATURE_NOT_ALLOWED shows the locked-feature dialog, and any other state does nothing.
     */
    @OnClick({R.id.fr_trpp_button_setup, R.id.fr_trpp_empty_content})
    public void onClickButtonSetup() {
        final PolicyAccessChecker accessChecker = new PolicyAccessChecker();

        switch (accessChecker.getAccessState()) {
            case ENABLED:
                new SettingsLauncher().launch(getContext());
                break;
            case CONTROLLED_BY_POLICY:
                if (accessChecker.isLockedByPolicy()) {
                    new MessageDialog(getContext()).show(getString(R.string.ManagedSetting), null);
                } else {
                    new SettingsLauncher().launch(getContext());
                }
                break;
            case FEATURE_NOT_ALLOWED:
                new FeatureLockedDialog().show(getContext());
                break;
        }
    }

    /**
     * Lists.transform gives a lazy view that calls getName as Joiner reads it, and Joiner throws
     * on a null name. For example, names A, B, C, D give "A, B, (+2)", names A and B give "A, B",
     * and an empty list gives an empty string.
     */
    public final CharSequence joinItemNames(List<SecureItem> items) {
        List<String> names = Lists.transform(items, SecureItem::getName);
        int size = names.size();
        if (size > 2) {
            return Joiner.on(", ").join(names.get(0), names.get(1), "(+" + (size - 2) + ")");
        } else {
            return Joiner.on(", ").join(names);
        }
    }

    @Nullable
    public final TrustMeEmergencyItem createTrustMeItem(ShareRepository repository, ShareBatch batch) throws DataException {
        final Share share = repository.getTrustMeShare(batch);
        if (share == null) {
            return null;
        }
        ShareStatus status = share.getStatus();
        boolean contentEnabled = status == ShareStatus.SHARED;
        return new TrustMeEmergencyItem(batch, share)
                .setItems(getSharedItemsText(repository, batch, status))
                .setSender(getFirstRecipient(batch))
                .setStatus(getGrantedInText(status, batch))
                .setWaitingPeriod(getWaitingPeriodText(batch, status))
                .setContentEnabled(contentEnabled)
                .setInvitation(status == ShareStatus.APPROVING)
                .setTitle(getInvitationStatusText(status))
                .setButtons(getButtons(status));
    }

    @Nullable
    public final TrustedEmergencyItem createTrustedItem(ShareRepository repository, ShareBatch batch) throws DataException {
        final Share share = repository.getTrustedShare(batch);
        if (share == null) {
            return null;
        }
        ShareStatus status = share.getStatus();
        CharSequence items;
        // Same logic as getItemsText: FULL shows the all-items text, and any other value joins the
        // names of the batch's secure items.
        if (batch.getShareItems() == SharedItems.FULL) {
            items = getString(R.string.EmergencyAccessAllItems);
        } else {
            items = joinItemNames(repository.getSecureItems(batch));
        }
        final ArrayList<ShareRecipient> recipients = batch.getShareRecipients(true);
        // Takes the first recipient, or null when the list is empty, as getFirstRecipient does.
        ShareRecipient recipient = recipients.size() > 0 ? recipients.get(0) : null;
        return new TrustedEmergencyItem(batch, share)
                .setRecipient(recipient)
                .setItems(new StyledText(getString(R.string.Items) + ": ", items).build(getContext()))
                .setTitle(getStatusText(status))
                .setAccessRequested(status == ShareStatus.REQUESTED)
                .setShowButtons(status == ShareStatus.REQUESTED);
    }

    @Nullable
    public final TrustMeEmergencyItem.Buttons getButtons(ShareStatus status) {
        if (status == ShareStatus.APPROVING) {
            return TrustMeEmergencyItem.Buttons.ACCEPT_DECLINE;
        } else if (status == ShareStatus.APPROVED) {
            return TrustMeEmergencyItem.Buttons.REQUEST_ACCESS;
        }
        return null;
    }

    @Nullable
    public final CharSequence getSharedItemsText(ShareRepository repository, ShareBatch batch, ShareStatus status) throws DataException {
        // Items are shown only once the share is SHARED.
        if (status != ShareStatus.SHARED) {
            return null;
        }
        return new StyledText(getString(R.string.Items) + ": ", getItemsText(repository, batch)).build(getContext());
    }

    public final CharSequence getItemsText(ShareRepository repository, ShareBatch batch) throws DataException {
        if (batch.getShareItems() == SharedItems.FULL) {
            return getString(R.string.EmergencyAccessAllItems);
        }
        return joinItemNames(repository.getSecureItems(batch));
    }

    @Nullable
    public final ShareRecipient getFirstRecipient(ShareBatch batch) {
        final ArrayList<ShareRecipient> recipients = batch.getShareRecipients(true);
        return recipients.size() > 0 ? recipients.get(0) : null;
    }

    @Nullable
    public final CharSequence getGrantedInText(@Nullable final ShareStatus status, ShareBatch batch) {
        if (status == null) {
            return null;
        }
        if (status == ShareStatus.REQUESTED) {
            final WaitingPeriod waitingPeriod = batch.getWaitingPeriod();
            if (waitingPeriod == null) {
                return null;
            }
            return getString(R.string.EmergencyAccessGrantedIn) + ": " + (waitingPeriod.getMinutes() / 60) + " " + getString(R.string.Hours);
        }
        return null;
    }

    @Nullable
    public final CharSequence getStatusText(final ShareStatus status) {
        if (isAccessActive(status)) {
            return getString(R.string.AccessGranted);
        }
        if (status == ShareStatus.APPROVED) {
            return getString(R.string.AcceptedInvitation);
        }
        if (status == ShareStatus.APPROVING) {
            return getString(R.string.SharePendingInvitation);
        }
        return null;
    }

    @Nullable
    public final CharSequence getInvitationStatusText(final ShareStatus status) {
        // The null check is required because a switch on a null enum throws NullPointerException.
        if (status == null) return null;

        switch (status) {
            // REQUESTED and APPROVED share the accepted-invitation text, and SHARED gets the
            // granted text.
            case REQUESTED:
            case APPROVED:
                return getString(R.string.AcceptedInvitation);
            case SHARED:
                return getString(R.string.AccessGranted);
        }
        return null;
    }

    @Nullable
    public final CharSequence getWaitingPeriodText(ShareBatch batch, final ShareStatus status) {
        final WaitingPeriod waitingPeriod = batch.getWaitingPeriod();
        if (status == ShareStatus.APPROVED && waitingPeriod != null) {
            return new StyledText(getString(R.string.WaitingPeriod), " " + waitingPeriod.toLocalizedString(requireContext())).build(getContext());
        }
        return null;
    }

    /**
     * Null counts as not active.
     */
    public final boolean isAccessActive(@Nullable final ShareStatus status) {
        return status == ShareStatus.PENDING || status == ShareStatus.SHARED;
    }

    /**
     * EventBus delivers events to higher-priority subscribers first within the same thread mode;
     * this handler reloads the whole list after a share sync.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(final ShareSyncedEvent event) {
        loadShares();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseIconColorResultEvent event) {
        // Removing the sticky event first stops it from being delivered again on the next
        // registration. The result is dropped when no batch was selected through chooseIconColor.
        eventBus.removeStickyEvent(event);
        if (selectedBatch == null) {
            return;
        }
        addDisposable(ShareRepository.instance()
                .flatMapCompletable(repository -> applyIconColorTask(event, repository).ignoreElement())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onFinished() {
                        // Posts a refresh event instead of calling loadShares directly; the sticky
                        // handler below picks it up and reloads.
                        eventBus.post(new EmergenciesRefreshEvent());
                    }
                }));
    }

    /**
     * Reads selectedBatch when the task runs, not when the event arrived. It changes only local
     * data, and only a DataException becomes an error result.
     */
    private ResultSingle applyIconColorTask(ChooseIconColorResultEvent event, ShareRepository repository) throws Exception {
        try {
            selectedBatch.setColor(event.colorIndex);
            selectedBatch.setLastModifiedDate(org.joda.time.DateTime.now());
            repository.updateBatch(selectedBatch);
            return ResultFactory.empty();
        } catch (DataException e) {
            return ResultFactory.error(e);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EmergenciesRefreshEvent event) {
        // Clears the sticky event before reloading so that a later registration does not trigger
        // another reload.
        eventBus.removeStickyEvent(event);
        loadShares();
    }
}
