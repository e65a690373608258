/*
 * Lets the user pick folders and secure items from one profile, shown as an expandable tree, and
 * posts the picks as a sticky ShareIndividualItemsResultEvent. onViewCreated resolves the Mode and
 * profile and builds a RecyclerAdapter over foldersRoot and itemsRoot with multi-select and expand
 * extensions. It then calls loadItems, which builds the tree through ShareCallback.apply on the
 * scheduler given to subscribeOn and hands it to ShareLoadCallback. Selecting a node cascades down
 * its subtree through applySelection, while deselectParent clears ancestors. getSelectedItems
 * walks the tree under itemsRoot for both the action button and the count header.
 */
package com.dalmetix.android.ui.share;

import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.AbstractAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.event.ShareIndividualItemsResultEvent;
import com.dalmetix.android.ui.share.item.TreeItemFolder;
import com.dalmetix.android.ui.share.item.TreeItemSecureItem;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.AbstractBindableItem;
import unnamed.BackgroundSchedulers;
import unnamed.UiSchedulers;
import unnamed.BackInterceptable;
import unnamed.ElementFilterAdapter;
import unnamed.ExpandableItem;
import unnamed.FabHelper;
import unnamed.FolderTree;
import unnamed.ItemClickHandler;
import unnamed.ItemEventHook;
import unnamed.LabeledEntity;
import unnamed.ProfileSelectionListener;
import unnamed.RecyclerAdapter;
import unnamed.ScreenTracker;
import unnamed.SecureDatabaseHelper;
import unnamed.Token;
import unnamed.ToolbarFragment;
import unnamed.ViewHolderBase2;
import unnamed.EventBus;

public class ShareItemsFragment extends ToolbarFragment implements BackInterceptable {

    /**
     * Root adapter whose entries getSelectedItems walks; it is second in the RecyclerAdapter, with
     * order 1.
     */
    public ElementFilterAdapter itemsRoot;
    /**
     * First sub-adapter of the RecyclerAdapter, with order 0.
     */
    public ElementFilterAdapter foldersRoot;
    public RecyclerAdapter adapter;
    public SelectExtension selectExtension;
    public com.mikepenz.fastadapter.expandable.ExpandableExtension expandableExtension;
    /**
     * Header whose title updateSelectedCount rewrites; while it is null, updateSelectedCount does
     * nothing.
     */
    public HeaderItem selectedCountItem;
    /**
     * Saved and restored with the instance state; interceptBack checks the current selection
     * against it.
     */
    public final Token selectedItemsState = new Token("tagSelectedItems", 3);

    @BindView(R.id.fr_shit_button_action)
    Button actionButton;

    @BindView(R.id.fr_shit_empty)
    View emptyView;

    @BindView(R.id.fr_shit_profile)
    ProfileSelectorView profileSelectorView;

    @BindView(R.id.fr_shit_progress)
    ProgressBar progressView;

    @BindView(R.id.fr_shit_recycler)
    RecyclerExtView recyclerView;

    public enum Mode {
        NEW,
        EDIT
    }

    /**
     * Walks an entry and all its descendants depth first, adding each selected entry once. When
     * includeFolders is false, TreeItemFolder nodes are left out but their children are still
     * visited. A non-bindable entry ends the walk for that branch.
     */
    public static void collectSelectedItems(Object entity, ArrayList dest, boolean includeFolders) {
        if (!(entity instanceof AbstractBindableItem)) {
            return;
        }
        AbstractBindableItem item = (AbstractBindableItem) entity;
        // dest.contains is a linear scan, so the walk costs time quadratic in the number of
        // selected entries.
        if (item.selected && !dest.contains(entity) && (includeFolders || !(entity instanceof TreeItemFolder))) {
            dest.add(item);
        }

        // Children are visited whether or not the parent is selected, so a selected item inside an
        // unselected folder is still collected.
        for (AbstractBindableItem itemChild : (List<AbstractBindableItem>) item.subItems) {
            collectSelectedItems(itemChild, dest, includeFolders);
        }
    }

