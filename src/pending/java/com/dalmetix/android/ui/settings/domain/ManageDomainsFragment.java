/*
 * Lists equivalent-domain rules from a DomainRepository, filtered by an EquivalentDomainsType that
 * may be null, and lets the user add, edit, delete and refresh them. Each repository call is
 * wrapped in a ResultSingle by a task method, chained onto DomainRepository.get() with flatMap,
 * run through SchedulerTransformer and kept with addDisposable. Completion callbacks then copy the
 * local items list, adjust it and hand it to setItems, which re-sorts it and pushes it to the
 * adapter. The adapter puts one header section ahead of the domain items, so item index i sits at
 * adapter position i + 1. Swipe hooks, the options dialog and event-bus events from the edit
 * dialog and the header all lead back to these same load, add, remove and save paths.
 */
package com.dalmetix.android.ui.settings.domain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.database.beans.EquivalentDomainsType;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.dialog.ChooseOptionsDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ContextCompletableObserver;
import unnamed.DomainRepository;
import unnamed.ResultFactory;
import unnamed.ContextListObserver;
import unnamed.FragmentRef;
import unnamed.BaseFragment2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ItemSection;
import unnamed.ProgressTransformer;
import unnamed.SchedulerTransformer;
import unnamed.FlexibleViewHolder;
import unnamed.ItemListUpdater;
import unnamed.ResultSingle;
import unnamed.ItemAdapter;

public class ManageDomainsFragment extends BaseFragment2 implements Toolbar.OnMenuItemClickListener {

