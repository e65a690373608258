/*
 * Shows the folder tree as an expandable list, with a header line giving the total folder count
 * and a button to add a folder. onViewCreated binds the views and builds one RecyclerAdapter over
 * two sub-adapters, header first and folders second. It adds an expandable extension and
 * listeners, then starts loadItems. Results come back through onItemsLoaded, which fills both
 * sub-adapters and expands the rows. A sticky FoldersRefreshEvent reloads the list. The progress
 * bar is the list's empty view until the first result, after which the empty text takes its place.
 */
package com.dalmetix.android.ui.folder;

import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.AbstractAdapter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.event.AddItemEvent;
import com.dalmetix.android.event.FoldersRefreshEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.folder.item.FolderItem;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ElementFilterAdapter;
import unnamed.FabHelper;
import unnamed.FolderItemSelectListener;
import unnamed.ManageFoldersItemCallback;
import unnamed.ManageFoldersItemHook;
import unnamed.PasswordsView;
import unnamed.PreClickHandler;
import unnamed.RecyclerAdapter;
import unnamed.ExpandableItem;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManageFoldersFragment extends PasswordsView {

    @BindView(R.id.fr_fl_button_new)
    FloatingActionButton newButton;

    @BindView(R.id.fr_fl_progress)
    ProgressBar progressView;

    @BindView(R.id.fr_fl_recycler)
    RecyclerExtView recyclerView;

    @BindView(R.id.fr_fl_empty)
    TextView emptyView;

    /**
     * Created anew in every onViewCreated, so it is null before the view exists; it holds the
     * folder tree items.
     */
    public ElementFilterAdapter itemAdapter;

    /**
     * Created once in the constructor, so the same instance is reused when the view is rebuilt; it
     * holds either no item or one header.
     */
    public final ElementFilterAdapter headerAdapter;

    public RecyclerAdapter fastAdapter;

    public ExpandableExtension expandableAdapter;

    public ManageFoldersFragment() {
        this.headerAdapter = new ElementFilterAdapter();
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        setTitleRes(R.string.ManageFolders);
        toolbar.showBackIcon();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folder_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        FabHelper.adjustButton(newButton);
        FabHelper.adjustList(recyclerView);

        itemAdapter = new ElementFilterAdapter();

        // The order of this list sets the row order: the header adapter comes first, so its row
        // appears above the folders.
        List<IAdapter> adapters = Arrays.asList(headerAdapter, itemAdapter);
        this.fastAdapter = new RecyclerAdapter();
        ArrayList items = fastAdapter.adapters;
        if (adapters == null) {
            ElementFilterAdapter adapter;
            adapter = new ElementFilterAdapter();
            items.add(adapter);
        } else {
            items.addAll(adapters);
        }
        int num = items.size();

        // Each sub-adapter is attached to fastAdapter and given its index as its order, e.g.
        // headerAdapter gets 0 and itemAdapter gets 1.
        for (int i = 0; i < num; i++) {
            IAdapter adapter = (IAdapter) items.get(i);
            AbstractAdapter item = (AbstractAdapter) adapter;
            item.setFastAdapter(fastAdapter);

            item.setOrder(i);
        }
        // Called once, after every sub-adapter is attached and ordered.
        fastAdapter.refreshAdapters();

        this.expandableAdapter = new ExpandableExtension(fastAdapter);
        fastAdapter.addExtension(expandableAdapter);

        fastAdapter.preClickListener = new PreClickHandler(1);

        fastAdapter.addListener(new FolderItemSelectListener(this, 1));
        fastAdapter.addListener(new ManageFoldersItemCallback(this));
        fastAdapter.addListener(new ManageFoldersItemHook(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), layoutManager.getOrientation());
        Drawable mDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_1dp);
        // getDrawable can return null; in that case the decoration keeps its default divider.
        if (mDivider != null) {
            divider.setDrawable(mDivider);
        }
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(layoutManager);
        // While loading, the progress bar acts as the empty view; onItemsLoaded swaps in
        // emptyView.
        recyclerView.setEmptyView(progressView);
        recyclerView.setAdapter(fastAdapter);

        // loadItems is inherited; the list is filled later, when onItemsLoaded is called.
        loadItems();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FoldersRefreshEvent event) {
        // Removing the sticky event keeps it from being delivered again on the next registration.
        // Because the subscription is sticky, a refresh posted while this fragment was not
        // subscribed still triggers one reload.
        EventBus.getDefault().removeStickyEvent(event);
        loadItems();
    }

    @OnClick
    public void onClickButtonNew() {
        ItemType type = ItemType.Folder;
        // The same ItemType is passed as the first two arguments, with null as the third.
        EventBus.getDefault().post(new AddItemEvent(type, type, null));
    }

    @Override
    public final void onItemsLoaded(List folders) {
        progressView.setVisibility(View.GONE);
        recyclerView.setEmptyView(emptyView);

        // With no folders, the header is cleared instead of showing "0", and the recycler falls
        // back to emptyView.
        if (folders.isEmpty()) {
            headerAdapter.setItems(new ArrayList<>(), false);
        } else {
            // Counts nested folders too: e.g. two top-level folders, one of which has a single
            // subfolder, gives 1 + (1 + 1) = 3.
            int numFolders = 0;
            for (ExpandableItem folderTreeItem : (List<ExpandableItem>) folders) {
                numFolders += countItems(folderTreeItem);
            }
            String headerText = numFolders + " " + this.getString(R.string.SettingsFolders);
            headerAdapter.setItems(Collections.singletonList(new HeaderItem(headerText, true)), false);
        }
        itemAdapter.setItems(folders, false);
        // getItemCount is read again on every pass, so rows inserted by an expand are visited as
        // well, which expands deeper levels too.
        for (int position = 0; position < fastAdapter.getItemCount(); position += 1) {
            expandableAdapter.expand(position, false);
        }
    }

    // Counts the folder items in this subtree, the given item included.
    public static int countItems(ExpandableItem folderTreeItem) {
        // A node that is not a FolderItem adds 0 but its children are still walked, e.g. a
        // non-folder node with two folder children yields 2.
        int count = folderTreeItem instanceof FolderItem ? 1 : 0;
        for (ExpandableItem child : (List<ExpandableItem>) (List) folderTreeItem.getSubItems()) {
            count += countItems(child);
        }
        return count;
    }
}
