/*
 * Runnable that finishes setting up a color chooser's list using the given view's width. It
 * installs a flexible grid layout sized by that width and an adapter over the shared
 * ItemColors.colors list.
 */
package com.dalmetix.android.fragment;

import android.view.View;

import com.dalmetix.android.widget.FlexibleGridLayoutManager;

import java.util.ArrayList;

import unnamed.ItemColorAdapter;
import unnamed.ItemColors;

public final class ChooseIconColorSetup implements Runnable {
    public final ChooseIconColorFragment fragment;
    public final View view;

    public ChooseIconColorSetup(ChooseIconColorFragment chooseIconColorFragment, View view2) {
        this.fragment = chooseIconColorFragment;
        this.view = view2;
    }

    @Override
    public final void run() {
        ChooseIconColorFragment chooseIconColorFragment = this.fragment;
        View view2 = this.view;
        // The width is read when run executes, so it is meaningful only after layout; before that,
        // getWidth() returns 0.
        chooseIconColorFragment.recyclerView.setLayoutManager(new FlexibleGridLayoutManager(chooseIconColorFragment.getContext(), view2.getWidth()));
        ArrayList colors = ItemColors.colors;
        chooseIconColorFragment.recyclerView.setAdapter(new ItemColorAdapter(colors));
    }
}
