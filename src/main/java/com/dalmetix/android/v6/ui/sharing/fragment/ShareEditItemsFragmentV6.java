/*
 * Builds a selectable, expandable tree of the user's own folders and secure items so the items
 * held by a share container can be edited. onCreate takes the dispatchers, repositories, mapper
 * and crypto service from the service locator, and onViewCreated must follow it: it reads the
 * container id, chains the two sub-adapters, attaches selection and expansion, wires the click
 * handler, event hook and Save button, then launches the item loader in the view's lifecycle
 * scope. Selecting a row cascades down its subtree, disabling every descendant, and deselectParent
 * clears each ancestor above a row. updateSelectedCount counts the selected rows under
 * selectedRoot for the header title, and the binding is only usable between onCreateView and
 * onDestroyView.
 */
package com.dalmetix.android.v6.ui.sharing.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mikepenz.fastadapter.select.SelectExtension;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.v6.repository.SecureItemRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AbstractBindableItem;
import com.mikepenz.fastadapter.IAdapter;
import unnamed.AppComponentProvider;
import unnamed.AppServiceLocator;
import unnamed.BackInterceptable;
import unnamed.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DispatcherProvider;
import unnamed.ElementFilterAdapter;
import unnamed.ExpandableItem;
import unnamed.FabHelper;
import unnamed.FolderRepository;
import unnamed.Intrinsics;
import unnamed.ItemClickHandler;
import unnamed.ItemEventHook;
import unnamed.RecyclerAdapter;
import unnamed.ScreenCalls;
import unnamed.ShareItemsFragmentBinding;
import unnamed.Token;
import unnamed.ToolbarFragment;
import unnamed.ViewHolderBase2;

@StabilityInferred(parameters = 0)
public final class ShareEditItemsFragmentV6 extends ToolbarFragment implements BackInterceptable {
    /**
     * Argument key for the container being edited; onViewCreated fails through checkNotNull when
     * the argument is absent.
     */
    private static final String ARG_CONTAINER_ID = "ARG_CONTAINER_ID";
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use re-reads the field and
     * null-checks it rather than keeping a copy across the view's lifetime.
     */
    public ShareItemsFragmentBinding binding;
    public RecyclerAdapter fastAdapter;
    public SelectExtension selectExtension;

    public com.mikepenz.fastadapter.expandable.ExpandableExtension expandableExtension;
    public HeaderItem headerItem;
    public CoroutineDispatcher mainDispatcher;
    public CoroutineDispatcher ioDispatcher;
    public com.dalmetix.android.v6.mapper.item.SecureItemMapper itemMapper;
    /**
     * Restored from the saved state on recreation and consulted by hasSelectedItems to judge the
     * current selection set.
     */
    public final Token selectionTag;
    public String containerId;
    public SecureItemRepository secureItemRepository;
    public com.dalmetix.android.v6.repository.ContainerRepository repository;
    public com.dalmetix.android.v6.crypto.CryptoV6 crypto;
    /**
     * Second sub-adapter (order 1); updateSelectedCount walks only the rows held here.
     */
    public final ElementFilterAdapter selectedRoot;
    /**
     * First sub-adapter (order 0), so its rows come before selectedRoot's rows in the combined
     * list.
     */
    public final ElementFilterAdapter rootItems;

    public ShareEditItemsFragmentV6() {
        super();
        selectionTag = new Token("tagSelectedItems", 3);
        selectedRoot = new ElementFilterAdapter();
        rootItems = new ElementFilterAdapter();
    }

    // Groups the owned items without a folder under a "No Folder" entry; null when there are none.
    public static final com.dalmetix.android.ui.share.item.TreeItemFolder createNoFolderItem(ShareEditItemsFragmentV6 shareEditItemsFragment, com.dalmetix.android.database.bll.SecureItemBll secureItemBll) {
        com.dalmetix.android.ui.share.item.TreeItemFolder noFolder = null;
        // Passing null for every argument asks for the items outside any folder, as the method
        // comment describes; an empty result returns null at once.
        List itemsWithoutFolder = secureItemBll.getItemsInFolder(null, null, null);
        ArrayList children = new ArrayList<>();
        if (!itemsWithoutFolder.isEmpty()) {
            Folder folder = new Folder();
            // The synthetic folder takes the localized "No Folder" text as both id and name; it
            // does not come from the folder repository.
            folder.setId(shareEditItemsFragment.getString(R.string.NoFolder));
            folder.setName(shareEditItemsFragment.getString(R.string.NoFolder));
            // Sorted in place before the rows are built, so the child order follows the A to Z
            // ordering.
            Collections.sort(itemsWithoutFolder, SecureItem.ORDERING_A_Z);
            com.dalmetix.android.ui.share.item.TreeItemFolder folderItem = new com.dalmetix.android.ui.share.item.TreeItemFolder(folder);
            for (SecureItem item : (List<SecureItem>) itemsWithoutFolder) {
                // Items the user does not own are skipped, so a non-empty list made only of such
                // items still yields null.
                if (!item.isNotOwner()) {
                    AbstractBindableItem tree = new com.dalmetix.android.ui.share.item.TreeItemSecureItem(item);
                    tree.parent = folderItem;
                    tree.level = 1;
                    children.add(tree);
                }
            }
            if (!children.isEmpty()) {
                folderItem.subItems = children;
                folderItem.level = 0;
                // The pseudo-folder itself cannot be selected; only its level-1 children can.
                folderItem.selectable = false;
                noFolder = folderItem;
            }
        }
        return noFolder;
    }

