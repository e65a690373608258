package com.dalmetix.android.ui.history;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class HistoryNotesFragment$ViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public HistoryNotesFragment$ViewHolder_ViewBinding(HistoryNotesFragment.ViewHolder target, View source) {
        target.notesView = (EditText) ViewFinder.findViewAsType(source, R.id.dg_hs_notes, "field 'notesView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
