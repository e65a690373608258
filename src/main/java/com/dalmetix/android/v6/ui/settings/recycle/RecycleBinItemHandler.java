/*
 * Per-row click handler for the recycle bin list: action 0 works with a row's restore button and
 * restores the clicked item, any other action works with the delete button and deletes it. a picks
 * the button from the holder, b does nothing, and c forwards the clicked RecycleBinItemModel to
 * the fragment's RecycleBinViewModel. Two instances, one per action, can share one fragment; both
 * read fragment.viewModel at click time, not at construction.
 */
package com.dalmetix.android.v6.ui.settings.recycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinItem$ViewHolder;
import com.mikepenz.fastadapter.FastAdapter;

import unnamed.Intrinsics;
import unnamed.RecycleBinItemModel;
import unnamed.t60;
import unnamed.vv1;

public final class RecycleBinItemHandler extends t60 {
    /**
     * 0 selects restore; every other value selects delete, in a, b and c alike.
     */
    public final int action;
    public final RecycleBinFragment fragment;

    public RecycleBinItemHandler(RecycleBinFragment recycleBinFragment, int i) {
        this.action = i;
        this.fragment = recycleBinFragment;
    }

    @Override
    public final View a(RecyclerView.ViewHolder viewHolder) {
        switch (this.action) {
            case 0:
                // Holders of any other type get null; a RecycleBinItem$ViewHolder whose btRestore
                // is still null ends in an exception instead.
                if (viewHolder instanceof RecycleBinItem$ViewHolder) {
                    View view = ((RecycleBinItem$ViewHolder) viewHolder).btRestore;
                    if (view != null) {
                        return view;
                    }
                    Intrinsics.e0("btRestore");
                    throw null;
                }
                return null;
            default:
                if (viewHolder instanceof RecycleBinItem$ViewHolder) {
                    View view2 = ((RecycleBinItem$ViewHolder) viewHolder).btDelete;
                    if (view2 != null) {
                        return view2;
                    }
                    Intrinsics.e0("btDelete");
                    throw null;
                }
                return null;
        }
    }

    @Override
    public final void b(RecyclerView.ViewHolder viewHolder) {
        // Both branches return without work for every holder type.
        switch (this.action) {
            case 0:
                if (viewHolder instanceof RecycleBinItem$ViewHolder) {
                    return;
                }
                return;
            default:
                if (viewHolder instanceof RecycleBinItem$ViewHolder) {
                    return;
                }
                return;
        }
    }

    /**
     * item is cast to RecycleBinItemModel. Any other item type throws
     * ClassCastException.
     */
    @Override
    public final void c(View view, int i, FastAdapter adapter, vv1 item) {
        // viewModel is read on each click, so a model set after this handler was made is still
        // used; a null one ends in an exception after the v check.
        switch (this.action) {
            case 0:
                Intrinsics.o(view, "v");
                RecycleBinItemModel listItem = (RecycleBinItemModel) item;
                RecycleBinViewModel recycleBinViewModel = this.fragment.viewModel;
                if (recycleBinViewModel != null) {
                    recycleBinViewModel.restoreItem(listItem);
                    return;
                }
                Intrinsics.e0("viewModel");
                throw null;
            default:
                Intrinsics.o(view, "v");
                RecycleBinItemModel listItem2 = (RecycleBinItemModel) item;
                RecycleBinViewModel recycleBinViewModel2 = this.fragment.viewModel;
                if (recycleBinViewModel2 != null) {
                    recycleBinViewModel2.deleteItem(listItem2);
                    return;
                }
                Intrinsics.e0("viewModel");
                throw null;
        }
    }
}