    /**
     * Builds one folder row depth-first: every subfolder is built recursively first, then the
     * folder's owned items are appended sorted A to Z, so subItems holds subfolders followed by
     * items. Item rows sit one level below the folder, so for a folder at level 2 its items get
     * level 3. Recursion depth equals the folder nesting, and a DataException from the
     * repositories propagates out of every level.
     */
    public static com.dalmetix.android.ui.share.item.TreeItemFolder createFolderItem(com.dalmetix.android.database.bll.SecureItemBll secureItemBll, FolderRepository folderBll, com.dalmetix.android.ui.share.item.TreeItemFolder parent, Folder folder) throws com.dalmetix.android.database.DataException {
        ArrayList folders = folderBll.getSubFolders(folder);
        ArrayList privacyFolders = new ArrayList();
        com.dalmetix.android.ui.share.item.TreeItemFolder item = new com.dalmetix.android.ui.share.item.TreeItemFolder(folder);
        Iterator folderIterator = folders.iterator();
        while (folderIterator.hasNext()) {
            Folder child = (Folder) folderIterator.next();
            // A null entry in the subfolder list throws here instead of recursing with a null
            // folder.
            Intrinsics.checkNotNull(child);
            privacyFolders.add(createFolderItem(secureItemBll, folderBll, item, child));
        }

        int cnt;
        cnt = folderBll.getLevel(folder);
        // The same list object is assigned before the items are appended below, so those later
        // additions also end up in subItems.
        item.subItems = privacyFolders;
        item.level = cnt;
        item.selectable = true;
        // Top-level folders keep no parent, which is where deselectParent's upward walk stops.
        if (parent != null) {
            item.parent = parent;
        }

        List children = secureItemBll.getItemsInFolder(null, folder, null);
        Collections.sort(children, SecureItem.ORDERING_A_Z);
        Iterator itemIterator = children.iterator();

        while (itemIterator.hasNext()) {
            SecureItem child = (SecureItem) itemIterator.next();
            if (!child.isNotOwner()) {
                com.dalmetix.android.ui.share.item.TreeItemSecureItem itemChild = new com.dalmetix.android.ui.share.item.TreeItemSecureItem(child);
                itemChild.parent = item;
                itemChild.level = cnt + 1;
                itemChild.selectable = true;
                privacyFolders.add(itemChild);
            }
        }

        return item;
    }

    /**
     * Depth-first collection of selected rows into processed, each added once thanks to the
     * contains check. It still descends below a selected row, so a selected folder whose two items
     * were selected by the cascade counts as 3.
     */
    public static void collectSelected(ViewHolderBase2 listItem, ArrayList processed) {
        if (!(listItem instanceof AbstractBindableItem)) {
            return;
        }

        AbstractBindableItem item = (AbstractBindableItem) listItem;
        if (item.selected && !processed.contains(listItem)) {
            processed.add(listItem);
        }

        Iterator childIterator = item.getSubItems().iterator();
        while (childIterator.hasNext()) {
            ViewHolderBase2 child = (ViewHolderBase2) childIterator.next();
            collectSelected(child, processed);
        }

    }

