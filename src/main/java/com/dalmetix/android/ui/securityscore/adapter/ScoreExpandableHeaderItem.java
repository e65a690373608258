/*
 * Represents an expandable section header for one score category. It shows the step name and
 * description, a count with singular or plural wording, and an icon: a check mark for an empty
 * section, or an arrow rotated to show whether the section is open. The expansion flag and a
 * copied child list are kept here for the list's expandable extension. The key and the title both
 * come from the header enum constant's name.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;

import java.util.ArrayList;
import java.util.List;

import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IParentItem;

import unnamed.IExpandableItem;
import unnamed.LabeledEntity;

/* The list's expandable extension (FastAdapter's) opens rows that are its IExpandable. */
public final class ScoreExpandableHeaderItem extends LabeledEntity implements IExpandableItem, IExpandable {
    public final ScoreExpandableItem.ScoreHeader title;

    /**
     * The count shown in the row. It is kept apart from subItemList, so nothing here makes it
     * match that list's size.
     */
    public final int subItems;

    public ArrayList subItemList;

    public boolean expanded;

    public ScoreExpandableHeaderItem(ScoreExpandableItem.ScoreHeader title, int subItems) {
        this.title = title;
        this.subItems = subItems;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List list) {
        ScoreExpandableItem.ViewHolder viewHolder1 = (ScoreExpandableItem.ViewHolder) viewHolder;
        super.bindViewHolder(viewHolder1, list);

        ScoreExpandableItem.ScoreHeader header = this.title;
        int stepName = header.getStepName();
        Resources res = viewHolder1.resources;

        String title = res.getString(stepName) + " " + res.getString(header.getStepDescription());

        viewHolder1.titleView.setText(title);

        // The count chooses the wording: exactly 1 uses the singular kind, as in "1 " plus that
        // string, while any other value, including 0, uses the plural kind.
        String passwords = this.subItems + " " + res.getString(this.subItems == 1 ? header.getPasswordKind() : header.getPasswordsKind());

        viewHolder1.passwordsView.setText(passwords);

        // An empty section shows a check mark and resets the rotation to 0, because a recycled
        // icon view may still carry 180 degrees from an expanded row.
        if (this.subItems == 0) {
            viewHolder1.iconView.setImageResource(R.drawable.ic_check_white);
            viewHolder1.iconView.setRotation(0.0F);
            return;
        } else {
            viewHolder1.iconView.setImageResource(R.drawable.ic_expand_more_white);
            // A 180 degree turn points the expand-more arrow the other way while the section is
            // expanded.
            viewHolder1.iconView.setRotation(this.expanded ? 180.0F : 0.0F);
        }

    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new ScoreExpandableItem.ViewHolder(view);
    }

    public final String getKey() {
        return this.title.name();
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_score_expandable;
    }

    @Override
    public final IParentItem getParent() {
        return null;
    }

    @Override
    public final void setParent(IParentItem parent) {
    }

    @Override
    public final void setSubItems(List subItems) {
        // Copies the given list, so later changes to the caller's list don't change this header's
        // children.
        this.subItemList = new ArrayList(subItems);
    }

    @Override
    public final boolean isAutoExpanding() {
        return true;
    }

    @Override
    public final int getType() {
        return R.id.it_sce_title;
    }

    @Override
    public final ArrayList getSubItems() {
        // Returns a fresh copy on each call, so callers can't change the stored children through
        // the result.
        return new ArrayList(this.subItemList);
    }

    @Override
    public final boolean isSelectable() {
        // The header is selectable only while no children have been set. Once setSubItems has run,
        // it reports itself as not selectable.
        return this.subItemList == null;
    }

    @Override
    public final boolean isExpandable() {
        return true;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final String getTitle() {
        return title.name();
    }
}
