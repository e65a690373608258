/*
 * Puts loaded list data into one of two screens after an async load finishes, choosing the screen
 * by the mode given to the constructor. Mode 0 fills the recipients screen and every other value
 * fills the share-items screen. Each branch hides the loading indicator, installs the items and
 * then either restores saved adapter state or sets up a fresh selection.
 */
package com.dalmetix.android.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.view.View;


import com.dalmetix.android.R;
import com.dalmetix.android.adapter.item.HeaderItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AsyncLoader;
import unnamed.LabeledEntity;
import unnamed.RecyclerAdapter;
import unnamed.ToolbarFragment;
import unnamed.ViewHolderBase2;

public final class ShareLoadCallback extends AsyncLoader {
    public final Bundle savedState;
    public final ToolbarFragment fragment;
    public final int mode;


    /**
     * savedState may be null. Null means a first load, while a non-null bundle switches both
     * branches to restoring adapter state.
     */
    public ShareLoadCallback(ToolbarFragment fragment, Context context, Bundle savedState, int mode) {
        super(context, 0);
        this.mode = mode;
        this.fragment = fragment;
        this.savedState = savedState;
    }


    @Override
    public final void onDataLoaded(Object data) {
        switch (mode) {
            // RecipientsEditFragment
            case 0:
                List items = (List) data;
                RecipientsEditFragment frag1 = (RecipientsEditFragment) fragment;
                // The recycler's empty view is removed and the progress view hidden before the
                // items are set.
                frag1.recyclerView.setEmptyView(null);
                frag1.progressView.setVisibility(View.GONE);
                frag1.itemsAdapter.setItems(items);
                if (savedState != null) {
                    RecyclerAdapter.restoreState(frag1.adapter, savedState);
                }
                break;

            // ShareItemsFragment
            default:
                List items_ = (List) data;
                // The header starts at a count of zero, for example "0 Items"; updateSelectedCount
                // at the end replaces it with the real count.
                String selectedCounted = "0 " + this.context.getString(R.string.Items);
                HeaderItem selectedCountItem = new HeaderItem(selectedCounted, true);
                ShareItemsFragment frag2 = (ShareItemsFragment) fragment;
                frag2.selectedCountItem = selectedCountItem;
                frag2.foldersRoot.setItems(Collections.singletonList(selectedCountItem));
                frag2.itemsRoot.setItems(items_);
                frag2.progressView.setVisibility(View.INVISIBLE);
                frag2.recyclerView.setEmptyView(frag2.emptyView);
                // Only a fresh load expands the folder titled NoFolder and records the initial
                // selection. The argSelectedIds array must be in the arguments, because a null
                // array makes Arrays.asList throw.
                if (savedState == null) {
                    String noFolder = frag2.getString(R.string.NoFolder);
                    for (Object entry : items_) {
                        LabeledEntity item = (LabeledEntity) entry;
                        if (noFolder.equals(item.getTitle())) {
                            frag2.expandableExtension.expand(frag2.adapter.getPosition(item), false);
                        }
                    }
                    HashSet<String> selectedIds = new HashSet<>(Arrays.asList(frag2.getSafeArguments().getStringArray("argSelectedIds")));
                    for (Object rootItem : items_) {
                        frag2.disableMatchingItems(selectedIds, (ViewHolderBase2) rootItem);
                    }
                    java.util.Set set = frag2.selectExtension.getSelections();
                    // The selections after disabling become the baseline that later changes are
                    // measured against.
                    frag2.selectedItemsState.setOriginal(set);
                } else {
                    RecyclerAdapter.restoreState(frag2.adapter, savedState);
                }
                frag2.updateSelectedCount();
                break;
        }
    }

}
