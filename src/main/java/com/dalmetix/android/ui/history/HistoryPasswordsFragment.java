/*
 * History tab for the "password" category. showHistoryDialog opens a dialog titled with the name
 * of the entry's secure item, shows the stored password in a PasswordEditText, and offers a
 * copy-password button handled by HistoryCopyClickListener in mode 1.
 */
package com.dalmetix.android.ui.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.widget.PasswordEditText;

import unnamed.ActivityCallback;
import unnamed.AlertDialogBuilder;

public class HistoryPasswordsFragment extends HistoryBaseFragment {

    public static final int pageIndex = 0;

    @Override
    public final String getCategory() {
        return "password";
    }

    @Override
    public final void showHistoryDialog(History history) {
        ViewHolder holder = new ViewHolder(getContext());
        // The positive button hands this entry and holder to HistoryCopyClickListener.
        new AlertDialogBuilder(requireContext()).setTitle(history.getSecureItem().getName()).setView(holder.rootView).setPositiveButton(R.string.CopyPassword, new HistoryCopyClickListener(this, history, holder, 1)).setNegativeButton(R.string.Cancel, null).show();
        holder.passwordView.setText(history.getValue());
        // The password is filled in after the dialog is shown, and the cursor is placed after its
        // last character.
        holder.passwordView.setSelection(holder.passwordView.length());
        // Clicks on the field go to an ActivityCallback built from this entry and code 23.
        holder.passwordView.setOnClickListener(new ActivityCallback(history, 23));
    }

    public static class ViewHolder {

        public final View rootView;
        @BindView(R.id.dg_hi_password)
        PasswordEditText passwordView;

        public ViewHolder(Context context) {
            // Inflated with no parent, because the dialog builder attaches rootView itself.
            rootView = LayoutInflater.from(context).inflate(R.layout.dialog_history_password, null);
            ButterKnife.bind(this, rootView);
        }
    }
}
