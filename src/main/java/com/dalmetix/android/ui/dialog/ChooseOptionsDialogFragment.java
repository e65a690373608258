/*
 * Shows a list dialog whose items come from a string-array resource id kept in the fragment
 * arguments. show stores a title id and the items id, and onCreateDialog reads both back when it
 * builds the dialog.
 */
package com.dalmetix.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import unnamed.AlertDialogBuilder;
import unnamed.BaseEvent;
import unnamed.BaseDialogFragment;
import unnamed.DialogClickListener;

public class ChooseOptionsDialogFragment extends BaseDialogFragment {

    /**
     * Event holding an int option; passes null to BaseEvent.
     */
    public static class OnChooseOptionEvent extends BaseEvent {

        public final int option;

        public OnChooseOptionEvent(int option) {
            super((Object) null);
            this.option = option;
        }
    }

    /**
     * Argument keys shared by show and onCreateDialog.
     */
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_ITEMS = "ARG_ITEMS";

    public static void show(FragmentManager fm, int items) {
        ChooseOptionsDialogFragment dialog = new ChooseOptionsDialogFragment();
        Bundle bundle = new Bundle();
        // The title is always stored as 0, so onCreateDialog never sets a title for dialogs opened
        // through this method.
        bundle.putInt(ARG_TITLE, 0);
        bundle.putInt(ARG_ITEMS, items);
        dialog.setArguments(bundle);
        dialog.show(fm, ChooseOptionsDialogFragment.class.getName());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        int title = getSafeArguments().getInt(ARG_TITLE);
        if (title != 0) {
            builder.setTitle(getString(title));
        }
        // A resource id that does not name a string array makes getStringArray throw.
        builder.withItems(getResources().getStringArray(getSafeArguments().getInt(ARG_ITEMS)), new DialogClickListener(this, 5));
        Dialog alert = builder.create();
        // Touching outside the dialog cancels it.
        alert.setCanceledOnTouchOutside(true);
        return alert;
    }
}
