package com.dalmetix.android.ui.secure_item;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.event.AddDifferentItemEvent;
import com.dalmetix.android.event.AddItemEvent;
import com.dalmetix.android.model.ItemType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseEvent;

/**
 * Asks which kind of item to add: a sheet listing the child types of a group (Passwords,
 * Personal info, ...). A type with children of its own opens a nested sheet; a leaf type closes
 * the sheet and is added through an AddItemEvent, which the host handles.
 */
public class ItemTypesFragment extends BottomSheetDialogFragment {
    private static final String TAG = "ItemTypesFragment";

    /** Posted by a row whose type has child types. */
    public static class ShowItemTypesEvent extends BaseEvent {
        public final ItemType itemType;

        public ShowItemTypesEvent(ItemType itemType) {
            super((Object) null);
            this.itemType = itemType;
        }
    }

    /**
     * A type without children needs no choice, so it is added directly.
     */
    public static void show(FragmentManager fragmentManager, ItemType itemType, Folder folder) {
        ItemType[] children = ItemType.getChildren(itemType);
        if (children == null || children.length == 0) {
            EventBus.getDefault().postSticky(new AddItemEvent(itemType, itemType, folder));
            return;
        }
        ItemTypesFragment fragment = new ItemTypesFragment();
        Bundle args = new Bundle();
        args.putSerializable("argItemType", itemType);
        args.putParcelable("argFolder", (Parcelable) folder);
        fragment.setArguments(args);
        fragment.show(fragmentManager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ItemType itemType = (ItemType) args.getSerializable("argItemType");
        Folder folder = (Folder) args.getParcelable("argFolder");
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new ItemTypesAdapter(itemType, folder));
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowItemTypesEvent event) {
        Folder folder = (Folder) requireArguments().getParcelable("argFolder");
        FragmentManager fragmentManager = getParentFragmentManager();
        dismiss();
        show(fragmentManager, event.itemType, folder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEvent(AddItemEvent event) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEvent(AddDifferentItemEvent event) {
        dismiss();
    }
}