    /**
     * argType, argMode and argProfileId are read back in onViewCreated.
     */
    public static ShareItemsFragment newInstance(ShareType shareType, Mode mode, String profileId, String[] selectedIds) {
        ShareItemsFragment fragment = new ShareItemsFragment();
        Bundle args = new Bundle();
        args.putSerializable("argType", shareType);
        args.putSerializable("argMode", mode);
        args.putString("argProfileId", profileId);
        args.putStringArray("argSelectedIds", selectedIds);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The answer comes straight from selectedItemsState.hasChanged, given the select extension's
     * current set of selected positions.
     */
    @Override
    public final boolean interceptBack() {
        java.util.Set<Integer> selections = selectExtension.getSelections();
        return selectedItemsState.hasChanged(selections);
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        if (shouldShowBackButton()) {
            toolbar.showBackIcon();
        } else {
            // Without the back button the navigation icon is set to null.
            toolbar.setNavigationIcon(null);
        }
        toolbar.setSubtitle(R.string.ShareNewSharedItem2Body);
    }

    /**
     * Builds one folder node recursively, with child folder nodes first in subItems and then the
     * folder's secure items sorted A to Z. For a folder at level 2 with one sub-folder and two
     * kept items, subItems holds the sub-folder node, then two item nodes at level 3.
     */
    public final TreeItemFolder buildFolderItem(
            SecureItemBll secureItemBll, FolderTree folderManager, TreeItemFolder parentItem, Folder folder) {
        ArrayList subFolders = folderManager.getChildren(folder);
        ArrayList items = new ArrayList<>();
        // The node exists before the recursion so each child folder node can point to it as
        // parent.
        TreeItemFolder item = new TreeItemFolder(folder);
        for (Folder subFolder : (ArrayList<Folder>) subFolders) {
            items.add(buildFolderItem(secureItemBll, folderManager, item, subFolder));
        }
        int subLevel = folderManager.getLevel(folder);
        item.subItems = items;
        item.level = subLevel;
        item.selectable = true;
        // Top-level folders keep no parent, which is where deselectParent stops.
        if (parentItem != null) {
            item.parent = parentItem;
        }
        // Items are read for the profile shown in profileSelectorView; when called from
        // ShareCallback.apply this runs on the scheduler given to subscribeOn.
        List secureItems = secureItemBll.getItemsInFolder(profileSelectorView.profile, folder, null);
        Collections.sort(secureItems, SecureItem.ORDERING_A_Z);
        for (SecureItem secureItem : (List<SecureItem>) secureItems) {
            // Items for which isNotOwner is true get no node.
            if (secureItem.isNotOwner()) {
                continue;
            }
            TreeItemSecureItem secureItemItem = new TreeItemSecureItem(secureItem);
            secureItemItem.parent = item;
            secureItemItem.level = subLevel + 1;
            secureItemItem.selectable = true;
            items.add(secureItemItem);
        }
        return item;
    }

    /**
     * Groups the profile's items that have no folder under a pseudo-folder named with the NoFolder
     * text. It returns null when there are no such items, or when isNotOwner skips every one of
     * them, so callers must test for null.
     */
    public final TreeItemFolder buildNoFolderItem(SecureItemBll secureItemBll) {
        List items = secureItemBll.getItemsInFolder(profileSelectorView.profile, null, null);
        ArrayList children = new ArrayList<>();
        if (items.isEmpty()) {
            return null;
        }
        Folder folder = new Folder();
        folder.setName(getString(R.string.NoFolder));
        // The localized NoFolder text serves as both name and id, since this Folder is created
        // here and not read from the database.
        folder.setId(getString(R.string.NoFolder));

        Collections.sort(items, SecureItem.ORDERING_A_Z);

        TreeItemFolder folderItem = new TreeItemFolder(folder);
        for (SecureItem secureItem : (List<SecureItem>) items) {
            if (secureItem.isNotOwner()) {
                continue;
            }
            TreeItemSecureItem secureItemItem = new TreeItemSecureItem(secureItem);
            secureItemItem.parent = folderItem;
            secureItemItem.level = 1;
            secureItemItem.selectable = true;
            children.add(secureItemItem);
        }
        if (children.isEmpty()) {
            return null;
        }

        folderItem.subItems = children;
        folderItem.level = 0;
        // Unlike real folder nodes this group node is not selectable, though its level-1 children
        // are.
        folderItem.selectable = false;
        return folderItem;
    }

    /**
     * Clears the selection of each ancestor of an item, nearest first, stopping at a node with no
     * parent.
     */
    public final void deselectParent(ViewHolderBase2 vv) {
        if (!(vv instanceof AbstractBindableItem)) {
            return;
        }
        AbstractBindableItem item = (AbstractBindableItem) vv;
        TreeItemFolder parentItem = item.parent;
        if (parentItem == null) {
            return;
        }
        selectExtension.deselect(parentItem, -1, null);
        deselectParent(parentItem);
        // An ancestor's row is refreshed only when the adapter reports a non-negative position for
        // it.
        int index = adapter.getPosition(parentItem);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Selects, through applySelection, each node whose key is in set, together with its subtree.
     * The search does not descend below a match, since applySelection already covers the whole
     * subtree.
     */
    public final void disableMatchingItems(HashSet set, ViewHolderBase2 vv) {
        if (!(vv instanceof AbstractBindableItem)) {
            return;
        }
        AbstractBindableItem item = (AbstractBindableItem) vv;
        String id = item.getItemKey();
        if (set.contains(id)) {
            applySelection(vv, true);
            return;
        }
        for (AbstractBindableItem itemChild : (List<AbstractBindableItem>) item.subItems) {
            disableMatchingItems(set, itemChild);
        }
    }

    @OnClick
    public void onClickButtonAction() {
        // Folders are included here, unlike in updateSelectedCount.
        ArrayList selectedItems = getSelectedItems(true);
        if (selectedItems.isEmpty()) {
            Toast.makeText(getContext(), R.string.ShareSelectItem, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList secureItems = new ArrayList();
        ArrayList folders = new ArrayList();
        // Each selected entry is sorted by its runtime type, and its base is cast to SecureItem or
        // Folder.
        for (AbstractBindableItem item : (ArrayList<AbstractBindableItem>) selectedItems) {
            if (item instanceof TreeItemSecureItem) {
                SecureItem secureItem = (SecureItem) ((TreeItemSecureItem) item).base;
                secureItems.add(secureItem);
            }
            if (item instanceof TreeItemFolder) {
                Folder folder = (Folder) ((TreeItemFolder) item).base;
                folders.add(folder);
            }
        }
        String profileName = null;
        Profile profile = profileSelectorView.profile;
        // With no profile selected the event carries a null profile name.
        if (profile != null) {
            profileName = profile.name;
        }
        EventBus.getDefault().postSticky(new ShareIndividualItemsResultEvent(folders, secureItems, profileName));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_items, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adapter.saveInstanceState(outState, "");
        Profile profile = profileSelectorView.profile;
        if (profile != null) {
            // The profile's name is stored under argProfileId, and onViewCreated passes it to
            // findProfile on restore.
            outState.putString("argProfileId", profile.name);
        }
        selectedItemsState.saveState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Mode mode;
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        FabHelper.setup(actionButton);

        recyclerView.setEmptyView(progressView);
        itemsRoot = new ElementFilterAdapter();
        foldersRoot = new ElementFilterAdapter();
        Bundle args = getArguments();
        // Missing arguments, or a missing argMode, mean EDIT.
        if (args == null) {
            mode = Mode.EDIT;
        } else {
            mode = (Mode) args.getSerializable("argMode");
            if (mode == null) {
                mode = Mode.EDIT;
            }
        }

        // Saved state takes precedence over arguments, so on restore the NEW branch's default
        // profile choice is skipped.
        if (savedInstanceState != null) {
            profileSelectorView.setProfile(Profiles.INSTANCE.findProfile(savedInstanceState.getString("argProfileId")));
            selectedItemsState.restoreState(savedInstanceState);
        } else if (mode == Mode.NEW) {
            ShareType shareType = (ShareType) getSafeArguments().getSerializable("argType");
            // A missing share type is treated as UNKNOWN, which leads to the creation profile.
            if (shareType == null) {
                shareType = ShareType.UNKNOWN;
            }
            // EMERGENCY_ACCESS uses the personal profile, and every other type uses
            // getProfileForCreation.
            Profile profile = (shareType == ShareType.EMERGENCY_ACCESS) ?
                    Profiles.INSTANCE.getPersonalProfile() : Profiles.INSTANCE.getProfileForCreation();
            profileSelectorView.setProfile(profile);
        } else {
            profileSelectorView.setProfile(Profiles.INSTANCE.findProfile(getSafeArguments().getString("argProfileId")));
        }

        profileSelectorView.setOnPreSelectProfileListener(new ProfileSelectionListener(this));
        profileSelectorView.setOnProfileSelectedListener(new ProfileSelectionListener(this));
        new ScreenTracker().track();
        // The selector is editable in NEW mode and not in EDIT.
        boolean editable = mode == Mode.NEW;
        profileSelectorView.setEditable(editable);

        List subAdapters = Arrays.asList(new IAdapter[]{foldersRoot, itemsRoot});
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter();
        ArrayList adapters = recyclerAdapter.adapters;
        if (subAdapters == null) {
            adapters.add(new ElementFilterAdapter());
        } else {
            adapters.addAll(subAdapters);
        }
        int size = adapters.size();
        // Each sub-adapter is bound to the combined adapter and gets its index as order, giving
        // foldersRoot 0 and itemsRoot 1; updateSizes runs after all are bound.
        for (int i = 0; i < size; i++) {
            AbstractAdapter subAdapter = (AbstractAdapter) adapters.get(i);
            subAdapter.setFastAdapter(recyclerAdapter);
            subAdapter.setOrder(i);
        }
        recyclerAdapter.updateSizes();
        adapter = recyclerAdapter;
        selectExtension = new SelectExtension(adapter);
        selectExtension.setMultiSelect(true);
        selectExtension.setSelectable(true);

        expandableExtension = new com.mikepenz.fastadapter.expandable.ExpandableExtension(adapter);
        adapter.addExtension(expandableExtension);

        adapter.onClickListener = new ItemClickHandler(this, 2);
        adapter.addEventHook(new ItemEventHook(this, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // EDIT labels the button Finish, and NEW labels it Next.
        actionButton.setText((mode == Mode.EDIT) ? R.string.Finish : R.string.Next);
        // Loading starts after the adapter and extensions exist, and savedInstanceState is passed
        // on to the load callback.
        loadItems(savedInstanceState);
    }

    /**
     * Only entries under itemsRoot are walked, over a copy of its list. true keeps TreeItemFolder
     * nodes in the result, false drops them.
     */
    public final ArrayList getSelectedItems(boolean filterFolders) {
        ArrayList result = new ArrayList();
        ArrayList rootItems = new ArrayList(itemsRoot.getAdapterItems());

        for (Iterator iterator = rootItems.iterator(); iterator.hasNext(); ) {
            LabeledEntity rootItem = (LabeledEntity) iterator.next();
            collectSelectedItems(rootItem, result, filterFolders);
        }
        return result;
    }

    public final void loadItems(Bundle savedInstanceState) {
        // observeInstance supplies the database helper, and ShareCallback.apply turns it into a
        // Result2 holding the tree. The work runs on BackgroundSchedulers.io, and results arrive
        // on the main thread.
        io.reactivex.Flowable callable = SecureDatabaseHelper.observeInstance()
                .flatMapPublisher((io.reactivex.functions.Function) new ShareCallback(this, 2))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(UiSchedulers.mainThread());
        ShareLoadCallback onSuccess = new ShareLoadCallback(this, getContext(), savedInstanceState, 1);
        callable.subscribe(onSuccess);
        // The subscriber goes to addDisposable so it is tracked with the fragment's other
        // subscriptions.
        addDisposable(onSuccess);
    }

    public final void updateSelectedCount() {
        if (selectedCountItem == null) {
            return;
        }
        // Folders are left out of the count, so with two folders and five items selected the title
        // reads the ShareSelectedItems text followed by ": 5".
        int size = getSelectedItems(false).size();
        selectedCountItem.title = (getString(R.string.ShareSelectedItems)) + (": " + size);
        int index = adapter.getPosition(selectedCountItem);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Selects or deselects a node and, recursively, its whole subtree. It expands the node and
     * disables each child while selected, enabling it again when deselected. Selecting a folder
     * with three items selects all four and disables the three items, while the folder itself
     * stays enabled.
     */
    public final void applySelection(ViewHolderBase2 vv, boolean selected) {
        if (!(vv instanceof AbstractBindableItem)) {
            return;
        }
        if (selected) {
            selectExtension.select(vv, true);
        } else {
            selectExtension.deselect(vv, -1, null);
        }
        expandableExtension.expand(adapter.getPosition(vv), false);
        List children = ((AbstractBindableItem) vv).subItems;
        for (ViewHolderBase2 child : (List<ViewHolderBase2>) children) {
            child.setEnabled(!selected);
            applySelection(child, selected);
        }
        // The node's own row is refreshed last, after its subtree.
        int index = adapter.getPosition(vv);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }
}
