/*
 * Screen for editing an existing share's name, expiry date, item list and recipient list,
 * identified by a container id. onCreate gathers repositories and use cases from the app service
 * locator and reads the container id and the signed-in user's id. onViewCreated wires the item
 * list adapter, pager, tabs and buttons, and it either starts loadShareItems or restores
 * sharedData and the three Token snapshots from the saved bundle. Other screens report back
 * through sticky bus events that replace sharedData or change the recipients and then re-render
 * the matching sections. Saving goes through SaveShareClickListener and deletion through the
 * toolbar action, both running ScreenCalls coroutines, and hasChanges compares the edited values
 * against the Token snapshots.
 */
package com.dalmetix.android.v6.ui.sharing.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.share.event.RecipientAddedEvent;
import com.dalmetix.android.ui.share.event.RecipientSavedEvent;
import com.dalmetix.android.ui.share.event.RecipientsSelectedEvent;
import com.dalmetix.android.ui.share.event.ShareIndividualItemsResultEvent;
import com.dalmetix.android.ui.share.model.RecipientSwipeItem;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.SharedItems;
import com.dalmetix.android.ui.share.event.RecipientNewEvent;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.event.ShareEditItemsEvent;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.ui.share.model.SharedData;
import com.dalmetix.android.v6.crypto.CryptoV6;
import com.dalmetix.android.v6.domain.container.DeleteContainerUseCase;
import com.dalmetix.android.v6.domain.container.UpdateContainerRecipientsUseCase;
import com.dalmetix.android.v6.domain.container_account.PrepareContainerAccountsRequestUseCase;
import com.dalmetix.android.v6.mapper.item.SecureItemMapper;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.v6.model.UserV6;
import com.dalmetix.android.v6.repository.SecureItemRepository;
import com.dalmetix.android.widget.AppHowLongView;
import com.dalmetix.android.widget.RecyclerExtView;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

import java.util.ArrayList;

import org.joda.time.DateTime;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.base.AbstractInstant;

import unnamed.RecipientsEditEvent;
import unnamed.ScreenCalls;
import com.mikepenz.fastadapter.IAdapter;
import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import java.util.Arrays;
import unnamed.AuthV6Store;
import unnamed.AuthV6Store2;
import unnamed.BackInterceptable;
import unnamed.DateParser;
import com.dalmetix.android.v6.ui.sharing.fragment.DeleteConfirmListener;
import unnamed.DeviceIdentifier;
import unnamed.ElementFilterAdapter;
import unnamed.EventBus;
import unnamed.FabHelper;
import unnamed.DatePickerListener;
import unnamed.FragmentShareEditBinding;
import unnamed.Intrinsics;
import unnamed.Member;
import unnamed.LoadingDialog;
import org.greenrobot.eventbus.Subscribe;
import unnamed.Token;
import unnamed.CoroutineBuilders;
import unnamed.ViewPagerAdapter;
import unnamed.ToolbarFragment;
import unnamed.AlertDialogBuilder;
import unnamed.RecyclerAdapter;
import unnamed.SwipeFastAdapter;
import unnamed.ApiClient;
import unnamed.Container;
import unnamed.OnboardingPageChangeListener;

@StabilityInferred(parameters = 0)
public final class ShareEditFragmentV6 extends ToolbarFragment implements Toolbar.OnMenuItemClickListener, BackInterceptable
{
    public EventBus bus;
    /**
     * Items and folders of the share; it is replaced as a whole when restored from the bundle or
     * when the items editor reports back, and several methods fail their non-null check while it
     * is unset.
     */
    public SharedData sharedData;
    public RecyclerAdapter itemsFastAdapter;
    public SwipeFastAdapter recipientsFastAdapter;
    public ViewModelProvider.Factory viewModelFactory;
    public AuthV6Store authV6Store;
    public CryptoV6 cryptoManager;
    public SecureItemMapper itemMapper;
    public String containerId;
    /**
     * Must be set before hasChanges or a save runs; each read throws an uninitialized-property
     * error while it is null.
     */
    public Container container;
    /**
     * This user's membership in the container; refreshRecipients reads its permission and throws
     * while it is unset.
     */
    public Member myContainerAccount;

