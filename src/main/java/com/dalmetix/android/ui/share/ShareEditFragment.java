/*
 * Shows and edits one share batch: its nickname, expiration date, recipients and shared items,
 * with controls enabled according to the batch's permission. onCreate gets the API client, sync
 * scheduler, event bus and IO dispatcher from the app component and reads the batch from saved
 * state or arguments. onViewCreated builds an items list and a recipients list, each a header
 * adapter followed by a content adapter, plus a tabbed pager, and wires listeners. Sticky bus
 * events from other screens change shareBatch or sharedData and refresh the lists. validate copies
 * the inputs into shareBatch and asks two Token trackers whether anything differs;
 * onSaveInstanceState stores the batch, the data and both trackers so a recreated view restores
 * them instead of reloading.
 */
package com.dalmetix.android.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.event.RecipientAddedEvent;
import com.dalmetix.android.ui.share.event.RecipientSavedEvent;
import com.dalmetix.android.ui.share.event.RecipientsSelectedEvent;
import com.dalmetix.android.ui.share.event.ShareIndividualItemsResultEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.SharedData;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import unnamed.AdapterComposer;
import unnamed.AppServiceLocator;
import unnamed.AppComponentHolder;
import unnamed.BackInterceptable;
import unnamed.DeleteShareListener;
import unnamed.DeviceIdentifier;
import unnamed.FabHelper;
import unnamed.FragmentShareEditBinding;
import unnamed.ItemActionListener;
import unnamed.ItemClickHandler;
import unnamed.LoadingDialog;
import unnamed.OnboardingPageChangeListener;
import unnamed.ApiClient;
import unnamed.RecipientActionListener;
import unnamed.ShareDialogClickListener;
import unnamed.SwipeFastAdapter;
import unnamed.SyncScheduler;
import unnamed.Token;
import unnamed.ToolbarFragment;
import unnamed.ViewPagerAdapter;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.un0;

@StabilityInferred(parameters = 0)
public final class ShareEditFragment extends ToolbarFragment implements Toolbar.OnMenuItemClickListener, BackInterceptable {

    public ApiClient shareRepository;
    public SyncScheduler itemRepository;
    public EventBus bus;
    /**
     * The batch being edited; inputs and recipient events write into it directly, so it always
     * holds the current edited state rather than the original.
     */
    public ShareBatch shareBatch;
    /**
     * Folders and secure items shown in the items list; stays null until a load or a
     * ShareIndividualItemsResultEvent fills it, or a restore supplies it.
     */
    public SharedData sharedData;
    /**
     * Valid only between onCreateView and onDestroyView, which clears it.
     */
    public FragmentShareEditBinding binding;
    public CoroutineDispatcher ioDispatcher;
    public SwipeFastAdapter recipientsFastAdapter;
    public FastAdapter itemsFastAdapter;
    /**
     * Change trackers for the batch's details and its items; both are written to and read back
     * from the saved-state bundle with the batch.
     */
    public final Token infoState = new Token("info", 3);
    public final Token itemsState = new Token("items", 3);

    /**
     * Each list has a content adapter and a header adapter; onViewCreated puts the header adapter
     * first so the header row sits above its list.
     */
    public final ItemAdapter itemsAdapterList = new ItemAdapter();
    public final ItemAdapter itemsHeaderList = new ItemAdapter();
    public final ItemAdapter recipientsAdapterList = new ItemAdapter();
    public final ItemAdapter recipientsHeaderList = new ItemAdapter();

