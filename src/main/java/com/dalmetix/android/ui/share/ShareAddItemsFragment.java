/*
 * Builds a screen for picking the folders and owned secure items of one profile to add to a share
 * batch. The profile comes lazily from the "keyShareBatch" argument. onViewCreated wires one
 * FastAdapter over a folder adapter and an item adapter, adds select and expand support, and
 * passes the tree loading to ScreenCalls.loadAddItems. buildFolderTree turns the folder hierarchy
 * into TreeItemFolder nodes holding child folders and then items. Selecting a node cascades down
 * and disables its children; deselectGroup clears the ancestors, and a header counts the selected
 * items. The helpers need fastAdapter, selectExtension and expandableExtension, which
 * onViewCreated sets, so calling them earlier throws UninitializedPropertyAccessException.
 */
package com.dalmetix.android.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.item.TreeItemFolder;
import com.dalmetix.android.ui.share.item.TreeItemSecureItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.AbstractBindableItem;
import unnamed.AppComponentHolder;
import unnamed.BackInterceptable;
import unnamed.ClickDispatcher;
import unnamed.FabHelper;
import unnamed.FolderTree;
import unnamed.ShareItemToggleAction;
import unnamed.ItemEventHook;
import unnamed.ScreenCalls;
import unnamed.ShareItemsFragmentBinding;
import unnamed.SyncScheduler;
import unnamed.Token;
import unnamed.ToolbarFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import unnamed.iw1;
import unnamed.pv1;
import unnamed.un0;
import unnamed.vv1;

@StabilityInferred(parameters = 0)
public final class ShareAddItemsFragment extends ToolbarFragment implements BackInterceptable {
    public ShareItemsFragmentBinding binding;
    public CoroutineDispatcher dispatcher;
    /**
     * Tracks the selection under "tagSelectedItems", restoring it from saved state and comparing
     * it against the current selections on back press.
     */
    public final Token selectedItemsTag = new Token("tagSelectedItems", 3);
    public final ItemAdapter itemsRoot = new ItemAdapter();
    public final ItemAdapter foldersRoot = new ItemAdapter();
    public FastAdapter fastAdapter;

    public Profile profile;
    public HeaderItem selectedItemsHeader;
    public SelectExtension selectExtension;
    public ExpandableExtension expandableExtension;

    /**
     * Counts only selections reachable from itemsRoot, not foldersRoot; with two selected items
     * the title becomes the ShareSelectedItems string, ": " and "2". Does nothing until
     * selectedItemsHeader has been set.
     */
    public static final void updateSelectedItemsHeader(ShareAddItemsFragment shareAddItemsFragment) {
        if (shareAddItemsFragment.selectedItemsHeader == null) {
            return;
        }
        ArrayList selectableItems = new ArrayList();
        Iterator it = shareAddItemsFragment.itemsRoot.getAdapterItems().iterator();
        while (it.hasNext()) {
            vv1 item = (vv1) it.next();
            ShareAddItemsFragment.collectSelectableItems(item, selectableItems);
        }
        int selectedCount = selectableItems.size();
        HeaderItem headerItem = shareAddItemsFragment.selectedItemsHeader;
        Intrinsics.checkNotNull(headerItem);
        headerItem.title = shareAddItemsFragment.getString(R.string.ShareSelectedItems) + ": " + selectedCount;
        FastAdapter fastAdapter = shareAddItemsFragment.fastAdapter;
        if (fastAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        HeaderItem headerItem2 = shareAddItemsFragment.selectedItemsHeader;
        Intrinsics.checkNotNull(headerItem2);
        int position = fastAdapter.getPosition(headerItem2);
        // A negative position means the header is not currently in the adapter, so there is no row
        // to refresh.
        if (position >= 0) {
            RecyclerView.Adapter adapter = shareAddItemsFragment.fastAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            }
        }
    }

    // Recursively adds every selected item of the subtree to the list.
    public static void collectSelectableItems(vv1 adapterItem, ArrayList list) {
        AbstractBindableItem abstractItem;
        // A non-AbstractBindableItem ends the walk, so nothing beneath it is counted; the contains
        // check stops an item reached twice from being counted twice.
        if (!(adapterItem instanceof AbstractBindableItem)) {
            return;
        }
        abstractItem = (AbstractBindableItem) adapterItem;
        if (abstractItem.selected && !list.contains(adapterItem)) {
            list.add(adapterItem);
        }
        for (iw1 child : (List<iw1>) (List) abstractItem.b()) {
            collectSelectableItems(child, list);
        }
    }