    public SecureItemRepository secureItemRepository;
    public com.dalmetix.android.v6.repository.ContainerRepository containerRepository;
    public DeleteContainerUseCase containerDomain;
    public com.dalmetix.android.v6.repository.ContainerAccountRepository containerAccountRepository;
    public UpdateContainerRecipientsUseCase containerSaveUseCase;
    public com.dalmetix.android.v6.repository.ContainerGroupRepository containerSecretRepository;
    public ViewPagerAdapter pagerAdapter;
    public FragmentShareEditBinding binding;

    /**
     * Holds ShareRecipient objects; the added, saved and selected events change it, and the save
     * listener only saves when it is non-empty.
     */
    public ArrayList recipients = new ArrayList<>();

    public String userId;

    /**
     * The item list is two sections, a header and the rows, which onViewCreated joins into
     * itemsFastAdapter with orders 0 and 1.
     */
    public final ElementFilterAdapter itemsSection = new ElementFilterAdapter();

    public final ElementFilterAdapter itemsHeaderSection = new ElementFilterAdapter();

    /**
     * Recipient header and rows; refreshRecipients refills both on each change.
     */
    public final ElementFilterAdapter recipientsSection = new ElementFilterAdapter();

    public final ElementFilterAdapter recipientsHeaderSection = new ElementFilterAdapter();

    /**
     * Snapshots for the container, items and recipients; hasChanges asks each one whether its
     * value differs, and all three are written to and read from the saved bundle.
     */
    public final Token containerState = new Token("container", 3);

    public final Token itemsState = new Token("items", 3);

    public final Token recipientsState = new Token("recipients", 3);

    // Copies the edited name and expiry into the container, then reports whether anything differs from the saved state
    @Override
    public final boolean hasChanges() {
        // Every call, even one that only checks, overwrites the container's name and expiry from
        // the views; with no date chosen the expiry becomes null, and a null container throws an
        // uninitialized-property error.
        Container container = this.container;
        if (container != null) {
            FragmentShareEditBinding fragmentShareEditBinding = this.binding;
            Intrinsics.checkNotNull(fragmentShareEditBinding);
            container.name = ((EditText) fragmentShareEditBinding.shareNameInput).getText().toString();
            FragmentShareEditBinding fragmentShareEditBinding2 = this.binding;
            Intrinsics.checkNotNull(fragmentShareEditBinding2);
            AbstractInstant date = ((AppHowLongView) fragmentShareEditBinding2.howLongView).dateTime;
            Container container2 = this.container;
            if (container2 != null) {
                container2.setExpirationDate(date != null ? date.toDate() : null);
                Container container3 = this.container;
                if (container3 != null) {
                    // The checks short-circuit: a changed container skips the item and recipient
                    // checks, and sharedData is only required to be non-null when the container
                    // reports no change.
                    if (this.containerState.hasChanged(container3)) {
                        return true;
                    }
                    SharedData sharedData = this.sharedData;
                    Intrinsics.checkNotNull(sharedData);
                    return this.itemsState.hasChanged(sharedData) || this.recipientsState.hasChanged(this.recipients);
                }
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        throw null;
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.reset();
        toolbar.inflateMenu(R.menu.fragment_share_edit);
        // Menu clicks come back to onMenuItemClick through this fragment.
        toolbar.setOnMenuItemClickListener(this);
        setTitleRes(R.string.Share);
        toolbar.showCloseIcon();
    }

    /**
     * Shows an updating dialog and runs deleteShareContainer in the view lifecycle scope, so the
     * coroutine is cancelled if the view is destroyed first.
     */
    public final void deleteContainer() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.setMessage(getText(R.string.UpdatingData));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, ScreenCalls.deleteShareContainer(this, progressDialog), 3);
    }

