/*
 * Binding that fills a password dialog holder's passwordView from the layout by id and checks that
 * it is a PasswordEditText. The constructor is marked to run on the UI thread.
 */
package com.dalmetix.android.ui.history;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.PasswordEditText;

import unnamed.ViewFinder;

public class HistoryPasswordsFragment$ViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public HistoryPasswordsFragment$ViewHolder_ViewBinding(HistoryPasswordsFragment.ViewHolder target, View source) {
        target.passwordView = (PasswordEditText) ViewFinder.findViewAsType(source, R.id.dg_hi_password, "field 'passwordView'", PasswordEditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
