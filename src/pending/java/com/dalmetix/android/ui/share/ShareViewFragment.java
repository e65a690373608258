/*
 * Lists the secure items of one ShareBatch passed in the arguments and lets the user delete that
 * batch. Loading runs the database lookup through an Rx chain and hands the rows to applyItems,
 * which fills a header section with the count and a section of item rows; the progress bar is the
 * recycler's empty view until then. Deleting asks for confirmation, then deletes remotely through
 * ApiClient and removes the items and batch locally, posting an emergency or share changed event
 * on success. A sticky SecureItemsRefreshEvent triggers a reload and is consumed.
 */
package com.dalmetix.android.ui.share;

import com.mikepenz.fastadapter.IAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.adapter.item.SecureItemRowItem;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function4;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.BaseFragment2;
import unnamed.ContextListObserver;
import unnamed.EventBusWrapper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FlexibleViewHolder;
import unnamed.FragmentRef;
import unnamed.ItemSection;
import unnamed.ListItem;
import unnamed.ProgressTransformer;
import unnamed.ResultFactory;
import unnamed.ResultSingle;
import unnamed.SchedulerTransformer;
import unnamed.ShareBatchHelper;
import unnamed.SecureDatabaseHelper;
import unnamed.ApiClient;

public class ShareViewFragment extends BaseFragment2 implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.fr_rc_progress)
    public ProgressBar progressView;

    @BindView(R.id.fr_rc_recycler)
    public RecyclerExtView recyclerView;

    @BindView(R.id.fr_rc_empty)
    public View emptyView;

    /**
     * Row section, placed after headerAdapter in the combined adapter so the count header appears
     * above the items.
     */
    public final ItemSection itemsAdapter = new ItemSection<>();

    /**
     * Holds at most one HeaderItem, which applyItems fills only when there are rows.
     */
    public final ItemSection<HeaderItem> headerAdapter = new ItemSection<>();

    public ApiClient shareController;

    /**
     * Both sections are cleared before checking the list, so reloading with an empty list also
     * removes earlier rows and header. Swapping the empty view from the progress bar to emptyView
     * happens on every result.
     */
    public final void applyItems(List<ListItem> items) {
        progressView.setVisibility(View.INVISIBLE);
        recyclerView.setEmptyView(emptyView);
        headerAdapter.clear();
        itemsAdapter.clear();

        if (items.size() == 0) { // to display empty message
            return;
        }

        // The header shows the count followed by the localized word, for example 4 rows give "4 "
        // plus the Items string.
        String itemsNumber = items.size() + " " + getString(R.string.Items);

        // headers
        headerAdapter.setItems(Collections.singletonList((new HeaderItem(itemsNumber, true))), false);

        // rows
        itemsAdapter.setItems(items, false);
    }

    public static ListItem toRowItem(SecureItem item) {
        return new SecureItemRowItem(item, false);
    }

    /**
     * Any failure during lookup, including reading the batch, is returned as an error result
     * rather than thrown.
     */
    private ResultSingle<List<ListItem>> loadItems(SecureDatabaseHelper application) throws Exception {
        try {
            ShareBatch shareBatch = getShareBatch();

            ShareBatchHelper helper = new ShareBatchHelper(application);
            List<SecureItem> items = helper.getSecureItems(shareBatch);
            // Guava's Lists.transform returns a lazy view, so toRowItem runs again on each access
            // and builds a new row object each time.
            List<ListItem> rowItems = Lists.transform(items, ShareViewFragment::toRowItem);

            return ResultFactory.just(rowItems);
        } catch (Exception exception) {
            return ResultFactory.error(exception);
        }
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteShareBatch();
    }

    public static ShareViewFragment newInstance(ShareBatch item) {
        Bundle args = new Bundle();
        args.putParcelable("keyShareBatch", item);
        ShareViewFragment fragment = new ShareViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A nested fragment only gets back navigation; the batch-based title and the delete-item
     * hiding apply only when it is not nested.
     */
    @Override
    public void setupToolbar(@NonNull AppToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.inflateMenu(R.menu.fragment_share_edit);
        toolbar.setOnMenuItemClickListener(this);
        if (isNested()) {
            toolbar.setupBackNavigation();
        } else {
            ShareBatch item = getShareBatch();
            // Emergency batches use the fixed emergency title instead of the batch's own name.
            if (item.isEmergency()) {
                setToolbarTitle(R.string.NavEmergency);
            } else {
                setToolbarTitleText(item.getName());
            }

            // Read-only batches hide the delete action. A missing menu item is tolerated.
            if (item.isReadOnly()) {
                MenuItem menuItem = toolbar.getMenu().findItem(R.id.menu_delete);
                if (menuItem != null) {
                    menuItem.setVisible(false);
                }
            }

            toolbar.setupDefaultNavigation();
        }
    }

    /**
     * Only rows of the content type open an item: it is posted as a sticky SecureItemViewEvent and
     * true marks the click handled. Header rows and other types return false.
     */
    public static Boolean onItemClicked(View view, IAdapter holder, ListItem rawItem, Integer position) {
        if (rawItem.getType() == R.id.it_sirw_content) {
            SecureItem item = ((SecureItemRowItem) rawItem).getItem();
            EventBusWrapper.getDefault().postSticky(new SecureItemViewEvent(item));
            return true;
        }

        return false;
    }

    /**
     * Each call adds a new subscription. The observer's success path replaces both sections
     * through applyItems.
     */
    public final void refreshItems() {
        addSubscription(SecureDatabaseHelper.observeInstance()
                .flatMap(ShareViewFragment.this::loadItems)
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ContextListObserver<List<ListItem>>(getContext()) {
                    @Override
                    public void onSuccess(@NonNull List<ListItem> rowItems) {
                        applyItems(rowItems);
                    }
                }));
    }

    /**
     * Reads from the arguments on each call, so every caller sees the same parcelled batch. It is
     * null if the fragment was not created through newInstance.
     */
    public final ShareBatch getShareBatch() {
        return getSafeArguments().getParcelable("keyShareBatch");
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false without a context, so no dialog is shown. Otherwise deletion waits for the
        // positive button; Cancel passes no listener.
        if (item.getItemId() == R.id.menu_delete) {
            if (getContext() == null) return false;

            new AlertDialogBuilder(requireContext())
                    .setTitle(R.string.DeleteSecureItemHeader)
                    .setMessage(R.string.DeleteSecureItemBody)
                    .setPositiveButton(R.string.Delete, (dialog, which) -> ShareViewFragment.this.onDeleteConfirmed(dialog, which))
                    .setNegativeButton(R.string.Cancel, null)
                    .show();
            return true;
        } else {
            return false;
        }
    }

	/**
	 * The batch is read outside the try, so a failure there is thrown rather than returned. The
	 * remote delete comes first: if it throws, the local items and batch are not removed. Items
	 * are removed before the batch itself.
	 */
	private ResultSingle<Boolean> processBatch(ShareBatchHelper processor) throws Exception {
        ShareBatch shareBatch = getShareBatch();
		try {
            shareController.deleteShareBatch(shareBatch);
            processor.removeItems(shareBatch);
            processor.removeBatch(shareBatch);
		} catch (Exception exception) {
			return ResultFactory.error(exception);
		}

		boolean isEmergency = shareBatch.isEmergency();
		return ResultFactory.just(isEmergency);
	}

	/**
	 * Progress is shown with the SavingData text while the delete runs. The Boolean result selects
	 * which changed event is posted.
	 */
	public final void deleteShareBatch() {
        addSubscription(ShareBatchHelper.observe()
                .flatMap(p -> this.processBatch(p))
                .compose(new SchedulerTransformer<>())
                .compose(new ProgressTransformer<>(new FragmentRef(this), getText(R.string.SavingData)))
                .subscribeWith(new ContextListObserver<Boolean>(getContext()) {
                    @Override
                    public void onSuccess(@NonNull Boolean isEmergency) {
                        if (isEmergency) {
                            EventBusWrapper.getDefault().post(new EmergencyChangedEvent());
                        } else {
                            EventBusWrapper.getDefault().post(new ShareChangedEvent());
                        }
                    }
                }));
	}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    /**
     * The sticky event is removed first so it is not delivered again when this subscriber or
     * another one registers later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SecureItemsRefreshEvent event) {
        // remove sticky event
        EventBusWrapper.getDefault().removeStickyEvent(event);
        refreshItems();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The two sections are combined header-first into one adapter, and clicks are routed to
        // onItemClicked.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        FlexibleViewHolder adapter = FlexibleViewHolder.of(Arrays.asList(new IAdapter[]{headerAdapter, itemsAdapter}));
        adapter.setOnClickListener((Function4<View, IAdapter, ListItem, Integer, Boolean>) (view1, holder, rowItem, position) -> onItemClicked(view1, holder, rowItem, position));

        recyclerView.setAdapter(adapter);
        // The progress bar serves as the empty view until the first result arrives, and applyItems
        // then replaces it with emptyView.
        recyclerView.setEmptyView(progressView);

        refreshItems();
    }
}