    @Override
    public final boolean validate() {
        // Copies the name field and the picked date into shareBatch before comparing, so callers
        // see the result of the user's edits.
        shareBatch.setNickname(binding.shareNameInput.getText().toString());
        DateTime dateTime = binding.howLongView.dateTime;
        // The picked date is converted to UTC before storing; an empty picker clears the
        // expiration.
        shareBatch.setExpirationDate(dateTime == null ? null : dateTime.toDateTime(DateTimeZone.UTC));
        // Because of short-circuiting, sharedData is checked only when the info tracker reports no
        // change; if it is checked while still null, requireNonNull throws.
        return infoState.hasChanged(shareBatch) || itemsState.hasChanged(Objects.requireNonNull(sharedData));
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        // Only owners get the menu, so the delete item and its confirmation dialog are reachable
        // by owners only.
        if (shareBatch.isOwner()) {
            toolbar.inflateMenu(R.menu.fragment_share_edit);
            toolbar.setOnMenuItemClickListener(this);
        }
        setTitleRes(R.string.Share);
        toolbar.showCloseIcon();
    }

    public final void deleteShareBatch() {
        // The dialog, repository and batch are handed to the delete block, which runs tied to the
        // view lifecycle scope rather than the fragment's.
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setMessage(getString(R.string.SavingData));
        un0.V(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new DeleteShareBatchBlock(this, shareRepository, shareBatch, dialog), 3);
    }

    public final EventBus getBus() {
        return bus;
    }

    public final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    public final void updateItems() {
        List items = sharedData.getItems();
        // For example, three items give a header titled "3 " followed by the localized Items
        // string.
        String title = items.size() + " " + getString(R.string.Items);
        // The header adapter always holds exactly one row, replaced on each call.
        itemsHeaderList.set(Collections.singletonList(new HeaderItem(title, true)));
        itemsAdapterList.set(items);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        AppServiceLocator component = AppComponentHolder.getAppComponent();
        shareRepository = (ApiClient) component.dalmeTixApiProvider.get();
        itemRepository = (SyncScheduler) component.syncSchedulerProvider.get();
        bus = (EventBus) component.eventBusProvider.get();
        ioDispatcher = Dispatchers.getIO();
        // Saved state wins over arguments so a recreated fragment keeps the edited batch rather
        // than the one it was opened with; a missing batch makes requireNonNull throw.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getSafeArguments();
        ShareBatch parcelable = BundleCompat.getParcelable(bundle, "keyShareBatch", ShareBatch.class);
        Objects.requireNonNull(parcelable);
        shareBatch = parcelable;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        binding = FragmentShareEditBinding.inflate(inflater, container);
        LinearLayout root = (LinearLayout) binding.rootView;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Subscribe(sticky = true)
    public final void onEvent(ShareIndividualItemsResultEvent event) {
        // Removing the sticky event stops it from being delivered again when the fragment
        // registers with the bus later.
        getBus().removeStickyEvent(event);
        // The event's lists are copied into new ArrayLists, so later changes to the event's
        // collections do not reach sharedData.
        sharedData = new SharedData(new ArrayList(event.folders), new ArrayList(event.secureItems));
        updateItems();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            // The positive button's listener gets this fragment and the index 0; the negative
            // button only closes the dialog.
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.DeleteSecureItemHeader)
                    .setMessage(R.string.DeleteSecureItemBody)
                    .setPositiveButton(R.string.Delete, new DeleteShareListener(this, 0))
                    .setNegativeButton(R.string.Cancel, null)
                    .show();
            return true;
        }
        return false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("keyShareBatch", shareBatch);
        // sharedData may still be null here; the restore path below swaps in an empty SharedData
        // in that case.
        outState.putSerializable("keySharedData", sharedData);
        infoState.saveState(outState);
        itemsState.saveState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Collection collection = kotlin.collections.ArraysKt.asList(new ItemAdapter[]{itemsHeaderList, itemsAdapterList});
        FastAdapter fastAdapter = new FastAdapter();
        // Attaches every adapter to the fast adapter in this order.
        fastAdapter.addAdapters(new ArrayList(collection));
        itemsFastAdapter = fastAdapter;
        binding.itemsRecycler.setAdapter(itemsFastAdapter);
        FabHelper.show(binding.itemsRecycler);
        binding.itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // A fresh view takes the batch from the arguments, records it as the original for the info
        // tracker, and loads the items; a recreated view restores everything from the bundle
        // without a load.
        if (savedInstanceState == null) {
            Bundle bundle = getSafeArguments();
            ShareBatch parcelable = BundleCompat.getParcelable(bundle, "keyShareBatch", ShareBatch.class);
            Objects.requireNonNull(parcelable);
            shareBatch = parcelable;
            infoState.setOriginal(parcelable);
            un0.V(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new LoadShareItemsBlock(this), 3);
        } else {
            Bundle bundle2 = savedInstanceState;
            ShareBatch parcelable2 = BundleCompat.getParcelable(bundle2, "keyShareBatch", ShareBatch.class);
            Objects.requireNonNull(parcelable2);
            shareBatch = parcelable2;
            SharedData serializable = BundleCompat.getSerializable(bundle2, "keySharedData", SharedData.class);
            // Redraws the items list at once from the restored data, before the trackers are
            // restored.
            sharedData = serializable == null ? new SharedData() : serializable;
            updateItems();
            infoState.restoreState(bundle2);
            itemsState.restoreState(bundle2);
        }

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(binding.pager);
        // For non-owners the first pager page is dropped and both floating buttons are hidden; 8
        // is View.GONE.
        if (shareBatch.getPermission() != Permission.OWNER) {
            List pages = pagerAdapter.pages;
            if (pages.size() > 0) {
                pages.remove(0);
            }
            binding.recipientsButton.setVisibility(8);
            binding.editItemsButton.setVisibility(8);
        }
        FabHelper.show(binding.recipientsButton);
        FabHelper.hide(binding.editItemsButton);
        binding.pager.setAdapter(pagerAdapter);

