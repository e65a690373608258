/*
 * History tab for the "notes" category. showHistoryDialog opens a dialog titled with the name of
 * the entry's secure item, puts the stored value in an editable notes field, and offers a copy
 * button handled by HistoryCopyClickListener in mode 0.
 */
package com.dalmetix.android.ui.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.History;

import unnamed.AlertDialogBuilder;

public class HistoryNotesFragment extends HistoryBaseFragment {

    public static final int pageIndex = 0;

    @Override
    public final String getCategory() {
        return "notes";
    }

    @Override
    public final void showHistoryDialog(History history) {
        ViewHolder holder = new ViewHolder(getContext());
        new AlertDialogBuilder(requireContext()).setTitle(history.getSecureItem().getName()).setView(holder.rootView).setPositiveButton(R.string.Copy, new HistoryCopyClickListener(this, history, holder, 0)).setNegativeButton(R.string.Cancel, null).show();
        // The text is filled in after show() is called, and the cursor is placed after its last
        // character.
        holder.notesView.setText(history.getValue());
        holder.notesView.setSelection(holder.notesView.length());
    }

    public static class ViewHolder {

        public final View rootView;
        @BindView(R.id.dg_hs_notes)
        EditText notesView;

        /**
         * Inflates dialog_history_note with no parent and binds notesView, so rootView can be
         * handed to the dialog builder.
         */
        public ViewHolder(Context context) {
            rootView = LayoutInflater.from(context).inflate(R.layout.dialog_history_note, null);
            ButterKnife.bind(this, rootView);
        }
    }
}
