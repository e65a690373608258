/*
 * Edits one emergency share passed in the fragment arguments: its waiting period, a resend of its
 * invitation and deletion of its batch, next to a list of the shared secure items. The share's
 * status decides which controls appear: the save button and an enabled period spinner for
 * APPROVING, APPROVED and WAITING, the resend button only for APPROVING and WAITING. Each
 * background action is an Rx chain composed with SchedulerTransformer, and the writes also with a
 * progress transformer; each chain is registered through addDisposable. Successful saves and
 * deletes post EmergencyChangedEvent instead of updating this screen, and setupItemsList must run
 * before showItems, which writes into the sections it creates.
 */
package com.dalmetix.android.ui.emergency;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.adapter.item.SecureItemRowItem;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.http.exception.ServerException;
import unnamed.ShareSyncManager;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.ui.share.model.SharedItems;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;
import unnamed.DeviceIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.BaseFragment2;
import unnamed.ChangeTracker;
import unnamed.ConfirmDialog;
import unnamed.ContextCompletableObserver;
import unnamed.ContextListObserver;
import unnamed.ContextResultObserver;
import unnamed.DialogBuilder;
import unnamed.ApiClient;
import unnamed.AppComponentHolder;
import unnamed.EventBusWrapper;
import unnamed.FragmentRef;
import unnamed.ItemAdapter;
import unnamed.ItemSection;
import unnamed.ProgressTransformer;
import unnamed.ResultFactory;
import unnamed.ResultSingle;
import unnamed.SchedulerTransformer;
import com.dalmetix.android.http.beans.ShareBatchPatchJson;
import unnamed.ShareTask;
import unnamed.MultiModeArrayAdapter;

/**
 * As a ChangeTracker, hasChanges reports only a difference between the stored and the selected
 * waiting period.
 */
public class EmergencyEditFragment extends BaseFragment2 implements ChangeTracker {