        OnboardingPageChangeListener onboardingPageChangeListener = new OnboardingPageChangeListener();
        binding.pager.addOnPageChangeListener(onboardingPageChangeListener);

        binding.tabLayout.setCustomTabView(R.layout.view_tab, R.id.vw_tb_text);
        binding.tabLayout.setDistributeEvenly(true);
        binding.tabLayout.setCustomTabColorizer(new DeviceIdentifier(requireContext(), false));
        binding.tabLayout.setViewPager(binding.pager);

        DateTime dateTime = shareBatch.getExpirationDate();
        // The stored date is turned back into a DateTime in the default zone for display, the
        // reverse of the UTC conversion in validate.
        binding.howLongView.setDateTime(dateTime != null ? dateTime.toDateTime() : null);
        binding.shareNameInput.setText(shareBatch.getNickname());

        Profile profile = Profiles.INSTANCE.findProfile(shareBatch.getProfileId());
        binding.profileSelector.setProfile(profile);
        // The profile is shown but cannot be changed while editing an existing share.
        binding.profileSelector.setEditable(false);

        recipientsFastAdapter = AdapterComposer.compose((List) kotlin.collections.ArraysKt.asList(new ItemAdapter[]{recipientsHeaderList, recipientsAdapterList}));
        Profile organizationProfile = Profiles.INSTANCE.getOrganizationProfile();
        // Recipient click and action hooks are added only when there is no organization profile
        // and the user owns the batch; otherwise the recipient rows stay inert.
        if (organizationProfile == null && shareBatch.getPermission() == Permission.OWNER) {
            recipientsFastAdapter.addEventHook(new RecipientClickListener(this));
            recipientsFastAdapter.addEventHook(new RecipientActionListener(this, 0));
        }
        FabHelper.show(binding.recipientsRecycler);
        binding.recipientsRecycler.setAdapter(recipientsFastAdapter);
        binding.recipientsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        updateRecipientsData();

        // The same button shows a "new" icon without an organization profile and an "edit" icon
        // with one.
        binding.recipientsButton.setImageResource(organizationProfile == null ? R.drawable.ic_float_action_new : R.drawable.ic_float_action_edit);

