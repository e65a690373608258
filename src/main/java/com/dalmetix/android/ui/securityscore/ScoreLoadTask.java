/*
 * When the background score load started by SecurityScoreFragment.loadScores finishes, onFinished
 * updates the fragment's list. It redraws the score card and rebuilds the three expandable
 * sections from the fragment's SecurityScoreCalculator. It reads and writes the fragment's fields
 * directly, so it must run on the main thread, where loadScores delivers results.
 */
package com.dalmetix.android.ui.securityscore;

import unnamed.ElementFilterAdapter;
import android.content.Context;

import com.dalmetix.android.ui.securityscore.adapter.ScoreExpandableItem;
import com.dalmetix.android.ui.securityscore.adapter.ScoreExpandableItem.ScoreHeader;

import java.util.ArrayList;

import unnamed.BaseTask;
import unnamed.RecyclerAdapter;
import unnamed.ResolveTask;
import unnamed.SecurityScoreCalculator;

public final class ScoreLoadTask extends BaseTask {
    public final SecurityScoreFragment fragment;

    public ScoreLoadTask(SecurityScoreFragment securityScoreFragment, Context context) {
        super(context);
        this.fragment = securityScoreFragment;
    }

    @Override
    public final void onFinished() {
        SecurityScoreFragment securityScoreFragment = this.fragment;
        RecyclerAdapter recyclerAdapter = securityScoreFragment.adapter;
        // Position 0 is the SecurityScoreItem card, because itemSection comes first in the adapter
        // chain built in onViewCreated. Only that one row is redrawn here.
        recyclerAdapter.notifyAdapterItemRangeChanged(0, 1, null);
        SecurityScoreCalculator securityScoreCalculator = securityScoreFragment.securityGroups;
        ArrayList arrayList = new ArrayList();
        arrayList.add(SecurityScoreFragment.buildSection(ScoreExpandableItem.ScoreHeader.DUPLICATES, securityScoreCalculator.reusedItems));
        arrayList.add(SecurityScoreFragment.buildSection(ScoreExpandableItem.ScoreHeader.WEAK, securityScoreCalculator.weakItems));
        arrayList.add(SecurityScoreFragment.buildSection(ScoreExpandableItem.ScoreHeader.OLD, securityScoreCalculator.oldItems));
        ElementFilterAdapter headerSection = securityScoreFragment.headerSection;
        // Clearing first keeps repeated loads from stacking copies of the sections. They always
        // appear as duplicates, weak, then old.
        headerSection.clear();
        headerSection.add(arrayList);
        // Posted to the RecyclerView, so it runs on a later main-loop turn, after the new sections
        // have been handed to the list.
        securityScoreFragment.rvPasswords.post(new ResolveTask(securityScoreFragment, 7));
    }
}