    @Override
    public final boolean onBackPressed() {
        SelectExtension selectExtension = this.selectExtension;
        if (selectExtension == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
            throw null;
        }
        // Back handling returns whatever the token reports for the current selections compared
        // with its stored state.
        return selectedItemsTag.hasChanged(selectExtension.getSelections());
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.reset();
        toolbar.showCloseIcon();
        setTitleRes(R.string.AddItem);
    }

    /**
     * Works depth first: each child folder is built in full before this folder's own items are
     * added, so in subItems all subfolders come before the items.
     */
    public final TreeItemFolder buildFolderTree(SecureItemBll secureItemBll, FolderTree folderHierarchy, TreeItemFolder parent, Folder folder) {
        ArrayList<Folder> childFolders = folderHierarchy.getChildren(folder);
        ArrayList foldersAndItems = new ArrayList();
        TreeItemFolder treeItem = new TreeItemFolder(folder);
        Iterator<Folder> it = childFolders.iterator();
        while (it.hasNext()) {
            Folder childFolder = (Folder) it.next();
            Intrinsics.checkNotNull(childFolder);
            foldersAndItems.add(buildFolderTree(secureItemBll, folderHierarchy, treeItem, childFolder));
        }
        int level = folderHierarchy.getLevel(folder);
        // The list is attached now and the items are appended to the same list below, so they
        // still end up in subItems.
        treeItem.subItems = foldersAndItems;
        treeItem.level = level;
        treeItem.selectable = true;
        // A null parent marks a top-level folder, which keeps its default parent.
        if (parent != null) {
            treeItem.parent = parent;
        }
        List<SecureItem> itemsInFolder = secureItemBll.getItemsInFolder(getProfile(), folder, null);
        Collections.sort(itemsInFolder, SecureItem.ORDERING_A_Z);
        for (SecureItem item : itemsInFolder) {
            // Items the user does not own are left out, so they can never be picked for sharing.
            if (!item.isNotOwner()) {
                TreeItemSecureItem treeItem2 = new TreeItemSecureItem(item);
                treeItem2.parent = treeItem;
                // Items sit one level below their folder; in a folder at level 2 they get level 3.
                treeItem2.level = level + 1;
                treeItem2.selectable = true;
                foldersAndItems.add(treeItem2);
            }
        }
        return treeItem;
    }

