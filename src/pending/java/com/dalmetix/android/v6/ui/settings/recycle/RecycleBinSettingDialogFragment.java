/*
 * Dialog for the recycle bin setting: it inflates a layout with one days field, binds it, starts a
 * chain whose result goes to DaysTextCallback, and offers Save and Cancel. The Save handler is
 * attached in onShow as a DaysConfirmClickListener, so Save skips the dialog's default
 * dismiss-on-click path.
 */
package com.dalmetix.android.v6.ui.settings.recycle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import unnamed.AppComponentHolder;
import unnamed.BaseDialogFragment;
import unnamed.EventBus;
import unnamed.ItemMapper;
import unnamed.SourceCallable;
import unnamed.re1;
import io.reactivex.schedulers.Schedulers;
import unnamed.AndroidSchedulers;
import unnamed.we1;

public class RecycleBinSettingDialogFragment extends BaseDialogFragment implements DialogInterface.OnShowListener {
    /**
     * Null until ButterKnife.bind runs in onCreateDialog.
     */
    @BindView(R.id.drb_et_days)
    EditText etDays;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App app = App.p;
        EventBus eventBus = (EventBus) AppComponentHolder.v().h.get();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_recycle_bin_setting, null);
        alertDialogBuilder.setView(inflate);
        // Binding happens before the chain starts, so etDays is already set when DaysTextCallback
        // is created.
        ButterKnife.bind(this, inflate);
        SourceCallable labelForDouble = new SourceCallable(5);
        int i = re1.a;
        // The chain is given Schedulers.io() and the Android main-thread scheduler and ends in a
        // DaysTextCallback holding this fragment and its context.
        new we1(labelForDouble, 0).b(new ItemMapper(3)).h(Schedulers.io()).d(AndroidSchedulers.mainThread()).f(new DaysTextCallback(this, getContext()));
        alertDialogBuilder.setTitle(R.string.RecycleBinSettings);
        // A null listener still creates the button; its real listener is set once the dialog is
        // shown.
        alertDialogBuilder.setPositiveButton(R.string.Save, (DialogInterface.OnClickListener) null);
        alertDialogBuilder.setNegativeButton(R.string.Cancel, (DialogInterface.OnClickListener) null);
        Dialog create = alertDialogBuilder.create();
        create.setOnShowListener(this);
        return create;
    }

    /**
     * getButton(-1) is the positive button, which exists only once the dialog is shown; setting
     * its listener directly bypasses the dialog's own click handling, which would dismiss the
     * dialog after every click.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ((AlertDialog) dialogInterface).getButton(-1).setOnClickListener(new DaysConfirmClickListener(this, dialogInterface));
    }
}
