/*
 * Represents a header row in the security-score list that shows the SecurityScoreStep1Subhead
 * string followed by a count in parentheses. Each instance gets a random key at construction, so
 * two headers with equal counts are still distinct items. bindView runs the base binding, then
 * fills the title from this class's ViewHolder, whose view and string are set when the holder is
 * created.
 */
package com.dalmetix.android.ui.securityscore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;

import com.dalmetix.android.R;

import java.util.List;
import java.util.UUID;

public class ScoreDuplicatedHeaderSubItem extends ScoreAdapterItem {

    /**
     * Random per instance and returned as the item key, so the key never depends on count.
     */
    public final String id = UUID.randomUUID().toString();
    public final int count;
    /**
     * Returned by getParent; it stays null until assigned from outside.
     */
    public ScoreExpandableItem parent;

    public ScoreDuplicatedHeaderSubItem(int count) {
        this.count = count;
    }

    @Override
    public int getType() {
        return R.id.it_sdh_tv_ignore;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_score_duplicated_header;
    }

    @Override
    public String getItemKey() {
        return id;
    }

    @Override
    public ScoreExpandableItem getParent() {
        return parent;
    }

    @Override
    public void bindView(@NonNull ScoreAdapterItem.ScoreItemViewHolder holder, @NonNull List<?> list) {
        super.bindView(holder, list);
        // The cast holds because createViewHolder always builds this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // For a count of 3 the text is the titleString value followed by " (3)".
        String title = viewHolder.titleString + " (" + count + ")";
        viewHolder.tvTitle.setText(title);
    }

    public static class ViewHolder extends ScoreAdapterItem.ScoreItemViewHolder {

        @BindView(R.id.it_sdh_tv_ignore)
        public TextView tvTitle;

        /**
         * Loaded once per holder, so every row bound to it reuses the same string.
         */
        @BindString(R.string.SecurityScoreStep1Subhead)
        public String titleString;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
