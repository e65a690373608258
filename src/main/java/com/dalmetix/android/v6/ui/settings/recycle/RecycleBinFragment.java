/*
 * Shows the recycle bin as a list with a single sorting header row above the deleted items, and
 * lets the user restore or delete one item, restore all, empty the bin, search and open the bin
 * settings. onCreateView builds the binding. onViewCreated gets the view model, joins the header
 * and item adapters into one SwipeFastAdapter, wires up the RecyclerExtView and asks the view
 * model to load items. updateItems sorts a given list with the current ordering and shows it.
 * Event bus handlers run on the main thread: they apply a chosen option to selectedItem, re-sort
 * when the header's sorting changes, and reload after a sync.
 */
package com.dalmetix.android.v6.ui.settings.recycle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBindings;

import com.google.common.collect.Ordering;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.dialog.ChooseOptionsDialogFragment;
import com.dalmetix.android.ui.settings.recycle.RecycleBinSettingDialogFragment;
import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinHeaderItem$ChangeSortingEvent;
import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinHeaderItem$Sorting;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdapterComposer;
import unnamed.AppComponentHolder;
import unnamed.FabHelper;
import unnamed.FilterOrCollectorFunction;
import unnamed.FragmentEventHook;
import unnamed.LoadingDialog;
import unnamed.RecycleBinHeaderItemModel;
import unnamed.RecycleBinItemModel;
import unnamed.RecycleBinQueryListener;
import unnamed.ResolveTask;
import unnamed.SwipeFastAdapter;
import unnamed.ToolbarFragment;
import unnamed.UsernameLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 0)
public final class RecycleBinFragment extends ToolbarFragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Last sorted snapshot shown by updateItems. It is never null, since it starts and resets as
     * EmptyList, so a re-sort can always pass it back in.
     */
    public List items;

    /**
     * Non-null only between onCreateView and onDestroyView. Its primaryView is used as the
     * RecyclerExtView and its secondaryView as the empty-state TextView.
     */
    public UsernameLayoutBinding binding;

    public SwipeFastAdapter swipeFastAdapter;

    public LinearLayoutManager linearLayoutManager;

    public LoadingDialog dataHolder;

    public ViewModelProvider.Factory modelFactory;

    public RecycleBinViewModel viewModel;

    /**
     * Item that restore or delete option events act on; while it is null those events do nothing.
     */
    public RecycleBinItemModel selectedItem;

    public final ItemAdapter headerAdapter = new ItemAdapter();

    /**
     * One header instance is reused for the fragment's life; a sorting change mutates its sorting
     * field in place instead of replacing it.
     */
    public final RecycleBinHeaderItemModel headerItem;

    public final ItemAdapter itemAdapter = new ItemAdapter();

    /**
     * Comparator used by updateItems; it starts as the DATE_DESC ordering and is replaced on each
     * sorting event.
     */
    public Ordering ordering;

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // Clears earlier toolbar state before the icon and menu are set up again, so repeated
        // calls don't stack menus.
        toolbar.reset();
        setTitleRes(R.string.RecycleBin);
        if (isModal()) {
            toolbar.showCloseIcon();
        } else {
            toolbar.showBackIcon();
        }
        toolbar.inflateMenu(R.menu.fragment_recycle_bin);
        toolbar.setOnMenuItemClickListener(this);
        // The search field is the action view of the search menu item, so it exists only after
        // inflateMenu above; its query listener receives this fragment.
        SearchView searchView = (SearchView) this.toolbar.getMenu().findItem(R.id.menu_rb_search).getActionView();
        Intrinsics.checkNotNull(searchView);
        searchView.setOnQueryTextListener(new RecycleBinQueryListener(this));
    }


    public final void updateItems(List list) {
        Collection<RecycleBinItemModel> col = (Collection) list;
        ItemAdapter itemAdapter = this.itemAdapter;
        ItemAdapter headerAdapter = this.headerAdapter;
        // A null or empty list takes the else branch, which removes the header and hides the
        // delete and restore actions.
        if(col != null && !col.isEmpty()) {
            // The header is added only when absent, so repeated updates keep exactly one header
            // row at adapter position 0.
            if(headerAdapter.getAdapterItemCount() == 0) {
                headerAdapter.add(new RecycleBinHeaderItemModel[]{this.headerItem});
            }

            // Copies into a mutable list, because Collections.sort works in place and the incoming
            // list may be immutable (such as items itself).
            ArrayList<RecycleBinItemModel> list1 = new ArrayList<>(col);
            Collections.sort(list1, this.ordering);
            // The list is replaced as a whole: after a restore or delete other items stand at the
            // old positions, and a range "changed" notice over rows with stable ids made
            // RecyclerView lose the removed row in its pre-layout (IndexOutOfBoundsException).
            itemAdapter.setNewList(list1, false);
            // Delete and restore are shown only while the bin has items.
            this.toolbar.getMenu().findItem(R.id.menu_rb_delete).setVisible(true);
            this.toolbar.getMenu().findItem(R.id.menu_rb_restore).setVisible(true);
            UsernameLayoutBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ((RecyclerExtView)binding.primaryView).invalidateItemDecorations();
            this.items = CollectionsKt.toList(list1);
        }
        else {
            UsernameLayoutBinding binding1 = this.binding;
            Intrinsics.checkNotNull(binding1);
            UsernameLayoutBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((RecyclerExtView)binding1.primaryView).setEmptyView((TextView)binding2.secondaryView);
            headerAdapter.clear();
            itemAdapter.clear();
            this.toolbar.getMenu().findItem(R.id.menu_rb_delete).setVisible(false);
            this.toolbar.getMenu().findItem(R.id.menu_rb_restore).setVisible(false);
            this.items = EmptyList.INSTANCE;
        }
    }

    /**
     * Starts sorted by DATE_DESC, with the header and ordering built from the same value so they
     * agree.
     */
    public RecycleBinFragment() {
        super();
        Object ignored = RecycleBinHeaderItemModel.nameOrdering;
        RecycleBinHeaderItem$Sorting sorting = RecycleBinHeaderItem$Sorting.DATE_DESC;
        Intrinsics.checkNotNullParameter(sorting, "sorting");
        RecycleBinHeaderItemModel header = new RecycleBinHeaderItemModel();
        header.sorting = sorting;
        // Gives the header a fixed identifier so it keeps one stable id across updates.
        header.setIdentifier(123L);
        this.headerItem = header;
        this.items = EmptyList.INSTANCE;
        this.ordering = sorting.getOrdering();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        this.modelFactory = (ViewModelProvider.Factory) AppComponentHolder.appComponent().viewModelFactory.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.viewCreated = true;
        View root = inflater.inflate(R.layout.fragment_recycle_bin, container, false);
        // Holds the id of the view being looked up, so the exception below names whichever view
        // was missing. For example, if the recycler view is found but the empty text is not, it
        // names fr_recycle_tv_empty.
        int missingId = R.id.fr_recycle_recycler_view;
        RecyclerExtView recyclerView = (RecyclerExtView)ViewBindings.findChildViewById(root, R.id.fr_recycle_recycler_view);
        if(recyclerView != null) {
            CoordinatorLayout layout = (CoordinatorLayout)root;
            missingId = R.id.fr_recycle_tv_empty;
            View emptyView = ViewBindings.findChildViewById(root, R.id.fr_recycle_tv_empty);
            if(emptyView != null) {
                // The binding is stored before the root is returned, so onViewCreated can use it.
                this.binding = new UsernameLayoutBinding(layout, recyclerView, (TextView)emptyView, 1);
                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                return layout;
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view isn't held. Any later checkNotNull on binding throws until
        // the view is created again.
        this.binding = null;
    }

    // Option 0 restores the selected item, option 1 deletes it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ChooseOptionsDialogFragment.OnChooseOptionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch(event.option) {
            case 0: {
                // Options other than 0 and 1 fall through without effect.
                RecycleBinItemModel m = this.selectedItem;
                if(m != null) {
                    RecycleBinViewModel viewModel = this.viewModel;
                    if(viewModel == null) {
                        // The view model is set in onViewCreated, so an option event before that
                        // throws here.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    viewModel.restoreItem(m);
                    return;
                }

                break;
            }
            case 1: {
                RecycleBinItemModel m1 = this.selectedItem;
                if(m1 != null) {
                    RecycleBinViewModel viewModel1 = this.viewModel;
                    if(viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    viewModel1.deleteItem(m1);
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch(item.getItemId()) {
            case R.id.menu_rb_delete: {
                Context context = this.requireContext();
                // The action runs only from the Yes button through RecycleBinActionListener;
                // Cancel has no listener and just dismisses.
                new MaterialAlertDialogBuilder(context).setTitle(R.string.EmptyRecycleBin).setMessage(R.string.EmptyRecycleBinConfirmation).setNegativeButton(R.string.Cancel, null).setPositiveButton(R.string.Yes, new RecycleBinActionListener(this, 0)).show();
                return true;
            }
            case R.id.menu_rb_restore: {
                Context context1 = this.requireContext();
                new MaterialAlertDialogBuilder(context1).setTitle(R.string.RestoreAllItems).setMessage(R.string.RestoreAllItemsConfirmation).setNegativeButton(R.string.Cancel, null).setPositiveButton(R.string.Yes, new RecycleBinActionListener(this, 1)).show();
                return true;
            }
            case R.id.menu_rb_settings: {
                FragmentManager fragmentManager = this.getParentFragmentManager();
                // Tagged with the class name and shown on the parent fragment manager; the break
                // then reaches return true.
                new RecycleBinSettingDialogFragment().show(fragmentManager, RecycleBinSettingDialogFragment.class.getName());
                break;
            }
            default: {
                // Returning false leaves unknown menu ids to other handlers.
                return false;
            }
        }

        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider.Factory factory = this.modelFactory;
        if(factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modelFactory");
            throw null;
        }

        // Scoped to this fragment, so the same view model survives view re-creation and
        // configuration changes.
        this.viewModel = new ViewModelProvider(this, factory).get(RecycleBinViewModel.class);
        // The adapters, layout manager and decorations are built on a fresh start or when this
        // instance has no adapter yet.
        if(savedInstanceState == null || this.swipeFastAdapter == null) {
            FilterOrCollectorFunction filter = new FilterOrCollectorFunction(this, 0);
            // The item adapter's filter delegates each item and constraint to
            // FilterOrCollectorFunction.
            this.itemAdapter.getItemFilter().setFilterPredicate((item, constraint) -> filter.invoke(item, constraint));
            // The header adapter is listed first, so the header row comes before all item rows.
            this.swipeFastAdapter = AdapterComposer.compose(Arrays.<IAdapter<?>>asList(this.headerAdapter, this.itemAdapter));
            UsernameLayoutBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            FabHelper.attach(((RecyclerExtView)binding.primaryView));
            Context context = this.getContext();
            this.linearLayoutManager = new LinearLayoutManager(context);
            UsernameLayoutBinding binding1 = this.binding;
            Intrinsics.checkNotNull(binding1);
            SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
            // Turning off change animations makes a rebound row, such as the header refresh on a
            // sorting change, update without a cross-fade.
            itemAnimator.setSupportsChangeAnimations(false);
            ((RecyclerExtView)binding1.primaryView).setItemAnimator(itemAnimator);
            UsernameLayoutBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
            if(linearLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                throw null;
            }

            ((RecyclerExtView)binding2.primaryView).setLayoutManager(linearLayoutManager);
            Context context1 = this.requireContext();
            LinearLayoutManager linearLayoutManager1 = this.linearLayoutManager;
            if(linearLayoutManager1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                throw null;
            }

            // The divider follows the layout manager's orientation, which is vertical for a
            // default LinearLayoutManager.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context1, linearLayoutManager1.getOrientation());
            Drawable divider = ContextCompat.getDrawable(this.requireContext(), R.drawable.divider_1dp);
            // If the drawable can't be loaded, the decoration keeps its default divider.
            if(divider != null) {
                dividerItemDecoration.setDrawable(divider);
            }

            UsernameLayoutBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((RecyclerExtView)binding3.primaryView).addItemDecoration(dividerItemDecoration);
            UsernameLayoutBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            SwipeFastAdapter swipeFastAdapter = this.swipeFastAdapter;
            if(swipeFastAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
                throw null;
            }

            ((RecyclerExtView)binding4.primaryView).setAdapter(swipeFastAdapter);
            SwipeFastAdapter swipeFastAdapter1 = this.swipeFastAdapter;
            if(swipeFastAdapter1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
                throw null;
            }

            // Event hooks are registered on the composed adapter, so they see clicks from both
            // header and item rows.
            swipeFastAdapter1.addEventHook(new FragmentEventHook(this, 14));
            SwipeFastAdapter swipeFastAdapter2 = this.swipeFastAdapter;
            if(swipeFastAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
                throw null;
            }

            swipeFastAdapter2.addEventHook(new RecycleBinItemHandler(this, 0));
            SwipeFastAdapter swipeFastAdapter3 = this.swipeFastAdapter;
            if(swipeFastAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
                throw null;
            }

            swipeFastAdapter3.addEventHook(new RecycleBinItemHandler(this, 1));
        }

        if(savedInstanceState != null) {
            SwipeFastAdapter swipeFastAdapter4 = this.swipeFastAdapter;
            if(swipeFastAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
                throw null;
            }

            // On a restore, the adapter's saved state is then reapplied.
            swipeFastAdapter4.withSavedInstanceState(savedInstanceState);
        }

        // The UI state observer starts before loading is requested, and items are requested every
        // time the view is created.
        RecycleBinFragmentOnViewCreated3Kt.launchUiStateObserver(this);
        RecycleBinViewModel viewModel1 = this.viewModel;
        if(viewModel1 != null) {
            viewModel1.loadItems();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(RecycleBinHeaderItem$ChangeSortingEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RecycleBinHeaderItem$Sorting sorting = event.sorting;
        // The new ordering must be in place before updateItems below, which sorts with it.
        this.ordering = sorting.getOrdering();
        RecycleBinHeaderItemModel header = this.headerItem;
        header.sorting = sorting;
        SwipeFastAdapter swipeFastAdapter = this.swipeFastAdapter;
        if(swipeFastAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
            throw null;
        }

        // Position 0 is the header because the header adapter comes first. For example, with 3
        // items the header is at 0 and the items at 1 to 3, so only the header rebinds to show the
        // new sorting.
        swipeFastAdapter.notifyAdapterItemRangeChanged(0, 1, null);
        // Re-sorts the last snapshot instead of reloading it; an empty snapshot just clears the
        // list again.
        this.updateItems(this.items);
        UsernameLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ResolveTask task = new ResolveTask(this, 3);
        ((RecyclerExtView)binding.primaryView).post(task);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(SyncFinishedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RecycleBinViewModel viewModel = this.viewModel;
        if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Reloads after a sync so that changes made elsewhere show up in the list.
        viewModel.loadItems();
    }
}
