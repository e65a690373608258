/*
 * Shows a dialog that edits how many days the recycle bin keeps entries. When the dialog is
 * created, it reads the current value from RecycleBinRepository through an observable chain and
 * writes it into etDays once the value arrives. Save checks the typed text and, if the text
 * passes, writes it back through the same kind of chain and closes the dialog. The Save click
 * handler is attached in onShow, after the dialog has built its buttons, so that a failed check
 * can leave the dialog open.
 */
package com.dalmetix.android.ui.settings.recycle;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;

import unnamed.BaseDialogFragment;
import unnamed.DialogBuilder;
import unnamed.EventBusWrapper;
import unnamed.ContextListObserver;
import unnamed.ResultFactory;
import unnamed.ResultSingle;
import unnamed.SchedulerTransformer;
import unnamed.TextHelper;
import unnamed.RecycleBinRepository;

public class RecycleBinSettingDialogFragment extends BaseDialogFragment implements DialogInterface.OnShowListener {

    @BindView(R.id.drb_et_days)
    public EditText etDays;

    public EventBusWrapper eventBus;

    /**
     * A thrown exception is turned into an error result instead of escaping from the flatMap step.
     */
    public static ResultSingle loadDays(RecycleBinRepository repository) throws Exception {
        try {
            return ResultFactory.just(repository.getRetentionDays());
        } catch (Exception e) {
            return ResultFactory.error(e);
        }
    }

    /**
     * Returns an empty result once the write succeeds, or an error result if the write throws.
     */
    public static ResultSingle saveDays(int value, RecycleBinRepository repository) throws Exception {
        try {
            repository.setRetentionDays(value);
            return ResultFactory.empty();
        } catch (Exception e) {
            return ResultFactory.error(e);
        }
    }

    public static void showDialog(FragmentManager manager) {
        new RecycleBinSettingDialogFragment().show(manager, RecycleBinSettingDialogFragment.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected here, before onCreateDialog runs.
        App.getComponent().inject(this);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(requireContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_recycle_bin_setting, null);
        builder.setView(view);
        // Binding has to come before the load below, because the load's success callback writes
        // into etDays.
        ButterKnife.bind(this, view);

        RecycleBinRepository.observe()
                .flatMap(ro -> loadDays(ro))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ContextListObserver<Integer>(getContext()) {
                    @Override
                    public void onSuccess(@NonNull Integer i) {
                        etDays.setText(String.valueOf(i));
                    }
                });
        builder.setTitle(R.string.RecycleBinSettings);
        // With a null listener the button still appears, but the real click handling is attached
        // in onShow.
        builder.setPositiveButton(R.string.Save, null);
        builder.setNegativeButton(R.string.Cancel, null);

        Dialog dialog = builder.create();
        dialog.setOnShowListener(this);
        return dialog;
    }

    private void onSaveClicked(DialogInterface dialog, View view) {
        String daysString = etDays.getText().toString();
        // Empty input is ignored silently, and the dialog stays open.
        if (TextHelper.isEmpty(daysString)) {
            return;
        }
        // Text too large for an int, such as "99999999999", is ignored, and the dialog stays open.
        int days;
        try {
            days = Integer.parseInt(daysString);
        } catch (NumberFormatException e) {
            return;
        }
        // Values above 365 get an inline error, and the dialog stays open.
        if (days > 365) {
            etDays.setError(getString(R.string.Limit365Days));
            return;
        }
        // Zero and negative numbers pass the checks above and are saved as typed. The save runs
        // asynchronously, and the dialog closes without waiting for it.
        RecycleBinRepository.observe()
                .flatMap(ro -> saveDays(days, ro))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ContextListObserver<Object>(getContext()) {});
        dialog.dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Set the listener here so an invalid value keeps the dialog open
        Button saveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        saveButton.setOnClickListener(l -> onSaveClicked(dialog, l));
    }

}
