package com.dalmetix.android.ui.securityscore.adapter;

import com.dalmetix.android.R;

import java.util.UUID;

/**
 * The column headings row at the top of an open section's password rows.
 */
public class ScorePasswordHeaderSubItem extends ScoreAdapterItem {
    /** A random id per instance keeps the headers of two sections distinct. */
    public final String id = UUID.randomUUID().toString();
    public ScoreExpandableItem parent;

    public ScorePasswordHeaderSubItem() {
        setSelectable(false);
    }

    @Override
    public int getType() {
        return R.layout.item_score_table_header;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_score_table_header;
    }

    @Override
    public String getItemKey() {
        return id;
    }

    @Override
    public ScoreExpandableItem getParent() {
        return parent;
    }
}
