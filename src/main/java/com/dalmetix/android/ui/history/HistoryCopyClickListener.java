/*
 * Dialog button handler that copies a history entry's visible text to the clipboard and logs a
 * "Password copied" analytics event for the entry's secure item. The mode picks the screen. A mode
 * of 0 treats fragment and holder as the notes screen and its row. Any other value treats them as
 * the passwords screen and its row. The constructor only stores its four arguments for onClick to
 * read.
 */
package com.dalmetix.android.ui.history;

import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.widget.Toast;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.History;

import java.util.Objects;

import unnamed.AnalyticsTracker;
import unnamed.ClipboardHelper;

public final class HistoryCopyClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final HistoryBaseFragment fragment;
    public final History history;
    /**
     * Must be the ViewHolder type of the fragment that mode selects; a mismatch fails with
     * ClassCastException in onClick.
     */
    public final Object holder;

    public HistoryCopyClickListener(HistoryBaseFragment fragment, History history, Object holder, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.history = history;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            default:
                final HistoryPasswordsFragment fragment2 = (HistoryPasswordsFragment) fragment;
                new AnalyticsTracker().track(history.getSecureItem(), "Password copied");
                ClipboardHelper clipboardHelper = new ClipboardHelper(fragment2.requireContext());
                final Editable text = ((HistoryPasswordsFragment.ViewHolder) holder).passwordView.getText();
                // A null Editable throws NullPointerException here, before anything reaches the
                // clipboard.
                Objects.requireNonNull(text);
                clipboardHelper.copy(text.toString(), true);
                // The toast appears only up to API 32; from API 33 the system itself shows a
                // confirmation when an app writes to the clipboard.
                if (Build.VERSION.SDK_INT <= 32) {
                    Toast.makeText(fragment2.getContext(), R.string.YourPasswordCopiedToClipboard, Toast.LENGTH_LONG).show();
                }
                break;
            // Although written after default, case 0 is still matched by value, so mode 0 never
            // reaches the password branch.
            case 0:
                final HistoryNotesFragment fragment3 = (HistoryNotesFragment) fragment;
                new AnalyticsTracker().track(history.getSecureItem(), "Password copied");
                clipboardHelper = new ClipboardHelper(fragment3.requireContext());
                final String text2 = ((HistoryNotesFragment.ViewHolder) holder).notesView.getText().toString();
                clipboardHelper.copy(text2, false);
                if (Build.VERSION.SDK_INT <= 32) {
                    Toast.makeText(fragment3.requireContext(), R.string.CopiedToClipboard, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
