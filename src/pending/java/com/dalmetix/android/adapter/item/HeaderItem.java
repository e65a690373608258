package com.dalmetix.android.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;

import java.util.List;

import unnamed.BaseListItem;

public final class HeaderItem extends BaseListItem {
    public String title;
    public final boolean first;

    /**
     * Headers are never selectable; isSelectable also always returns false.
     */
    public HeaderItem(String title, boolean first) {
        this.title = title;
        this.first = first;
        this.selectable = false;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        HeaderItem$ViewHolder headerHolder = (HeaderItem$ViewHolder) viewHolder;
        super.bindViewHolder(headerHolder, list);
        // The title is read at bind time, so a changed title shows on the next bind.
        headerHolder.titleView.setText(this.title);
        TextView textView = headerHolder.titleView;
        // The first header gets no top padding and the others use the holder's topPadding. Left,
        // right and bottom keep their current values.
        textView.setPadding(textView.getPaddingLeft(), this.first ? 0 : headerHolder.topPadding, headerHolder.titleView.getPaddingRight(), headerHolder.titleView.getPaddingBottom());
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        HeaderItem$ViewHolder headerItem$ViewHolder = new HeaderItem$ViewHolder(view);
        ButterKnife.bind(headerItem$ViewHolder, view);
        return headerItem$ViewHolder;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_header;
    }

    @Override
    public final int getType() {
        // A view id serves as the type. It must differ from every other item's type so only header
        // holders reach this cast.
        return R.id.it_hd_title;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }
}
