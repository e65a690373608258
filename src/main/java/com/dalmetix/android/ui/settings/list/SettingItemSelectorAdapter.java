/*
 * Shows a list of string options in a RecyclerView, one row per entry of items, and puts a check
 * mark on the row whose text equals selectedValue. Each row's holder passes taps to a
 * DispatchingCallback made in onCreateViewHolder, with the row's current adapter position.
 * SettingItemSelectorSubscriber sets this adapter on the fragment's list and scrolls to the
 * selected row.
 */
package com.dalmetix.android.ui.settings.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.IconView;

import java.util.List;

import unnamed.ContextAdapter;
import unnamed.DispatchingCallback;
import unnamed.FabListener;
import unnamed.ViewHolderBase;

public final class SettingItemSelectorAdapter extends ContextAdapter {
    /**
     * This is a raw list, and each entry is cast to String when bound, so an entry that is not a
     * String throws ClassCastException in onBindViewHolder.
     */
    public final List items;
    public final FabListener listener;
    /**
     * Each item is compared to this with equals. A null value matches no item, so every check mark
     * stays hidden.
     */
    public String selectedValue;

    /** A row: the option's text and the check mark of the selected one; a tap selects the row. */
    public static final class ViewHolder extends ViewHolderBase implements View.OnClickListener {
        public final DispatchingCallback callback;
        public TextView name;
        public IconView checkMark;

        public ViewHolder(View view, DispatchingCallback callback) {
            super(view);
            this.callback = callback;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time rather than stored at bind time, so it follows
            // items that have moved. NO_POSITION, which is reported while the holder has no
            // current position, is ignored so that no invalid index reaches the callback.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                callback.onItemSelected(position);
            }
        }
    }

    public SettingItemSelectorAdapter(FragmentActivity fragmentActivity, String selectedValue, List items, FabListener listener) {
        super(fragmentActivity);
        this.selectedValue = selectedValue;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String item = (String) this.items.get(i);
        viewHolder.name.setText(item);
        // INVISIBLE rather than GONE keeps the mark's space, so the row's layout does not shift
        // when the selection changes.
        viewHolder.checkMark.setVisibility(item.equals(this.selectedValue) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_setting_selector, viewGroup, false),
                new DispatchingCallback(this, 20));
    }
}
