/*
 * Shows a tree of folders for a share batch that the user picks from, so the chosen folders can be
 * added to that share. onViewCreated reads the batch from the arguments and builds the list
 * adapter with its select and expand extensions. It then starts a coroutine in the view's
 * lifecycle scope that loads the folders, passing along any saved state. buildFolderTree turns the
 * folder hierarchy into nested tree items. setSubtreeSelected selects or clears a folder and
 * disables its descendants to match. The fastAdapter field must be set by onViewCreated before
 * onSaveInstanceState runs, because saving reads it.
 */
package com.dalmetix.android.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.item.TreeItemFolder;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppComponentHolder;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DispatcherProvider;
import unnamed.ScreenCalls;
import unnamed.CoroutineBuilders;
import unnamed.ElementFilterAdapter;
import unnamed.FabHelper;
import unnamed.FolderRepository;
import unnamed.Intrinsics;
import unnamed.ParentItem;
import unnamed.RecyclerAdapter;
import unnamed.SelectionToggleHandler;
import unnamed.ItemEventHook;
import unnamed.ShareItemsFragmentBinding;
import unnamed.SyncScheduler;
import unnamed.ToolbarFragment;
import unnamed.ViewHolderBase2;

@StabilityInferred(parameters = 0)
public final class ShareAddFoldersFragment extends ToolbarFragment {
    private static final String STATE_PROFILE_ID = "STATE_PROFILE_ID";
    /**
     * Read from the ARG_SHARE_BATCH argument in onViewCreated; its profile ID chooses the profile
     * that the selector shows.
     */
    public ShareBatch shareBatch;
    /**
     * Non-null only between onCreateView and onDestroyView, so any code reaching it after the view
     * is destroyed finds null.
     */
    public ShareItemsFragmentBinding binding;
    /**
     * Created once with the fragment and reused, while fastAdapter and both extensions are rebuilt
     * around it on each onViewCreated.
     */
    public final ElementFilterAdapter adapter = new ElementFilterAdapter();
    public RecyclerAdapter fastAdapter;
    public SelectExtension selectExtension;
    public com.mikepenz.fastadapter.expandable.ExpandableExtension expandableExtension;
    /**
     * Holds the IO dispatcher from DispatcherProvider, set in onCreate.
     */
    public CoroutineDispatcher repository;
    public SyncScheduler presenter;


    /**
     * Builds the tree depth-first, so every descendant is complete before its parent's item count
     * is read. For folder A holding B and C, where C holds D, the result is A{B, C{D}}, with
     * parents B→A, C→A and D→C. The root gets no parent link when parent is null. Recursion is as
     * deep as the folder nesting, a null subfolder fails checkNotNull, and any DataException from
     * the repository is passed on to the caller.
     */
    public static TreeItemFolder buildFolderTree(FolderRepository repo, TreeItemFolder parent, Folder folder) throws DataException {
        ArrayList<Folder> subFolders = repo.getSubFolders(folder);

        final ArrayList children = new ArrayList<>();
        final TreeItemFolder item = new TreeItemFolder(folder);
        for (Folder subFolder : subFolders) {
            Intrinsics.checkNotNull(subFolder);
            children.add(buildFolderTree(repo, item, subFolder));
        }
        final int itemCount = repo.countItems(folder);

        item.subItems = children;
        item.itemCount = itemCount;
        // Every node starts enabled and selectable; setSubtreeSelected later disables descendants
        // of a selected folder.
        item.setEnabled(true);
        item.selectable = true;
        item.shared = folder.isShared();
        if (parent != null) {
            item.parent = parent;
        }
        return item;
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar_) {
        Intrinsics.checkNotNullParameter(toolbar_, "toolbar");
        toolbar_.reset();
        // A modal screen gets a close icon, a pushed one gets a back icon; the title is AddItem in
        // both cases.
        if (isModal()) {
            toolbar_.showCloseIcon();
        } else {
            toolbar_.showBackIcon();
        }
        setTitleRes(R.string.AddItem);
    }