    /**
     * Runs before the view exists, so the dispatchers and repositories are ready for onViewCreated
     * and the loader it launches; getMainDispatcher throws if read before this.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServiceLocator locator = AppComponentProvider.get();
        this.ioDispatcher = DispatcherProvider.io();
        this.mainDispatcher = DispatcherProvider.main();
        this.itemMapper = new com.dalmetix.android.v6.mapper.item.SecureItemMapper(locator.createNoteRepository());
        this.secureItemRepository = locator.createSecureItemRepository();
        this.repository = locator.createNoteRepository();
        this.crypto = locator.createCryptoService();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShareItemsFragmentBinding inflated = ShareItemsFragmentBinding.inflate(inflater, container);
        this.binding = inflated;
        LinearLayout safeRoot = inflated.root;
        return safeRoot;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id is required; restoring the selection tag only happens when the fragment is being
        // recreated.
        String containerId = getSafeArguments().getString(ARG_CONTAINER_ID);
        Intrinsics.checkNotNull(containerId);
        this.containerId = containerId;
        if (savedInstanceState != null) {
            this.selectionTag.restoreState(savedInstanceState);
        }
        ShareItemsFragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ShareItemsFragmentBinding progressBinding = this.binding;
        Intrinsics.checkNotNull(progressBinding);
        ProgressBar progressBar = progressBinding.progressBar;
        // The progress bar is set as the recycler's empty view, tying its display to the recycler
        // having no rows while the loader has not filled the adapters.
        binding.itemsRecycler.setEmptyView(progressBar);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The profile selector is shown read-only on this screen.
        binding.profileSelector.setEditable(false);
        // This list fixes the display order: rootItems first, selectedRoot second.
        Collection itemAdapters = (Collection) Arrays.asList(new ElementFilterAdapter[]{this.rootItems, this.selectedRoot});
        RecyclerAdapter adapter = new RecyclerAdapter();
        ArrayList adapters = adapter.adapters;
        if (itemAdapters == null) {
            adapters.add(new ElementFilterAdapter());
        } else {
            adapters.addAll(itemAdapters);
        }

        int size = adapters.size();

        // Each sub-adapter learns its parent adapter and its order index, which the combined
        // adapter uses to lay out the rows; here rootItems gets 0 and selectedRoot 1.
        for (int index = 0; index < size; ++index) {
            IAdapter subAdapter = (IAdapter) adapters.get(index);
            subAdapter.setFastAdapter(adapter);
            subAdapter.setOrder(index);
        }

        // Called after all sub-adapters are linked so the parent adapter picks them all up.
        adapter.refreshAdapters();
        this.fastAdapter = adapter;
        RecyclerAdapter currentAdapter = this.fastAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        } else {
            // Multi-select lets several folders and items be chosen at once for the container.
            SelectExtension selection = new SelectExtension(currentAdapter);
            this.selectExtension = selection;
            selection.setMultiSelect(true);
            selection.setSelectable(true);
            currentAdapter = this.fastAdapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            } else {
                com.mikepenz.fastadapter.expandable.ExpandableExtension expandable = new com.mikepenz.fastadapter.expandable.ExpandableExtension(currentAdapter);
                this.expandableExtension = expandable;
                currentAdapter = this.fastAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                } else {
                    currentAdapter.addExtension(expandable);
                    currentAdapter = this.fastAdapter;
                    if (currentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                        throw null;
                    } else {
                        // The click handler and event hook both receive this fragment, with the
                        // distinct codes 3 and 2.
                        currentAdapter.onClickListener = new ItemClickHandler(this, 3);
                        currentAdapter.addEventHook(new ItemEventHook(this, 2));
                        binding = this.binding;
                        Intrinsics.checkNotNull(binding);
                        currentAdapter = this.fastAdapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                            throw null;
                        } else {
                            binding.itemsRecycler.setAdapter(currentAdapter);
                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            Context context = this.getContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            binding.itemsRecycler.setLayoutManager(layoutManager);
                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            FabHelper.setUp(binding.shareButton);
                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            // The shared share button is relabelled Save on this editing screen,
                            // and its listener is given this fragment.
                            binding.shareButton.setText(R.string.Save);
                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.shareButton.setOnClickListener(new SaveShareClickListener(this, 1));
                            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                            // Launched in the view lifecycle owner's scope, so the loading work is
                            // cancelled when the view is destroyed; it receives savedInstanceState
                            // along with this fragment.
                            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
                                    ScreenCalls.loadEditItems(this, savedInstanceState), 3);
                        }
                    }
                }
            }
        }
    }

    public final CoroutineDispatcher getMainDispatcher() {
        CoroutineDispatcher dispatcher = this.mainDispatcher;
        if (dispatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainDispatcher");
            throw null;
        } else {
            return dispatcher;
        }
    }

    /**
     * Returns what selectionTag.hasChanged reports for the selection extension's current
     * selections; it throws if called before onViewCreated created the extension.
     */
    @Override
    public final boolean hasSelectedItems() {
        SelectExtension ext = this.selectExtension;
        if (ext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
            throw null;
        } else {
            java.util.Set selections = ext.getSelections();
            return this.selectionTag.hasChanged(selections);
        }
    }

