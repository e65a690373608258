/*
 * Lists the child types of one parent type as rows, each showing an icon and a name. The child
 * array is fetched once in the constructor and never changed, so the row count and positions stay
 * fixed. Every inflated row gets a listener, and each bind sets the row's tag to its type.
 */
package com.dalmetix.android.ui.secure_item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.widget.itemiconview.ItemTypeIconView;

import unnamed.ClickDispatcher;

/**
 * The rows of ItemTypesFragment: the child types of one parent type. Each row is tagged with its
 * type; ClickDispatcher (kind 13) turns a tap into an add, a nested list or "add a different
 * item".
 */
public final class ItemTypesAdapter extends RecyclerView.Adapter<ItemTypesAdapter.ViewHolder> {
    public final ItemType parentType;
    public final Folder folder;
    private final ItemType[] types;

    public ItemTypesAdapter(ItemType parentType, Folder folder) {
        this.parentType = parentType;
        this.folder = folder;
        ItemType[] children = ItemType.getChildren(parentType);
        // A null child list becomes an empty array, so getItemCount returns zero and no row is
        // bound, instead of failing on null.
        this.types = children == null ? new ItemType[0] : children;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_type, parent, false);
        // The listener is set once per inflated view and is given only the adapter, so the row's
        // type travels in the tag, which each bind overwrites when a view is recycled.
        view.setOnClickListener(new ClickDispatcher(this, 13));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemType type = types[position];
        holder.itemView.setTag(type);
        holder.iconView.setItemType(type, null);
        holder.nameView.setText(type.getNameId());
    }

    @Override
    public int getItemCount() {
        return types.length;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTypeIconView iconView;
        final TextView nameView;

        ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.row_it_icon);
            nameView = view.findViewById(R.id.row_it_name);
        }
    }
}