    /**
     * Items that are not ParentItem are skipped entirely, so leaf entries are only disabled or
     * enabled by the parent's loop and never selected themselves. For a selected A with child
     * folder B and leaf L under B, A and B are selected and expanded, while B and L are disabled.
     * Passing false reverses this and enables them again.
     */
    public final void setSubtreeSelected(ViewHolderBase2 item, boolean z) {
        if (!(item instanceof ParentItem)) {
            return;
        }
        if (z) {
            SelectExtension selectExtension = this.selectExtension;
            if (selectExtension == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                throw null;
            }
            selectExtension.select(item, true);
        } else {
            SelectExtension selectExtension2 = this.selectExtension;
            if (selectExtension2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectExtension");
                throw null;
            }
            selectExtension2.deselect(item, -1, null);
        }
        com.mikepenz.fastadapter.expandable.ExpandableExtension expandableExtension = this.expandableExtension;
        if (expandableExtension == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandableExtension");
            throw null;
        }
        RecyclerAdapter recyclerAdapter = this.fastAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        int position = recyclerAdapter.getPosition(item);
        // The item is expanded so its children are on screen before their enabled state changes.
        expandableExtension.expand(position, false);
        Iterator iterator = ((ParentItem) item).getChildren().iterator();
        while (iterator.hasNext()) {
            ViewHolderBase2 subItem = (ViewHolderBase2) iterator.next();
            // A child is disabled while an ancestor is selected, which keeps it from being chosen
            // on its own as well.
            subItem.setEnabled(!z);
            setSubtreeSelected(subItem, z);
        }
        RecyclerAdapter fastAdapter = this.fastAdapter;
        if (fastAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        // The position is looked up again, and the item is redrawn only when it is still in the
        // adapter, since a negative position means it isn't.
        int position_ = fastAdapter.getPosition(item);
        if (position_ >= 0) {
            RecyclerView.Adapter fastAdapter_ = this.fastAdapter;
            if (fastAdapter_ == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            }
            fastAdapter_.notifyItemChanged(position_);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        // The scheduler comes from the app component's provider; the dispatcher below is the IO
        // one.
        this.presenter = (SyncScheduler) AppComponentHolder.getComponent().syncSchedulerProvider.get();
        this.repository = DispatcherProvider.io();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Set before inflating, so the flag is already true if inflation or a view lookup throws.
        viewCreated = true;
        View view = inflater.inflate(R.layout.fragment_share_add_folders, container, false);
        // missingId always holds the ID being looked up, so when a lookup fails the exception
        // names that view. For example, if the button exists but fr_saf_empty does not, the
        // message names fr_saf_empty.
        int missingId = R.id.fr_saf_button_action;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.fr_saf_button_action);
        if (button != null) {
            missingId = R.id.fr_saf_empty;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.fr_saf_empty);
            if (emptyText != null) {
                missingId = R.id.fr_saf_profile;
                ProfileSelectorView profileSelector = (ProfileSelectorView) ViewBindings.findChildViewById(view,
                        R.id.fr_saf_profile);
                if (profileSelector != null) {
                    missingId = R.id.fr_saf_progress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.fr_saf_progress);
                    if (progressBar != null) {
                        missingId = R.id.fr_saf_recycler;
                        RecyclerExtView recycler = (RecyclerExtView) ViewBindings.findChildViewById(view,
                                R.id.fr_saf_recycler);
                        if (recycler != null) {
                            // The layout root must be a LinearLayout, otherwise this cast throws.
                            LinearLayout root = (LinearLayout) view;
                            this.binding = new ShareItemsFragmentBinding(root, button, emptyText, profileSelector,
                                    progressBar, recycler, 0);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding keeps the fragment from holding views after its view is gone;
        // onSaveInstanceState copes with that by checking for null.
        this.binding = null;
    }

    /**
     * Requires onViewCreated to have set up fastAdapter, otherwise this throws.
     * Adapter state is saved with an empty prefix. The profile name is stored only when the view
     * exists and a profile is set.
     */
    @Override
    public final void onSaveInstanceState(Bundle state) {
        Intrinsics.checkNotNullParameter(state, "outState");
        super.onSaveInstanceState(state);
        RecyclerAdapter adapter = this.fastAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        adapter.saveState(state, "");
        ShareItemsFragmentBinding binding = this.binding;
        Profile profile = binding != null ? binding.profileSelector.profile : null;
        if (profile != null) {
            state.putString(STATE_PROFILE_ID, profile.name);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ShareItemsFragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        FabHelper.setup(binding.shareButton);

        Bundle args = getSafeArguments();
        Intrinsics.checkNotNullExpressionValue(args, "getSafeArguments(...)");
        // The share batch argument is required; without it checkNotNull throws before any view is
        // set up.
        final Parcelable parcelable = BundleCompat.getParcelable(args, "ARG_SHARE_BATCH", ShareBatch.class);
        Intrinsics.checkNotNull(parcelable);
        this.shareBatch = (ShareBatch) parcelable;

        ShareItemsFragmentBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ShareItemsFragmentBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ProgressBar emptyView = binding3.progressBar;
        RecyclerExtView recyclerView = binding2.itemsRecycler;
        // The progress bar serves as the recycler's empty view.
        recyclerView.setEmptyView(emptyView);

        ShareItemsFragmentBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        Profiles app = Profiles.INSTANCE;
        ShareBatch batch = this.shareBatch;
        if (batch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareBatch");
            throw null;
        }
        // The profile comes from the batch and the selector is then locked, so the user can't
        // switch profiles on this screen.
        final Profile profile = app.findProfile(batch.getProfileId());
        ProfileSelectorView selector = binding4.profileSelector;
        selector.setProfile(profile);

        ProfileSelectorView selector2 = binding4.profileSelector;
        selector2.setEditable(false);

        ElementFilterAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        final RecyclerAdapter fastAdapter_ = new RecyclerAdapter();
        // The filter adapter is the only sub-adapter, at index 0.
        fastAdapter_.addAdapter(0, (IAdapter) adapter);
        this.fastAdapter = fastAdapter_;

        RecyclerAdapter fastAdapter = this.fastAdapter;
        if (fastAdapter != null) {
            final SelectExtension selectExtension = new SelectExtension(fastAdapter);
            this.selectExtension = selectExtension;

            // Multi-select lets several folders be chosen at once, and turning off
            // select-on-long-click leaves selection to the click handler.
            selectExtension.setMultiSelect(true);
            selectExtension.setSelectOnLongClick(false);

            final com.mikepenz.fastadapter.expandable.ExpandableExtension expandableExtension = new com.mikepenz.fastadapter.expandable.ExpandableExtension(fastAdapter_);
            this.expandableExtension = expandableExtension;
            fastAdapter_.addExtension(expandableExtension);

            RecyclerAdapter configuredAdapter = fastAdapter_;
            // Both the click handler and the event hook receive this fragment, so they can reach
            // its extensions and setSubtreeSelected.
            configuredAdapter.onClickListener = new SelectionToggleHandler(this);

            configuredAdapter.addEventHook(new ItemEventHook(this, 0));

            ShareItemsFragmentBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            RecyclerAdapter fastAdapter2 = this.fastAdapter;
            if (fastAdapter2 != null) {
                binding5.itemsRecycler
                        .setAdapter(fastAdapter2);

                ShareItemsFragmentBinding binding6 = this.binding;
                Intrinsics.checkNotNull(binding6);
                RecyclerExtView recyclerView2 = binding6.itemsRecycler;
                Context context = requireContext();
                // A default LinearLayoutManager lays the tree out as one vertical list.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView2.setLayoutManager(layoutManager);

                ShareItemsFragmentBinding binding7 = this.binding;
                Intrinsics.checkNotNull(binding7);

                binding7.shareButton.setOnClickListener(new ShareClickListener(this, 0));

                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

                // The view lifecycle scope cancels the load when the view is destroyed.
                // savedInstanceState is passed on so the load can restore the adapter state that
                // onSaveInstanceState wrote.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, ScreenCalls.loadFolders(this, savedInstanceState), 3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
    }

}