    /**
     * Throws an uninitialized-property error until onCreate has assigned bus.
     */
    public final EventBus getBus() {
        EventBus eventBus = this.bus;
        if (eventBus != null) {
            return eventBus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bus");
        throw null;
    }

    /**
     * Rebuilds the recipient rows from recipients: each row is marked shared, and swiping and
     * content are enabled only when this user's permission is OWNER. With three recipients the
     * header reads 3, a space and the Recipients string. It throws while myContainerAccount is
     * unset, and it throws after the sections are filled if recipientsFastAdapter is unset;
     * otherwise the swipe state is reset once the new rows are in.
     */
    public final void refreshRecipients() {
        ArrayList items = new ArrayList();
        Member member = this.myContainerAccount;
        boolean z = false;
        if (member != null) {
            if (member.permission == PermissionV6.OWNER) {
                z = true;
            }
            Iterator it = this.recipients.iterator();
            while (it.hasNext()) {
                RecipientSwipeItem recipientSwipeItem = new RecipientSwipeItem(true, (ShareRecipient) it.next());
                recipientSwipeItem.status = ShareStatus.SHARED;
                recipientSwipeItem.swipeEnabled = z;
                recipientSwipeItem.contentEnabled = z;
                items.add(recipientSwipeItem);
            }
            HeaderItem headerItem = new HeaderItem(items.size() + " " + getString(R.string.Recipients), true);
            this.recipientsHeaderSection.setItems(DateParser.listOf(headerItem));
            this.recipientsSection.setItems(items);
            SwipeFastAdapter swipeFastAdapter = this.recipientsFastAdapter;
            if (swipeFastAdapter != null) {
                swipeFastAdapter.resetSwipe();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recipientsFastAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myContainerAccount");
            throw null;
        }
    }

    /**
     * The recipients button: without an organization profile a new recipient is added (the listed
     * accounts go along so they are not offered again); with one, the recipients are picked from
     * the organization.
     */
    /** Opens the expiry date picker on the chosen date (today if none); past dates cannot be picked. */
    public final void onClickHowLong() {
        Intrinsics.checkNotNull(this.binding);
        DateTime selected = ((AppHowLongView) this.binding.howLongView).dateTime;
        if (selected == null) {
            selected = DateTime.now();
        }
        // Joda months run from 1 to 12 and the dialog's months from 0 to 11, so March (3) is
        // passed as 2; the picked date comes back through DatePickerListener with action 1.
        android.app.DatePickerDialog picker = new android.app.DatePickerDialog(requireContext(), new DatePickerListener(this, 1), selected.getYear(), selected.getMonthOfYear() - 1, selected.getDayOfMonth());
        picker.getDatePicker().setMinDate(DateTime.now().getMillis());
        picker.setTitle("");
        picker.show();
    }

    /**
     * Only recipients of type ACCOUNT contribute their names; in the organization case the edit
     * event gets a copy of the list, so adding or removing entries there leaves this list
     * unchanged.
     */
    public final void onClickRecipients() {
        Profile profile = ((ProfileSelectorView) binding.profileSelector).profile;
        if (Profiles.INSTANCE.getOrganizationProfile() == null) {
            ArrayList<String> emails = new ArrayList<>();
            for (Object recipient : recipients) {
                if (((ShareRecipient) recipient).type == ShareRecipient.Type.ACCOUNT) {
                    emails.add(((ShareRecipient) recipient).recipientName);
                }
            }
            bus.post(new RecipientNewEvent(profile, emails));
        } else {
            bus.post(new RecipientsEditEvent(profile, new ArrayList<>(recipients)));
        }
    }

    /** The edit-items button: the item editor opens on the container's items and folders. */
    public final void onClickEditItems() {
        // Item ids come first and then folder ids, so two items and one folder give a three-id
        // array in that order, sent in INDIVIDUAL mode; sharedData must be set.
        ArrayList<String> ids = new ArrayList<>();
        for (SecureItem item : sharedData.getSecureItems()) {
            ids.add(item.getId());
        }
        for (Folder folder : sharedData.getFolders()) {
            ids.add(folder.getId());
        }
        bus.post(new ShareEditItemsEvent(containerId, SharedItems.INDIVIDUAL, ids.toArray(new String[0])));
    }

    /**
     * Renders sharedData.getItems() under a header showing its count, replacing the previous
     * contents of both sections.
     */
    public final void refreshItems() {
        SharedData sharedData = this.sharedData;
        Intrinsics.checkNotNull(sharedData);
        List items = sharedData.getItems();
        HeaderItem headerItem = new HeaderItem(items.size() + " " + getString(R.string.Items), true);
        this.itemsHeaderSection.setItems(DateParser.listOf(headerItem));
        this.itemsSection.setItems(items);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.Companion.getClass();
        AppServiceLocator appServiceLocator = AppComponentHolder.getAppComponent();
        ApiClient dalmeTixApi = (ApiClient) appServiceLocator.organizationDaoLazy.get();
        this.bus = (EventBus) appServiceLocator.passwordHashLazy.get();
        this.secureItemRepository = appServiceLocator.createSecureItemRepository();
        this.containerRepository = appServiceLocator.createNoteRepository();
        this.containerDomain = new DeleteContainerUseCase(appServiceLocator.createNoteRepository(), appServiceLocator.createSecureItemUseCase());
        this.containerAccountRepository = appServiceLocator.createContainerRepository();
        this.containerSecretRepository = appServiceLocator.createFileRepository();
        this.containerSaveUseCase = new UpdateContainerRecipientsUseCase(appServiceLocator.createContainerRepository(),
                appServiceLocator.createFileRepository(), appServiceLocator.createAccountRepository(), appServiceLocator.createCryptoService(),
                (AuthV6Store) appServiceLocator.userSessionLazy.get(), new PrepareContainerAccountsRequestUseCase(appServiceLocator.createCryptoService(), appServiceLocator.createAccountRepository()));
        this.viewModelFactory = (ViewModelProvider.Factory) appServiceLocator.viewModelFactoryLazy.get();
        this.authV6Store = (AuthV6Store) appServiceLocator.userSessionLazy.get();
        this.cryptoManager = appServiceLocator.createCryptoService();
        this.itemMapper = new SecureItemMapper(appServiceLocator.createNoteRepository());
        // The container id argument is required, and a missing one fails the non-null check here.
        String string = getSafeArguments().getString("ARG_CONTAINER_ID");
        Intrinsics.checkNotNull(string);
        this.containerId = string;
        AuthV6Store authV6Store = this.authV6Store;
        // A signed-in user with an id is required; with no user, or a user without an id, the
        // check fails and creation stops.
        if (authV6Store != null) {
            UserV6 user = ((AuthV6Store2) authV6Store).getUser();
            String id = user != null ? user.getId() : null;
            Intrinsics.checkNotNull(id);
            this.userId = id;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("authV6Store");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.viewCreated = true;
        // binding exists from here until onDestroyView clears it, and every view access in this
        // class goes through it.
        this.binding = FragmentShareEditBinding.inflate(inflater, container);
        LinearLayout root = (LinearLayout) this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the views; any later read through it, for example in
        // hasChanges, fails its non-null check.
        this.binding = null;
    }

    @Subscribe(sticky = true)
    public final void onEvent(ShareIndividualItemsResultEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Removing the sticky event first keeps it from being delivered again, and the event's
        // lists are copied into new ArrayLists before SharedData is built.
        getBus().removeStickyEvent(event);
        this.sharedData = new SharedData(new ArrayList<Folder>(event.folders), new ArrayList<SecureItem>(event.secureItems));
        refreshItems();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Returning false for other ids marks them as unhandled; delete is confirmed first, and
        // the confirm button goes to DeleteConfirmListener with action 0.
        if (item.getItemId() != R.id.menu_delete) {
            return false;
        }
        new AlertDialogBuilder(requireContext())
                .setTitle(R.string.DeleteSecureItemHeader)
                .setMessage(R.string.DeleteSecureItemBody)
                .setPositiveButton(R.string.Delete, new DeleteConfirmListener(this, 0))
                .setNegativeButton(R.string.Cancel, null)
                .show();
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // containerId must be set or this throws; a null sharedData is stored as null, and restore
        // turns that into an empty SharedData.
        String str = this.containerId;
        if (str != null) {
            outState.putString("ARG_CONTAINER_ID", str);
            outState.putSerializable("keySharedData", this.sharedData);
            this.containerState.saveState(outState);
            this.itemsState.saveState(outState);
            this.recipientsState.saveState(outState);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("containerId");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Build the items adapter from the header section followed by the items section
        Collection collection = (Collection) Arrays.asList(new ElementFilterAdapter[]{this.itemsHeaderSection, this.itemsSection});
        RecyclerAdapter fastAdapter = new RecyclerAdapter();
        ArrayList adapters = fastAdapter.adapters;
        if (collection == null) {
            adapters.add(new ElementFilterAdapter());
        } else {
            adapters.addAll(collection);
        }
        int size = adapters.size();
        // Each section is linked to its owning adapter and told its position, which gives the
        // header 0 and the rows 1.
        for (int i = 0; i < size; i++) {
            IAdapter section = (IAdapter) adapters.get(i);
            section.setFastAdapter(fastAdapter);
            section.setOrder(i);
        }
        fastAdapter.refreshAdapters();
        this.itemsFastAdapter = fastAdapter;
        FabHelper.setupList((RecyclerExtView) this.binding.recipientsRecycler);
        RecyclerExtView recyclerExtView = (RecyclerExtView) this.binding.itemsRecycler;
        RecyclerAdapter recyclerAdapter = this.itemsFastAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsFastAdapter");
            throw null;
        }
        recyclerExtView.setAdapter(recyclerAdapter);
        ((RecyclerExtView) this.binding.itemsRecycler).setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh start loads from the container id argument; a recreation reads the id,
        // sharedData and Token snapshots back from the bundle written in onSaveInstanceState and
        // renders the items without a reload.
        if (savedInstanceState == null) {
            String string = getSafeArguments().getString("ARG_CONTAINER_ID");
            Intrinsics.checkNotNull(string);
            this.containerId = string;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, ScreenCalls.loadShareItems(this), 3);
        } else {
            String string2 = savedInstanceState.getString("ARG_CONTAINER_ID");
            Intrinsics.checkNotNull(string2);
            this.containerId = string2;
            // A missing entry becomes an empty SharedData, so refreshItems always has data to
            // show.
            SharedData serializable = BundleCompat.getSerializable(savedInstanceState, "keySharedData", SharedData.class);
            if (serializable == null) {
                serializable = new SharedData();
            }
            this.sharedData = serializable;
            refreshItems();
            this.containerState.restoreState(savedInstanceState);
            this.itemsState.restoreState(savedInstanceState);
            this.recipientsState.restoreState(savedInstanceState);
        }
        ViewPager pager = (ViewPager) this.binding.pager;
        this.pagerAdapter = new ViewPagerAdapter(pager);
        ((ViewPager) this.binding.pager).setAdapter(this.pagerAdapter);
        OnboardingPageChangeListener pageChangeListener = new OnboardingPageChangeListener();
        ((ViewPager) this.binding.pager).addOnPageChangeListener(pageChangeListener);
        ((SlidingTabLayout) this.binding.tabLayout).setCustomTabView(R.layout.view_tab, R.id.vw_tb_text);
        ((SlidingTabLayout) this.binding.tabLayout).setDistributeEvenly(true);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) this.binding.tabLayout;
        Context requireContext = requireContext();
        slidingTabLayout.setCustomTabColorizer(new DeviceIdentifier(requireContext, false));
        ((SlidingTabLayout) this.binding.tabLayout).setViewPager((ViewPager) this.binding.pager);
        ((AppHowLongView) this.binding.howLongView).setOnClickListener(v -> onClickHowLong());
        ((FloatingActionButton) this.binding.recipientsButton).setOnClickListener(v -> onClickRecipients());
        ((FloatingActionButton) this.binding.editItemsButton).setOnClickListener(v -> onClickEditItems());
        FabHelper.setupButton(this.binding.saveButton);
        // Action 0 selects the share-saving branch of SaveShareClickListener.
        this.binding.saveButton.setOnClickListener(new SaveShareClickListener(this, 0));
    }

    @Subscribe(sticky = true)
    public final void onEvent(RecipientAddedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        getBus().removeStickyEvent(event);
        // The recipient is appended without checking for an equal one already in the list.
        this.recipients.add(event.recipient);
        refreshRecipients();
    }

    @Subscribe(sticky = true)
    public final void onEvent(RecipientSavedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        getBus().removeStickyEvent(event);
        ArrayList arrayList = this.recipients;
        Iterator iterator = arrayList.iterator();
        int i2 = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i2 = -1;
                break;
            } else if (Intrinsics.areEqual(((ShareRecipient) iterator.next()).id, event.recipient.id)) {
                break;
            } else {
                i2++;
            }
        }
        // The saved recipient replaces the entry with the same id and moves to the end, so [a, b,
        // c] with b saved gives [a, c, b]. The id must already be present: with no match the index
        // stays -1 and remove throws.
        arrayList.remove(i2);
        this.recipients.add(event.recipient);
        refreshRecipients();
    }

    @Subscribe(sticky = true)
    public final void onEvent(RecipientsSelectedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        getBus().removeStickyEvent(event);
        // The event's list becomes this fragment's list as the same reference; it is not copied.
        this.recipients = event.recipients;
        refreshRecipients();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SecureItemsRefreshEvent event) {
        // The items editor's save is the sticky event; a sync's refresh keeps the user's unsaved removals.
        if (!getBus().removeStickyEvent(event) && this.recipientsFastAdapter != null && hasChanges()) {
            return;
        }
        // Reached for a sticky refresh, while the recipients adapter is still unset, or when
        // hasChanges finds nothing unsaved; the null check runs before hasChanges, which also
        // copies the name and expiry into the container.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, ScreenCalls.loadShareItems(this), 3);
    }
}
