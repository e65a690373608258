/*
 * Shows the domain rules as a list made of one source header row followed by domain rows, with a
 * ManageDomainsViewModel behind it. onCreate gets the view-model factory and onCreateView inflates
 * the layout into binding. onViewCreated then builds the view model, joins the header and domain
 * adapters into swipeFastAdapter, attaches listeners, subscribes setViewData and calls loadItems.
 * EventBus handlers run on the main thread and turn option choices, source picks, edit-dialog
 * results and finished syncs into view-model calls, and the view model reports back through
 * setViewData. Each domain row is either an EquivalentDomainsItem (V5) or a DomainRuleItem (V6),
 * and that type picks the dialog or view-model method used.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.Ordering;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.database.beans.EquivalentDomainsType;
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.dialog.ChooseOptionsDialogFragment;
import com.dalmetix.android.v6.database.model.DomainRule;
import com.dalmetix.android.v6.ui.settings.domain.edit.EditDomainDialogFragmentV5;
import com.dalmetix.android.v6.ui.settings.domain.edit.EditDomainDialogFragmentV6;
import com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainHeaderItem$SourceSelectedEvent;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdapterComposer;
import unnamed.AppComponentHolder;
import unnamed.ClickDispatcher;
import unnamed.DomainClickListener;
import unnamed.DomainHeaderItem;
import unnamed.DomainItem;
import unnamed.DomainRuleItem;
import unnamed.DomainSwipeActionListener;
import unnamed.EquivalentDomainsItem;
import unnamed.FabHelper;
import unnamed.Intrinsics;
import unnamed.ItemListAdapter;
import unnamed.LoadingDialog;
import unnamed.DialogHelper2;
import unnamed.ManageDomainsUiState;
import unnamed.MultiTaskHandler;
import unnamed.RecyclerFragmentBinding;
import unnamed.SwipeFastAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToolbarFragment;

@StabilityInferred(parameters = 0)
public final class ManageDomainsFragment extends ToolbarFragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Set in onCreateView and set to null in onDestroyView, so it holds views only between those
     * two calls; the checkNotNull calls in onViewCreated depend on that order.
     */
    public RecyclerFragmentBinding binding;
    /**
     * Natural ordering of the key that MultiTaskHandler takes from each row; setViewData sorts
     * every incoming list with it before display.
     */
    public final Ordering domainOrdering;
    /**
     * Holds only sourceHeaderItem and is composed ahead of domainItems, which keeps the header at
     * adapter position 0.
     */
    public final ItemListAdapter headerItems;
    /**
     * Receives the sorted domain rows each time a state carries a list.
     */
    public final ItemListAdapter domainItems;
    /**
     * Built in onViewCreated; setSourceType and the listener setup throw if it is still unset.
     */
    public SwipeFastAdapter swipeFastAdapter;
    /**
     * One header instance for the fragment's lifetime; its sourceType mirrors the view model's
     * equivalentDomainsType and is changed only through setSourceType after construction.
     */
    public final DomainHeaderItem sourceHeaderItem;
    /**
     * Non-null exactly while a busy dialog opened by setViewData is up, which lets setViewData
     * tell whether it still has to show or dismiss one.
     */
    public LoadingDialog loadingDialog;
    /**
     * The row that the choose-options events act on; while it is null those events are ignored.
     */
    public DomainItem selectedItem;
    /**
     * Obtained in onCreate and read in onViewCreated, which throws if it was never set.
     */
    public ViewModelProvider.Factory modelFactory;
    /**
     * Created in onViewCreated, so every handler that uses it throws if it runs before the view
     * exists.
     */
    public ManageDomainsViewModel viewModel;
    
    public ManageDomainsFragment() {
        this.domainOrdering = Ordering.natural()
            .onResultOf((com.google.common.base.Function) new MultiTaskHandler(10));
        final DomainHeaderItem value = new DomainHeaderItem();
        // The header starts with no source type until setSourceType is first called.
        value.sourceType = null;
        this.sourceHeaderItem = value;
        this.headerItems = new ItemListAdapter();
        this.domainItems = new ItemListAdapter();
        new ArrayList<>();
    }
    
    @Override
    public void setupToolbar(final AppToolbar appToolbar) {
        Intrinsics.checkNotNullParameter(appToolbar, "toolbar");
        appToolbar.reset();
        this.setTitleRes(R.string.DomainRules);
        if (this.isModal()) {
            appToolbar.showCloseIcon();
        }
        else {
            appToolbar.showBackIcon();
        }
        appToolbar.inflateMenu(R.menu.fragment_manage_domains);
        appToolbar.setOnMenuItemClickListener(this);
    }
    
    /**
     * Writes the type to both the view model and the header, then redraws only row 0; it does not
     * reload the list, so each caller follows it with loadItems or a create or update call. It
     * needs viewModel and swipeFastAdapter, so it only works after onViewCreated.
     */
    public void setSourceType(final EquivalentDomainsType type) {
        final ManageDomainsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.equivalentDomainsType = type;
            final DomainHeaderItem sourceHeaderItem = this.sourceHeaderItem;
            sourceHeaderItem.sourceType = type;
            final SwipeFastAdapter swipeFastAdapter = this.swipeFastAdapter;
            if (swipeFastAdapter != null) {
                // The source header is always the first row
                swipeFastAdapter.notifyItemChanged(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        App app = App.instance;
        // Fetched here, before any view exists, because onViewCreated needs it to create the view
        // model.
        this.modelFactory = (ViewModelProvider.Factory) AppComponentHolder.getComponent().viewModelFactory.get();
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.viewCreated = true;
        final View inflate = layoutInflater.inflate(R.layout.fragment_domains, viewGroup, false);
        int missingId = R.id.fr_domains_button_new;
        final FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fr_domains_button_new);
        if (floatingActionButton != null) {
            missingId = R.id.fr_domains_recycler_view;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.fr_domains_recycler_view);
            if (recyclerView != null) {
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                this.binding = new RecyclerFragmentBinding(
                        coordinatorLayout,
                        floatingActionButton,
                        recyclerView,
                        coordinatorLayout);
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                return coordinatorLayout;
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps destroyed views from being reached; setViewData checks for
        // null before it shows a Snackbar.
        this.binding = null;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ChooseOptionsDialogFragment.OnChooseOptionEvent onChooseOptionEvent) {
        Intrinsics.checkNotNullParameter(onChooseOptionEvent, "event");
        final DomainItem selectedItem = this.selectedItem;
        if (selectedItem == null) {
            return;
        }
        // Option 0 edits the selected domain, option 1 deletes it
        final int option = onChooseOptionEvent.option;
        if (option != 0) {
            if (option != 1) {
                return;
            }
            if (selectedItem instanceof EquivalentDomainsItem) {
                final ManageDomainsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final EquivalentDomains domain = ((EquivalentDomainsItem) selectedItem).domain;
                    viewModel.deleteV5(domain);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            else {
                if (!(selectedItem instanceof DomainRuleItem)) {
                    throw new NoWhenBranchMatchedException();
                }
                final ManageDomainsViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    final DomainRule domain = ((DomainRuleItem) selectedItem).domain;
                    Intrinsics.checkNotNullParameter(domain, "domain");
                    viewModel2.deleteV6(domain);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
        else if (selectedItem instanceof EquivalentDomainsItem) {
            final FragmentManager parentFragmentManager = this.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
            final EquivalentDomainsItem equivalentDomainsItem2 = (EquivalentDomainsItem) selectedItem;
            final EditDomainDialogFragmentV5 editDomainDialogFragmentV5 = new EditDomainDialogFragmentV5();
            final Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_DOMAIN", equivalentDomainsItem2.domain);
            editDomainDialogFragmentV5.setArguments(bundle);
            editDomainDialogFragmentV5.show(parentFragmentManager, EditDomainDialogFragmentV5.class.getName());
        }
        else {
            if (!(selectedItem instanceof DomainRuleItem)) {
                throw new NoWhenBranchMatchedException();
            }
            final FragmentManager parentFragmentManager2 = this.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager2, "getParentFragmentManager(...)");
            final DomainRuleItem domainRuleItem2 = (DomainRuleItem) selectedItem;
            final EditDomainDialogFragmentV6 editDomainDialogFragmentV6 = new EditDomainDialogFragmentV6();
            final Bundle bundle2 = new Bundle();
            bundle2.putParcelable("ARG_DOMAIN", domainRuleItem2.domain);
            editDomainDialogFragmentV6.setArguments(bundle2);
            editDomainDialogFragmentV6.show(parentFragmentManager2, EditDomainDialogFragmentV6.class.getName());
        }
    }
    
    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.menu_update) {
            this.setSourceType(EquivalentDomainsType.GLOBAL);
            final ManageDomainsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                if (viewModel.isV6) {
                    final ManageDomainsViewModel viewModel2 = this.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.updateGlobalDomainsV6();
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                else {
                    final ManageDomainsViewModel viewModel3 = this.viewModel;
                    if (viewModel3 != null) {
                        final Context requireContext = this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        viewModel3.updateGlobalDomainsV5(requireContext);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return false;
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final ViewModelProvider.Factory modelFactory = this.modelFactory;
        if (modelFactory != null) {
            this.viewModel = new ViewModelProvider(this, modelFactory).get(ManageDomainsViewModel.class);
            final RecyclerFragmentBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            FabHelper.setupFab((FloatingActionButton) binding.emptyView);
            final RecyclerFragmentBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            FabHelper.setupRecyclerView((RecyclerView) binding2.recyclerView);
            this.headerItems.setItems(new DomainHeaderItem[] { this.sourceHeaderItem });
            // Header adapter first, then the domain adapter; setSourceType's notifyItemChanged(0)
            // depends on this order.
            this.swipeFastAdapter = AdapterComposer.compose(java.util.Arrays.<com.mikepenz.fastadapter.IAdapter<?>>asList(this.headerItems, this.domainItems));
            final RecyclerFragmentBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            final Context context = this.getContext();
            ((RecyclerView) binding3.recyclerView).setLayoutManager(new LinearLayoutManager(context));
            final RecyclerFragmentBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            final SwipeFastAdapter swipeFastAdapter = this.swipeFastAdapter;
            if (swipeFastAdapter != null) {
                ((RecyclerView) binding4.recyclerView).setAdapter(swipeFastAdapter);
                final RecyclerFragmentBinding binding5 = this.binding;
                Intrinsics.checkNotNull(binding5);
                final SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
                // Without change animations, notifyItemChanged redraws a row in place rather than
                // cross-fading it.
                itemAnimator.setSupportsChangeAnimations(false);
                ((RecyclerView) binding5.recyclerView).setItemAnimator(itemAnimator);
                final SwipeFastAdapter swipeFastAdapter2 = this.swipeFastAdapter;
                if (swipeFastAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
                    throw null;
                }
                // Three listeners are added, for row clicks, swipe actions and delete clicks, each
                // given this fragment to act through.
                swipeFastAdapter2.addListener(new DomainClickListener(this));
                final SwipeFastAdapter swipeFastAdapter3 = this.swipeFastAdapter;
                if (swipeFastAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
                    throw null;
                }
                swipeFastAdapter3.addListener(new DomainSwipeActionListener(this));
                final SwipeFastAdapter swipeFastAdapter4 = this.swipeFastAdapter;
                if (swipeFastAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
                    throw null;
                }
                swipeFastAdapter4.addListener(new DeleteDomainClickListener(this));
                final RecyclerFragmentBinding binding6 = this.binding;
                Intrinsics.checkNotNull(binding6);
                final ClickDispatcher clickDispatcher = new ClickDispatcher(this, 15);
                ((FloatingActionButton) binding6.emptyView).setOnClickListener(clickDispatcher);
                final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // Observes with the view lifecycle owner rather than the fragment, so state
                // updates are tied to this view and not to the fragment's longer life.
                viewModel.observe(viewLifecycleOwner, state -> {
                    setViewData(state);
                    return Unit.INSTANCE;
                });
                final ManageDomainsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadItems();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("modelFactory");
            throw null;
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DomainHeaderItem$SourceSelectedEvent sourceSelectedEvent) {
        Intrinsics.checkNotNullParameter(sourceSelectedEvent, "event");
        this.setSourceType(sourceSelectedEvent.source);
        final ManageDomainsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadItems();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EditDomainDialogFragmentV5.DomainsChangedEvent domainsChangedEvent) {
        Intrinsics.checkNotNullParameter(domainsChangedEvent, "event");
        if (domainsChangedEvent.isNew) {
            this.setSourceType(EquivalentDomainsType.CUSTOM);
        }
        final ManageDomainsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final EquivalentDomains domain = domainsChangedEvent.domain;
            viewModel.createOrUpdateDomainV5(domain);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EditDomainDialogFragmentV6.DomainsChangedEvent domainsChangedEvent) {
        Intrinsics.checkNotNullParameter(domainsChangedEvent, "event");
        final DomainRule domain = domainsChangedEvent.domain;
        if (domainsChangedEvent.isNew) {
            final ManageDomainsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(domain, "domain");
                viewModel.createDomainV6(domain);
                this.setSourceType(EquivalentDomainsType.CUSTOM);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        else {
            final ManageDomainsViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                Intrinsics.checkNotNullParameter(domain, "domain");
                viewModel2.updateDomainV6(domain);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SyncFinishedEvent syncFinishedEvent) {
        Intrinsics.checkNotNullParameter(syncFinishedEvent, "event");
        final ManageDomainsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadItems();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /** The state shown last, so an error or an undo offer is shown once, not on every emission. */
    private Throwable shownError;
    /**
     * Compared by reference in setViewData, like shownError.
     */
    private EquivalentDomains shownDeletedDomain;

    /** Shows the view model's state: the rows in domainOrdering's order, the busy dialog, a failure, the undo of a delete. */
    public final void setViewData(final ManageDomainsUiState state) {
        if (state.items != null) {
            // A new list: set's notices (rows changed in place, the tail removed) don't fit stable ids once a middle row goes.
            this.domainItems.setNewList(this.domainOrdering.sortedCopy(state.items), false);
        }
        if (state.updatingData) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this);
                this.loadingDialog.show();
            }
        } else if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        // Reference comparison: if the same Throwable comes again on a later emission, no second
        // dialog opens, but a new Throwable opens another one.
        if (state.error != null && state.error != this.shownError) {
            this.shownError = state.error;
            new DialogHelper2(this.getContext(), 2).showThrowableDialog(state.error, null);
        }
        // Skipped while the view is gone. The domain is not recorded in that case, so a later
        // state that still carries it can offer the undo once the view exists again.
        if (state.deletedDomain != null && state.deletedDomain != this.shownDeletedDomain && this.binding != null) {
            this.shownDeletedDomain = state.deletedDomain;
            // The Undo action gives the deleted domain to RestoreDomainClickListener together with
            // this fragment.
            Snackbar.make((View) this.binding.recyclerView, R.string.DomainRemoved, Snackbar.LENGTH_LONG)
                    .setAction(R.string.Undo, new RestoreDomainClickListener(this, state.deletedDomain))
                    .show();
        }
    }
}