    @BindView(R.id.fr_emed_waiting_period)
    public Spinner waitingPeriodView;
    @BindView(R.id.fr_emed_button_resend)
    public Button resendButton;
    @BindView(R.id.fr_emed_button_save)
    public Button saveButton;
    @BindView(R.id.fr_emed_tabs)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.fr_emed_pager)
    public ViewPager viewPager;
    @BindView(R.id.fr_emed_items_recycler)
    public RecyclerView itemsRecyclerView;
    @BindView(R.id.fr_emed_full_account)
    public View fullAccountView;
    /**
     * Obtained in onCreate from the app component; every server call here goes through it.
     */
    public ApiClient presenter;
    /**
     * Header section shown above the items section in one RecyclerView, holding a single headline
     * row.
     */
    public ItemSection<HeaderItem> headerAdapter;
    public ItemSection itemsAdapter;

    /**
     * The share is stored as a Parcelable under keyShare, and getShare reads it back from the
     * arguments on every call instead of caching it in a field.
     */
    public static EmergencyEditFragment newInstance(Share share) {
        Bundle args = new Bundle();
        args.putParcelable("keyShare", share);
        EmergencyEditFragment fragment = new EmergencyEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from the anonymous observer in refreshItems, which passes the fragment in as the
     * first argument.
     */
    public static void onItemsLoaded(EmergencyEditFragment fr, List<SecureItem> items) {
        fr.showItems(items);
    }

    @Override
    public void setupToolbar(@NonNull AppToolbar toolbar) {
        super.setupToolbar(toolbar);
        Share share = getShare();
        setToolbarTitle(R.string.NavEmergency);

        ShareStatus status = share.getStatus();
        toolbar.inflateMenu(R.menu.fragment_emergency_edit);
        toolbar.setOnMenuItemClickListener(this::onDeleteMenuItem);

        // Shares that are approving, approved or waiting always get a back arrow; other shares get
        // one only in the two-pane layout and a close icon otherwise.
        if (status == ShareStatus.APPROVING || status == ShareStatus.APPROVED || status == ShareStatus.WAITING) {
            toolbar.showBackIcon();
        } else {
            if (isTwoPane()) {
                toolbar.showBackIcon();
            } else {
                toolbar.showCloseIcon();
            }
        }
    }

    /**
     * Consumes only the delete entry, returning false for any other menu item so it stays
     * unhandled here.
     */
    private boolean onDeleteMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            confirmDelete(getShare().getShareBatch());
            return true;
        }
        return false;
    }

    public final void confirmDelete(ShareBatch shareBatch) {
        // Deletion starts only from the confirm callback of the dialog.
        new ConfirmDialog(getContext()).show(() -> deleteBatch(shareBatch));
    }

    private void deleteBatch(ShareBatch shareBatch) {
        startDelete(shareBatch);
    }

    public final void startDelete(ShareBatch shareBatch) {
        // ignoreElement keeps only completion or failure of the deleteBatchTask result, and
        // EmergencyChangedEvent is posted only on completion.
        addDisposable(ShareTask.create()
                .flatMapCompletable(task -> deleteBatchTask(shareBatch, task).ignoreElement())
                .compose(new SchedulerTransformer<>())
                .compose(new ProgressTransformer<>(new FragmentRef(this), getText(R.string.SavingData)))
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onComplete() {
                        EventBusWrapper.getInstance().post(new EmergencyChangedEvent());
                    }
                })
        );
    }

    /**
     * The server delete comes first and the local removal second, so a failed server call leaves
     * the local batch untouched; either failure is returned as an error result rather than thrown.
     */
    private ResultSingle deleteBatchTask(ShareBatch shareBatch, ShareTask task) throws Exception {
        try {
            presenter.deleteShareBatch(shareBatch);
            task.removeShareBatch(shareBatch);
        } catch (Exception e) {
            return ResultFactory.error(e);
        }
        return ResultFactory.empty();
    }

    public final Share getShare() {
        return getSafeArguments().getParcelable("keyShare");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = AppComponentHolder.getComponent().apiProvider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emergency_edit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabPagerAdapter adapter = new TabPagerAdapter(viewPager);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setCustomTabView(R.layout.view_tab, R.id.vw_tb_text);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setCustomTabColorizer(new DeviceIdentifier(getContext()));
        slidingTabLayout.setViewPager(viewPager);
        updateWaitingPeriodView();
        setupItemsList();
        ShareStatus status = getShare().getStatus();
        // The same three statuses as the back-arrow case in setupToolbar decide whether saving is
        // offered.
        int visible = status == ShareStatus.APPROVING || status == ShareStatus.APPROVED || status == ShareStatus.WAITING ?
                View.VISIBLE : View.GONE;
        saveButton.setVisibility(visible);
    }

    /**
     * Rebuilds the spinner adapter on every call. A missing stored period falls back to
     * WaitingPeriod.DEFAULT, and the position selected is the period's ordinal, so the adapter's
     * entries must follow the enum's declaration order for getSelectedWaitingPeriod to read back
     * the same value.
     */
    public final void updateWaitingPeriodView() {
        MultiModeArrayAdapter adapter = new MultiModeArrayAdapter(getContext());
        waitingPeriodView.setAdapter(adapter);
        WaitingPeriod period = getShare().getShareBatch().getWaitingPeriod();
        if (period == null) {
            period = WaitingPeriod.DEFAULT;
        }
        // Passing false selects the position without animation.
        waitingPeriodView.setSelection(period.ordinal(), false);
        ShareStatus status = getShare().getStatus();
        // The resend button needs APPROVING or WAITING, while the spinner also stays editable for
        // APPROVED.
        int visible = status == ShareStatus.APPROVING || status == ShareStatus.WAITING ? View.VISIBLE : View.GONE;
        resendButton.setVisibility(visible);
        waitingPeriodView.setEnabled(status == ShareStatus.APPROVING || status == ShareStatus.APPROVED || status == ShareStatus.WAITING);
    }

    public final void setupItemsList() {
        headerAdapter = new ItemSection<>();
        itemsAdapter = new ItemSection<>();

        // Header section first, so the headline row sits above the item rows.
        ItemAdapter sections = ItemAdapter.fromSections(Arrays.asList(headerAdapter, itemsAdapter));
        itemsRecyclerView.setAdapter(sections);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshItems();
    }

    public final void refreshItems() {
        // A batch that shares the full account shows fullAccountView in place of the list and
        // fetches nothing; otherwise the items are loaded in the background and handed to
        // showItems.
        if (getShare().getShareBatch().getShareItems() == SharedItems.FULL) {
            itemsRecyclerView.setVisibility(View.GONE);
            fullAccountView.setVisibility(View.VISIBLE);
        } else {
            fullAccountView.setVisibility(View.GONE);
            addDisposable(ShareTask.create()
                    .flatMap(this::fetchSecureItems)
                    .compose(new SchedulerTransformer<>())
                    .subscribeWith(new ContextListObserver<List<SecureItem>>(getContext()) {
                        @Override
                        public void onResult(@NonNull List<SecureItem> items) {
                            onItemsLoaded(EmergencyEditFragment.this, items);
                        }
                    })
            );
        }
    }

    /**
     * Only DataException becomes an error result; any other exception from getSecureItems leaves
     * this method through its throws clause.
     */
    private ResultSingle<List<SecureItem>> fetchSecureItems(ShareTask task) throws Exception {
        try {
            return ResultFactory.just(task.getSecureItems(getShare().getShareBatch()));
        } catch (DataException e) {
            return ResultFactory.error(e);
        }
    }

    @Override
    public boolean hasChanges() {
        // Identity comparison is enough for enum constants; a stored null counts as different from
        // any selected value.
        return getShare().getShareBatch().getWaitingPeriod() != getSelectedWaitingPeriod();
    }

    @OnClick(R.id.fr_emed_button_save)
    public void onClickButtonSave() {
        saveChanges();
    }

    @OnClick(R.id.fr_emed_button_resend)
    public void onClickButtonResend() {
        // Only the positive button leads to a resend, through onResendConfirmed.
        new DialogBuilder(requireContext())
                .setTitle(R.string.ResendInvitationHeadline)
                .setMessage(R.string.ResendInvitationBody)
                .setPositiveButton(R.string.Send, this::onResendConfirmed)
                .setNegativeButton(R.string.Cancel, null)
                .show();
    }

    private void onResendConfirmed(DialogInterface dialog, int which) {
        resendInvitation(getShare());
    }

    public final void saveChanges() {
        // With nothing to save the change event is still posted, so listeners react the same way
        // as after a successful save.
        if (!hasChanges()) {
            EventBusWrapper.getInstance().post(new EmergencyChangedEvent());
        } else {
            addDisposable(ShareTask.create()
                    .flatMapCompletable(task -> saveWaitingPeriod(task).ignoreElement())
                    .compose(new SchedulerTransformer<>())
                    .compose(new ProgressTransformer<>(new FragmentRef(this), getText(R.string.SavingData)))
                    .subscribeWith(new ContextCompletableObserver(getContext()) {
                        @Override
                        public void onComplete() {
                            EventBusWrapper.getInstance().post(new EmergencyChangedEvent());
                        }
                    })
            );
        }
    }

    /**
     * sendShareUpdate runs on every call that reaches the inner try, while the server patch and
     * the local save of the batch run only when a change was built. For example a stored null
     * period and a selected DEFAULT differ, so a patch carrying DEFAULT and the batch's uuid is
     * built and sent.
     */
    private ResultSingle saveWaitingPeriod(ShareTask task) throws Exception {
        try {
            Share share = getShare();
            WaitingPeriod updatedPeriod = getSelectedWaitingPeriod();
            ShareBatch shareBatch = share.getShareBatch();
            // Stays null when the selected period equals the stored one, which skips the patch and
            // the local save below.
            ShareBatchPatchJson change = null;
            WaitingPeriod previousPeriod = shareBatch.getWaitingPeriod();

            if (updatedPeriod != shareBatch.getWaitingPeriod()) {
                change = new ShareBatchPatchJson();
                change.setUuid(shareBatch.getUuid());
                change.setWaitingPeriod(updatedPeriod);

                // The batch from the arguments is changed before the calls below. If one of them
                // throws, the previous period is restored, so hasChanges still reports the change.
                shareBatch.setWaitingPeriod(updatedPeriod);
                shareBatch.setLastModifiedDate(org.joda.time.DateTime.now());
            }

            try {
                new ShareSyncManager().sendShareUpdate(share);

                if (change != null) {
                    presenter.patchShareBatchJson(change);
                    task.saveShareBatch(shareBatch);
                }
            } catch (Exception e) {
                shareBatch.setWaitingPeriod(previousPeriod);
                // Rethrown to the outer catch, which returns it as an error result.
                throw e;
            }
        } catch (Exception e) {
            return ResultFactory.error(e);
        }
        return ResultFactory.empty();
    }

    public final void resendInvitation(Share share) {
        // defer postpones sendInvitation until the chain is subscribed, so the server call is made
        // inside the composed chain and not when resendInvitation is called.
        addDisposable(ResultFactory.defer(() -> sendInvitation(share))
                .compose(new SchedulerTransformer<>())
                .compose(new ProgressTransformer<>(new FragmentRef(this), getText(R.string.SavingData)))
                .subscribeWith(new ContextResultObserver(getContext())));
    }

    private ResultSingle<Object> sendInvitation(Share share) throws Exception {
        try {
            presenter.resendShare(share);
        } catch (Exception e) {
            return ResultFactory.error(e);
        }
        return ResultFactory.empty();
    }

    public final WaitingPeriod getSelectedWaitingPeriod() {
        // The cast requires the spinner adapter to hold WaitingPeriod values; with no selection
        // the result is null.
        return (WaitingPeriod) waitingPeriodView.getSelectedItem();
    }

    public final void showItems(List<SecureItem> items) {
        // Each item becomes a row with false as its second argument, and the headline counts the
        // rows: three items give "3", a space and the Items string.
        List<SecureItemRowItem> rowItems = Lists.newArrayListWithExpectedSize(items.size());
        for (SecureItem item : items) {
            rowItems.add(new SecureItemRowItem(item, false));
        }

        String headline = rowItems.size() + " " + requireContext().getString(R.string.Items);
        // Both sections are replaced on every call, so a reload shows only the latest list.
        headerAdapter.setItems(Collections.singletonList(new HeaderItem(headline, true)));
        itemsAdapter.setItems(rowItems);
    }

    public static class TabPagerAdapter extends PagerAdapter {
        /**
         * Filled once by the constructor, which must run before setAdapter while the pager still
         * holds its layout children.
         */
        public final List<View> views = new ArrayList<>();

        // Moves the pager's inflated child views into this adapter as its pages
        public TabPagerAdapter(ViewPager viewPager) {
            // Always takes index 0 because each removal shifts the remaining children down; the
            // loop ends once the pager has no children left.
            while (true) {
                if (viewPager.getChildCount() <= 0) {
                    return;
                }
                views.add(viewPager.getChildAt(0));
                viewPager.removeViewAt(0);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are only detached; views keeps them, so a later instantiateItem can add the
            // same view again.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each page's tag serves as its tab title, and a page without a tag gets an empty
            // title.
            String title = (String) views.get(position).getTag();
            return title == null ? "" : title;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = views.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison suffices.
            return object == view;
        }
    }
}
