/*
 * Shows a profile's folders as an expandable list under one header row giving their total count.
 * onViewCreated builds a RecyclerAdapter over two adapters, header then items, and adds expansion,
 * click listeners and a divider. It shows the creation button only when the "argCreationAllowed"
 * argument allows, then calls loadData. onDataLoaded fills both adapters and expands every row.
 * The new button posts an AddItemEvent for a folder, and a FoldersRefreshEvent reloads the list.
 */
package com.dalmetix.android.ui.folder;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.AbstractAdapter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.event.AddItemEvent;
import com.dalmetix.android.event.FoldersRefreshEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.folder.item.FolderItem;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ElementFilterAdapter;
import unnamed.EventBus;
import unnamed.ExpandableItem;
import unnamed.FabHelper;
import unnamed.FolderItemSelectListener;
import unnamed.PasswordsView;
import unnamed.PreClickListener;
import unnamed.RecyclerAdapter;
import org.greenrobot.eventbus.Subscribe;

public class ChooseFolderFragment extends PasswordsView {

    @BindView(R.id.fr_fl_button_new)
    FloatingActionButton newButton;
    @BindView(R.id.fr_fl_progress)
    ProgressBar progressView;
    @BindView(R.id.fr_fl_empty)
    TextView emptyView;
    @BindView(R.id.fr_fl_recycler)
    RecyclerExtView recyclerView;

    public final ElementFilterAdapter headerAdapter = new ElementFilterAdapter();
    public RecyclerAdapter fastAdapter;
    public ExpandableExtension expandableExtension;
    public ElementFilterAdapter itemAdapter;

    /**
     * Counts the FolderItem nodes in a tree, the node itself included, by recursing over
     * sub-items. Other item types add nothing, but their children still count. Example: a
     * FolderItem with two FolderItem children, one holding a non-folder child, gives 1 + 1 + (1 +
     * 0) = 3.
     */
    public static int countItems(ExpandableItem folder) {
        int count = folder instanceof FolderItem ? 1 : 0;
        for (ExpandableItem sub : (List<ExpandableItem>) (List) folder.getSubItems()) {
            count += countItems(sub);
        }

        return count;
    }

    @Nullable
    @Override
    public final View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_folder_list, container, false);
    }

    /**
     * Being sticky, a refresh posted before this fragment registered still arrives. It is removed
     * before reloading so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FoldersRefreshEvent e) {
        EventBus.getDefault().removeStickyEvent(e);
        loadData();
    }

    @OnClick
    public void onClickButtonNew() {
        ItemType folder = ItemType.Folder;
        // The folder type fills both type arguments. ChooseFolderActivity takes this event at
        // priority 100 and opens FolderActivityPickerTheme.
        EventBus.getDefault().post(new AddItemEvent(folder, folder, null));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        FabHelper.setup(recyclerView);

        itemAdapter = new ElementFilterAdapter();
        List<IAdapter> adapters = Arrays.asList(headerAdapter, itemAdapter);
        fastAdapter = new RecyclerAdapter();
        if (adapters == null) {
            fastAdapter.adapters.add(new ElementFilterAdapter());
        } else {
            fastAdapter.adapters.addAll(adapters);
        }
        // Each adapter learns its owner and its position: order 0 for the header and 1 for the
        // items, so the header row sits above the folders.
        int size = fastAdapter.adapters.size();
        for (int i = 0; i < size; i++) {
            AbstractAdapter adapter = (AbstractAdapter) fastAdapter.adapters.get(i);
            adapter.setFastAdapter(fastAdapter);
            adapter.setOrder(i);
        }
        fastAdapter.refreshAdapters();

        expandableExtension = new ExpandableExtension(fastAdapter);
        fastAdapter.addExtension(expandableExtension);

        fastAdapter.preClickListener = new PreClickListener(0);

        fastAdapter.setOnClickListener(new FolderItemSelectListener(this, 0));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(),
                layoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_1dp);
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // While nothing is loaded, the progress bar acts as the empty view; onDataLoaded swaps in
        // the empty-state text.
        recyclerView.setEmptyView(progressView);
        recyclerView.setAdapter(fastAdapter);

        boolean shouldShowAllData = getSafeArguments().getBoolean("argCreationAllowed", true);
        // GONE rather than INVISIBLE, so the button takes no space when creating folders is not
        // allowed.
        newButton.setVisibility(shouldShowAllData ? View.VISIBLE : View.GONE);

        loadData();
    }

    @Override
    public final void onDataLoaded(List folders) {
        progressView.setVisibility(View.GONE);
        recyclerView.setEmptyView(emptyView);

        // An empty list gets no header, so only the empty-state text shows.
        if (folders.isEmpty()) {
            headerAdapter.setNewList(new ArrayList<>(), false);
        } else {
            int count = 0;
            for (ExpandableItem item : (List<ExpandableItem>) folders) {
                count += countItems(item);
            }
            // The total covers every nested FolderItem, for example "3 " followed by the folders
            // label.
            String allPasswords = count + " " + getString(R.string.SettingsFolders);
            headerAdapter.setNewList(Collections.singletonList(new HeaderItem(allPasswords, true)), false);
        }

        itemAdapter.setNewList(folders, false);
        // The item count is read again on each pass, so rows inserted by expanding an earlier row
        // are themselves reached and nested levels open too.
        for (int i = 0; i < fastAdapter.getItemCount(); i++) {
            expandableExtension.expand(i, false);
        }
    }
}