    /**
     * Orders items by the natural order of their domain name; setItems applies it each time a list
     * is shown.
     */
    public static final Ordering<DomainItem> domainOrdering = Ordering.natural().onResultOf(
            item -> item.getDomains().getName()
    );
    @BindView(R.id.fr_domains_root)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.fr_domains_recycler_view)
    public RecyclerView recyclerView;
    /**
     * The only header item, shared by headerSection and the event handlers; its type is changed
     * with setType and redrawn with notifyItemChanged(0).
     */
    public final DomainHeaderItem sourceHeader = new DomainHeaderItem(null);
    public final ItemSection<DomainHeaderItem> headerSection = new ItemSection<>();
    public final ItemSection<DomainItem> itemSection = new ItemSection<>();
    /**
     * Last list passed to setItems, kept in sorted order; callbacks copy it before changing it so
     * the adapter's list is not edited in place.
     */
    public List<DomainItem> items = new ArrayList<>();
    /**
     * Type last asked for by showDomainsOfType, null on first load; the save handler reads it to
     * decide whether a new domain can join the shown list.
     */
    public EquivalentDomainsType currentType;
    public ItemAdapter adapter;
    /**
     * Item whose row content was tapped; onEvent(OnChooseOptionEvent) reads it to know which
     * domain the chosen option applies to.
     */
    public DomainItem selectedItem;

    public static ManageDomainsFragment newInstance() {
        return new ManageDomainsFragment();
    }

    @Override
    public void setupToolbar(@NonNull AppToolbar toolbar) {
        super.setupToolbar(toolbar);
        setToolbarTitle(R.string.DomainRules);
        if (isTwoPane()) {
            toolbar.hideNavigationIcon();
        } else {
            toolbar.showNavigationIcon();
        }
        toolbar.inflateMenu(R.menu.fragment_manage_domains);
        toolbar.setOnMenuItemClickListener(this);
    }

    /**
     * Exceptions from the query come back as an error result rather than being thrown, and a null
     * list becomes an empty result. Lists.transform returns a lazy view that maps each
     * EquivalentDomains to a DomainItem, so onResult copies it into an ArrayList before setItems
     * sorts it.
     */
    public static ResultSingle loadDomains(EquivalentDomainsType type, DomainRepository repository) throws Exception {
        try {
            List<EquivalentDomains> domains = repository.getDomains(type);
            return domains == null ? ResultFactory.empty() : ResultFactory.just(Lists.transform(domains, DomainItem::new));
        } catch (Exception e) {
            return ResultFactory.error(e);
        }
    }

    /**
     * Not static because updateDomains needs the fragment's context; any failure becomes an error
     * result.
     */
    private ResultSingle refreshData(DomainRepository repository) throws Exception {
        try {
            repository.updateDomains(getContext());
            return ResultFactory.empty();
        } catch (Exception e) {
            return ResultFactory.error(e);
        }
    }

    /**
     * Only DataException is turned into an error result; any other exception leaves the method
     * through its throws clause.
     */
    public static ResultSingle addDomainTask(EquivalentDomains domain, DomainRepository repository) throws Exception {
        try {
            repository.addDomain(domain);
            return ResultFactory.empty();
        } catch (DataException e) {
            return ResultFactory.error(e);
        }
    }

    /**
     * As in addDomainTask, only DataException is caught here.
     */
    public static ResultSingle deleteDomainTask(EquivalentDomains domain, DomainRepository repository) throws Exception {
        try {
            repository.deleteDomain(domain);
            return ResultFactory.empty();
        } catch (DataException e) {
            return ResultFactory.error(e);
        }
    }

    /**
     * No exception is caught, so a failing saveDomain ends the chain with whatever it throws.
     */
    public static ResultSingle saveDomains(EditDomainDialogFragment.DomainsChangedEvent event, DomainRepository repository) throws Exception {
        repository.saveDomain(event.getDomains());
        return ResultFactory.empty();
    }

    /**
     * Once the delete completes, the domain is dropped from a copy of items and a snackbar offers
     * Undo, which re-adds it through addDomain.
     */
    public final void removeDomain(final EquivalentDomains domain) {
        addDisposable(DomainRepository.get()
                .flatMap(t -> deleteDomainTask(domain, t))
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onCompleted() {
                        List<DomainItem> newItems = new ArrayList<>(items);
                        // Removes the first item equal to a fresh DomainItem for the domain; if
                        // none is equal the list is left as it was.
                        newItems.remove(new DomainItem(domain));
                        setItems((ArrayList<DomainItem>) newItems);
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.DomainRemoved, Snackbar.LENGTH_LONG);
                        snackbar.setAction(R.string.Undo, v -> restoreDomain(domain, v));
                        snackbar.show();
                    }

                    private void restoreDomain(EquivalentDomains domain, View view) {
                        addDomain(domain);
                    }
                }));
    }

    /**
     * The type is stored before loading starts, so a save that completes during the load already
     * sees it; a Loading progress indicator is shown while the query runs.
     */
    public void showDomainsOfType(@Nullable EquivalentDomainsType type) {
        currentType = type;
        addDisposable(DomainRepository.get()
                .flatMap(t -> loadDomains(type, t))
                .compose(new SchedulerTransformer<>())
                .compose(new ProgressTransformer<>(new FragmentRef(this), getString(R.string.Loading)))
                .subscribeWith(new ContextListObserver<List<DomainItem>>(getContext()) {
                    @Override
                    public void onResult(@NonNull List<DomainItem> domainItems) {
                        // The loaded list fully replaces the current items.
                        setItems(new ArrayList<>(domainItems));
                    }
                }));
    }

    public final void setupRecyclerView() {
        // The header section holds exactly one item and comes before itemSection, which is what
        // shifts every domain row down by one position.
        headerSection.set(new DomainHeaderItem[]{sourceHeader});
        adapter = ItemAdapter.with(Arrays.asList(headerSection, itemSection));
        // A tap on the row content remembers the item and opens the options dialog from
        // edit_domains_dialog; the choice returns through onEvent(OnChooseOptionEvent).
        adapter.addEventHook(new DomainItem.SwipeContentCallback() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<DomainItem> holder, @NonNull DomainItem item) {
                selectedItem = item;
                ChooseOptionsDialogFragment.show(getParentFragmentManager(), 0, R.array.edit_domains_dialog);
            }
        });
        adapter.addEventHook(new DomainItem.SwipeEditCallback() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<DomainItem> holder, @NonNull DomainItem item) {
                // Resets the swiped row's state before the edit dialog opens.
                adapter.resetItemState(position);
                EditDomainDialogFragment.show(getParentFragmentManager(), item.getDomains(), EditDomainDialogFragment.Mode.EDIT);
            }
        });
        adapter.addEventHook(new DomainItem.SwipeDeleteCallback() {
            @Override
            public void onClick(@NonNull View view, int position, @NonNull FlexibleViewHolder<DomainItem> holder, @NonNull DomainItem item) {
                // A swipe-delete removes the domain straight away, without the options dialog.
                removeDomain(item.getDomains());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Also used by the snackbar's Undo; on completion the domain is appended to a copy of items,
     * and setItems re-sorts it into place.
     */
    public final void addDomain(final EquivalentDomains domain) {
        addDisposable(DomainRepository.get()
                .flatMap(t -> addDomainTask(domain, t))
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onCompleted() {
                        List<DomainItem> newItems = new ArrayList<>(items);
                        newItems.add(new DomainItem(domain));
                        setItems((ArrayList<DomainItem>) newItems);
                    }
                }));
    }

    /**
     * Sorts the given list in place, so the caller's list is changed too, then clears swipe states
     * and replaces itemSection's contents. For example, names "b.com" and "a.com" end up with
     * "a.com" at adapter position 1 and "b.com" at 2. Needs adapter, so setupRecyclerView must run
     * first.
     */
    public final void setItems(ArrayList<DomainItem> items) {
        Collections.sort(items, domainOrdering);
        adapter.resetItemStates();
        ItemListUpdater.INSTANCE.set(itemSection, items);
        this.items = items;
    }

    @OnClick(R.id.fr_domains_button_new)
    public void onClickButtonNew() {
        // A null domain in ADD mode opens the dialog empty; its save returns through
        // onEvent(DomainsChangedEvent).
        EditDomainDialogFragment.show(getParentFragmentManager(), null, EditDomainDialogFragment.Mode.ADD);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the view fields are filled by the binding
        // class.
        return inflater.inflate(R.layout.fragment_domains, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseOptionsDialogFragment.OnChooseOptionEvent event) {
        // Option 0 opens the editor and option 1 deletes selectedItem; other values do nothing.
        switch (event.option) {
            case 0:
                EditDomainDialogFragment.show(getParentFragmentManager(), selectedItem.getDomains(), EditDomainDialogFragment.Mode.EDIT);
                break;
            case 1:
                removeDomain(selectedItem.getDomains());
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the update item is handled and consumed; every other menu item returns false.
        if (item.getItemId() == R.id.menu_update) {
            addDisposable(DomainRepository.get()
                    .flatMap(t -> refreshData(t))
                    .compose(new SchedulerTransformer<>())
                    .compose(new ProgressTransformer<>(new FragmentRef(this), getString(R.string.UpdatingData)))
                    .subscribeWith(new ContextCompletableObserver(getContext()) {
                        @Override
                        public void onCompleted() {
                            // After a refresh the list and header both switch to GLOBAL; position
                            // 0 is the header row.
                            showDomainsOfType(EquivalentDomainsType.GLOBAL);
                            sourceHeader.setType(EquivalentDomainsType.GLOBAL);
                            adapter.notifyItemChanged(0);
                        }
                    }));
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before showDomainsOfType, because its result goes through
        // setItems.
        setupRecyclerView();
        showDomainsOfType(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DomainHeaderItem.SourceSelectedEvent event) {
        // The header shows the picked type and the list reloads for it.
        sourceHeader.setType(event.getType());
        showDomainsOfType(event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditDomainDialogFragment.DomainsChangedEvent event) {
        addDisposable(DomainRepository.get()
                .flatMap(t -> saveDomains(event, t))
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onCompleted() {
                        DomainItem domainItem = new DomainItem(event.getDomains());
                        // Relies on DomainItem equality to find the saved domain in the shown
                        // list; -1 means it is not there.
                        int index = items.indexOf(domainItem);
                        if (index == -1) {
                            // When the list is unfiltered or already CUSTOM, the new domain is
                            // appended and re-sorted; otherwise the view switches to CUSTOM, where
                            // the saved domain is expected to appear after the reload.
                            if (currentType == null || currentType == EquivalentDomainsType.CUSTOM) {
                                List<DomainItem> newItems = new ArrayList<>(items);
                                newItems.add(domainItem);
                                setItems((ArrayList<DomainItem>) newItems);
                            } else {
                                // The reload that follows replaces items with the repository's
                                // CUSTOM list.
                                items.add(domainItem);
                                showDomainsOfType(EquivalentDomainsType.CUSTOM);
                                sourceHeader.setType(EquivalentDomainsType.CUSTOM);
                                adapter.notifyItemChanged(0);
                            }
                        } else {
                            // An existing item is replaced at the same index without re-sorting,
                            // so a row at index 2 is redrawn at adapter position 3.
                            items.set(index, domainItem);
                            // the header occupies the first adapter position
                            adapter.notifyItemChanged(index + 1);
                        }
                    }
                }));
    }
}