    /**
     * Walks up from an item and deselects each ancestor folder, since a folder can't stay selected
     * once part of its content is not. For an item in folder B inside folder A, B is deselected,
     * the recursion deselects A and refreshes A's row, then B's row is refreshed.
     */
    public final void deselectGroup(vv1 adapterItem) {
        AbstractBindableItem abstractItem;
        if (!(adapterItem instanceof AbstractBindableItem)) {
            return;
        }
        abstractItem = (AbstractBindableItem) adapterItem;
        TreeItemFolder treeItemFolder = abstractItem.parent;
        if (treeItemFolder == null) {
            return;
        }
        SelectExtension selectExtension = this.selectExtension;
        if (selectExtension == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
            throw null;
        }
        selectExtension.deselect(treeItemFolder, -1, null);

        // Recursion ends at a node whose parent is null or that is not an AbstractBindableItem.
        deselectGroup(treeItemFolder);

        FastAdapter fastAdapter = this.fastAdapter;
        if (fastAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        int position = fastAdapter.getPosition(treeItemFolder);
        if (position >= 0) {
            RecyclerView.Adapter fastAdapter2 = this.fastAdapter;
            if (fastAdapter2 != null) {
                fastAdapter2.notifyItemChanged(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            }
        }
    }

    /**
     * Reselects items whose keys are in the set. A matching node is selected with its whole
     * subtree, so its children are not checked one by one; only unmatched nodes are searched
     * further.
     */
    public final void selectMatchingItems(HashSet hashSet, vv1 adapterItem) {
        AbstractBindableItem abstractItem;
        if (!(adapterItem instanceof AbstractBindableItem)) {
            return;
        }

        abstractItem = (AbstractBindableItem) adapterItem;
        if (hashSet.contains(abstractItem.getItemKey())) {
            setItemSelected(adapterItem, true);
        } else {
            Iterator it = abstractItem.b().iterator();
            while (it.hasNext()) {
                selectMatchingItems(hashSet, (iw1) it.next());
            }
        }
    }

    /**
     * Nodes that are not pv1 are ignored, together with their subtrees.
     */
    public final void setItemSelected(vv1 adapterItem, boolean selected) {
        if (!(adapterItem instanceof pv1)) {
            return;
        }
        if (selected) {
            SelectExtension selectExtension = this.selectExtension;
            if (selectExtension == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                throw null;
            }

            selectExtension.select(adapterItem, true);
        } else {
            SelectExtension selectExtension2 = this.selectExtension;
            if (selectExtension2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                throw null;
            }
            selectExtension2.deselect(adapterItem, -1, null);
        }

        ExpandableExtension expandableExtension = this.expandableExtension;
        if (expandableExtension == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandableExtension");
            throw null;
        }

        FastAdapter fastAdapter = this.fastAdapter;
        if (fastAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        int position = fastAdapter.getPosition(adapterItem);
        // The node is expanded so that its children are in the adapter and can show their new
        // state.
        expandableExtension.expand(position, false);

        Iterator iterator = ((pv1) adapterItem).b().iterator();
        while (iterator.hasNext()) {
            vv1 childItem = (iw1) iterator.next();
            // Selecting a node disables its children, so the user can't pick or drop them one by
            // one while the parent covers them; deselecting enables them again.
            childItem.setEnabled(!selected);
            setItemSelected(childItem, selected);
        }

        FastAdapter fastAdapter2 = this.fastAdapter;
        if (fastAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        int position2 = fastAdapter2.getPosition(adapterItem);
        if (position2 >= 0) {
            RecyclerView.Adapter fastAdapter3 = this.fastAdapter;
            if (fastAdapter3 != null) {
                fastAdapter3.notifyItemChanged(position2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        SyncScheduler syncScheduler = (SyncScheduler) AppComponentHolder.getComponent().syncSchedulerProvider.get();

        // Uses the IO dispatcher as the coroutine dispatcher for this fragment.
        this.dispatcher = Dispatchers.getIO();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setHasOptionsMenu(true);
        this.binding = ShareItemsFragmentBinding.inflate(inflater, container);
        LinearLayout root = this.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared with the view; any binding access after this and before the next
        // onCreateView throws NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ProgressBar progressBar = this.binding.progressBar;
        // The progress bar shows while the list is empty, that is, until the tree has loaded.
        this.binding.itemsRecycler.setEmptyView(progressBar);

        this.binding.profileSelector.setProfile(this.getProfile());

        // The token's saved state is restored before loading starts, so the load can work from the
        // restored selections.
        if (savedInstanceState != null) {
            selectedItemsTag.restoreState(savedInstanceState);
        }

        this.binding.profileSelector.setEditable(false);

        // Folders come first in the combined adapter, so folder rows appear above the item rows.
        ItemAdapter[] elements = new ItemAdapter[]{foldersRoot, itemsRoot};
        Collection adapters = kotlin.collections.ArraysKt.asList(elements);
        FastAdapter fastAdapter2 = new FastAdapter();

        fastAdapter2.addAdapters(new ArrayList(adapters));

        this.fastAdapter = fastAdapter2;

        FastAdapter fastAdapter = this.fastAdapter;
        if (fastAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        SelectExtension selectExtension = new SelectExtension(fastAdapter);
        this.selectExtension = selectExtension;

        selectExtension.setMultiSelect(true);
        selectExtension.setSelectable(true);

        FastAdapter fastAdapter3 = this.fastAdapter;
        if (fastAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        ExpandableExtension expandableExtension = new ExpandableExtension(fastAdapter3);
        this.expandableExtension = expandableExtension;

        FastAdapter fastAdapter4 = this.fastAdapter;
        if (fastAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        fastAdapter4.addExtension(expandableExtension);

        FastAdapter fastAdapter5 = this.fastAdapter;
        if (fastAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        // Taps on rows go to ShareItemToggleAction, which is given this fragment.
        fastAdapter5.setOnClickListener(new ShareItemToggleAction(this));
        fastAdapter5.addEventHook(new ItemEventHook(this, 1));

        this.binding.itemsRecycler.setAdapter(this.fastAdapter);
        RecyclerView recyclerView = this.binding.itemsRecycler;
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        FabHelper.setup(this.binding.shareButton);
        this.binding.shareButton.setText(R.string.Next);
        this.binding.shareButton.setOnClickListener(new ClickDispatcher(this, 23));

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Loading is tied to the view lifecycle scope and receives the saved state, so the tree is
        // rebuilt each time the view is recreated.
        un0.V(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, ScreenCalls.loadAddItems(this, savedInstanceState), 3);
    }

    public final Profile getProfile() {
        // The lookup runs once and is cached. A missing ShareBatch passes a null id to
        // findProfile, and if findProfile also returns null the lookup runs again on the next
        // call.
        if (this.profile == null) {
            Profiles profiles = Profiles.INSTANCE;
            Bundle safeArguments = getSafeArguments();
            Intrinsics.checkNotNullExpressionValue(safeArguments, "getSafeArguments(...)");
            ShareBatch shareBatch = (ShareBatch) BundleCompat.getParcelable(safeArguments, "keyShareBatch", ShareBatch.class);
            this.profile = profiles.findProfile(shareBatch != null ? shareBatch.getProfileId() : null);
        }
        return this.profile;
    }
}