    /**
     * Does nothing until headerItem is set. Otherwise counts the selected rows under selectedRoot
     * and writes a title such as "...: 3", refreshing the header row only when the adapter
     * currently holds it (position 0 or more).
     */
    public final void updateSelectedCount() {
        HeaderItem header;
        if (this.headerItem == null) {
            return;
        }

        ArrayList processed = new ArrayList<>();
        Iterator rootIterator = this.selectedRoot.getAdapterItems().iterator();

        while (rootIterator.hasNext()) {
            ViewHolderBase2 child = (ViewHolderBase2) rootIterator.next();
            collectSelected(child, processed);
        }

        int size = processed.size();
        header = this.headerItem;
        Intrinsics.checkNotNull(header);
        header.title = this.getString(R.string.ShareSelectedItems) + ": " + size;
        RecyclerAdapter adapter = this.fastAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        } else {
            header = this.headerItem;
            Intrinsics.checkNotNull(header);
            int position = adapter.getPosition(header);
            if (position >= 0) {
                adapter = this.fastAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                } else {
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Walks up the parent chain, deselecting each ancestor so no folder stays selected once one of
     * its rows is deselected. The recursive call comes before the row refresh, so for an item in a
     * subfolder of a top folder, the subfolder is deselected, then the top folder, then the top
     * folder's row is refreshed, then the subfolder's. The walk ends at a row with no parent.
     */
    public final void deselectParent(ViewHolderBase2 listItem) {
        if (!(listItem instanceof AbstractBindableItem)) {
            return;
        }

        com.dalmetix.android.ui.share.item.TreeItemFolder parent = ((AbstractBindableItem) listItem).parent;
        if (parent == null) {
            return;
        }

        SelectExtension ext = this.selectExtension;
        if (ext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
            throw null;
        } else {
            ext.deselect(parent, -1, null);
            this.deselectParent(parent);
            RecyclerAdapter adapter = this.fastAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            } else {
                int position = adapter.getPosition(parent);
                if (position >= 0) {
                    adapter = this.fastAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                        throw null;
                    } else {
                        adapter.notifyItemChanged(position);
                    }
                }

            }
        }
    }

    /**
     * A row whose key is in sharedIds is selected together with its whole subtree by
     * setItemSelected, so the search does not descend below a match; other rows are searched child
     * by child.
     */
    public final void selectSharedItems(Set sharedIds, ViewHolderBase2 listItem) {
        if (!(listItem instanceof AbstractBindableItem)) {
            return;
        }

        AbstractBindableItem item = (AbstractBindableItem) listItem;
        if (sharedIds.contains(item.getItemKey())) {
            this.setItemSelected(listItem, true);
            return;
        }

        Iterator childIterator = item.getSubItems().iterator();
        while (childIterator.hasNext()) {
            ViewHolderBase2 child = (ViewHolderBase2) childIterator.next();
            this.selectSharedItems(sharedIds, child);
        }

    }

    /**
     * Applies a selection state to a row and its entire subtree. Each child is enabled only when
     * the state is false, so rows under a selected folder cannot be toggled on their own.
     * Selecting a folder with two items selects the folder, disables and selects both items;
     * deselecting it re-enables and deselects them.
     */
    public final void setItemSelected(ViewHolderBase2 listItem, boolean selected) {
        // Only the tree rows are handled; any other kind of item is left unchanged.
        if (!(listItem instanceof AbstractBindableItem)) {
            return;
        }
        if (selected) {
            SelectExtension ext = this.selectExtension;
            if (ext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                throw null;
            }
            ext.select(listItem, true);
        } else {
            SelectExtension ext = this.selectExtension;
            if (ext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                throw null;
            }
            ext.deselect(listItem, -1, null);
        }

        com.mikepenz.fastadapter.expandable.ExpandableExtension expandableExtension = this.expandableExtension;
        if (expandableExtension == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandableExtension");
            throw null;
        } else {
            RecyclerAdapter adapter = this.fastAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            } else {
                int pos = adapter.getPosition(listItem);
                // The row is expanded before its children are processed, so the subtree is shown
                // in the list while its selection changes.
                expandableExtension.expand(pos, false);
                Iterator childIterator = ((AbstractBindableItem) listItem).getSubItems().iterator();

                while (childIterator.hasNext()) {
                    ViewHolderBase2 child = (ViewHolderBase2) childIterator.next();
                    child.setEnabled(!selected);
                    setItemSelected(child, selected);
                }

                adapter = this.fastAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                } else {
                    // The position is looked up again after the children were processed, and the
                    // row is refreshed only when it is present in the adapter.
                    int position = adapter.getPosition(listItem);
                    if (position >= 0) {
                        adapter = this.fastAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                            throw null;
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }

                }
            }
        }
    }

    /**
     * Resets the shared toolbar, shows the back icon and titles the screen with the edit-items
     * string.
     */
    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        toolbar.showBackIcon();
        this.setTitleRes(R.string.EditItems);
    }
}