        FastAdapter itemsAdapter = itemsFastAdapter;
        // Every viewer gets item clicks; only editors and owners get the per-item action hook.
        itemsAdapter.addEventHook(new ItemClickHandler(this));
        if (shareBatch.getPermission() == Permission.EDITOR || shareBatch.getPermission() == Permission.OWNER) {
            itemsAdapter.addEventHook(new ItemActionListener(this));
        }

        FabHelper.hide(binding.saveButton);
        // 0 is View.VISIBLE and 8 is View.GONE, so only owners see the save button.
        binding.saveButton.setVisibility(shareBatch.isOwner() ? 0 : 8);

        // ShareDialogClickListener takes this fragment and a different index for each of the three
        // views it is attached to.
        binding.howLongView.setOnClickListener(new ShareDialogClickListener(this, 0));

        binding.recipientsButton.setOnClickListener(new ShareDialogClickListener(this, 1));

        binding.editItemsButton.setOnClickListener(new ShareDialogClickListener(this, 2));

        binding.saveButton.setOnClickListener(new ShareClickListener(this, 1));
    }

    public final void updateRecipientsData() {
        // Runs the recipients refresh block in the view lifecycle scope, so it needs a view and
        // must not be called before onViewCreated or after onDestroyView.
        un0.V(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new UpdateRecipientsBlock(this), 3);
    }

    @Subscribe(sticky = true)
    public final void onEvent(RecipientAddedEvent event) {
        getBus().removeStickyEvent(event);
        shareBatch.addRecipient(event.recipient);
        updateRecipientsData();
    }

    @Subscribe(sticky = true)
    public final void onEvent(RecipientSavedEvent event) {
        getBus().removeStickyEvent(event);
        final ShareRecipient recipient = event.recipient;
        // Removing and then adding puts the saved version of the recipient into the batch in place
        // of the earlier one.
        shareBatch.removeRecipient(recipient);
        shareBatch.addRecipient(recipient);
        updateRecipientsData();
    }

    @Subscribe(sticky = true)
    public final void onEvent(RecipientsSelectedEvent event) {
        getBus().removeStickyEvent(event);
        ShareBatch shareBatch = this.shareBatch;
        ArrayList recipients = event.recipients;
        ShareBatch.Account providerAccount = null;
        // Looks for the first account whose name equals MemoryStore's EMAIL, so that account
        // survives the replacement below.
        Iterator iterator = shareBatch.getAccounts().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ShareBatch.Account next = (ShareBatch.Account) iterator.next();
            if (MemoryStore.INSTANCE.EMAIL.equals(next.getAccountName())) {
                providerAccount = next;
                break;
            }
        }
        // The kept account goes first, then the new selections; for example, accounts [A, B] with
        // only B matching and a selection [group G, account C] become groups [G] and accounts [B,
        // C].
        ArrayList<ShareBatch.Account> accounts = new ArrayList<>();
        if (providerAccount != null) {
            accounts.add(providerAccount);
        }
        ArrayList<ShareBatch.Group> groups = new ArrayList<>();
        Iterator it = recipients.iterator();
        while (it.hasNext()) {
            ShareRecipient shareRecipient = (ShareRecipient) it.next();
            ShareRecipient.Type type = shareRecipient.type;
            // Recipients of any other type are skipped.
            if (type == ShareRecipient.Type.GROUP) {
                groups.add(new ShareBatch.Group(shareRecipient));
            } else if (type == ShareRecipient.Type.ACCOUNT) {
                accounts.add(new ShareBatch.Account(shareRecipient));
            }
        }
        // Replaces both recipient lists completely, so recipients left out of the selection are
        // dropped.
        shareBatch.setRecipientsGroups(groups);
        shareBatch.setRecipientsAccounts(accounts);
        updateRecipientsData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SecureItemsRefreshEvent event) {
        getBus().removeStickyEvent(event);
        // Reloads the shared items on the main thread whenever secure items are refreshed
        // elsewhere.
        un0.V(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new LoadShareItemsBlock(this), 3);
    }
}
