package com.dalmetix.android.v6.ui.settings.recycle;

import android.content.DialogInterface;
import android.view.View;

import com.dalmetix.android.R;

import unnamed.SaveDaysFunction;
import unnamed.SourceCallable;
import unnamed.me2;
import unnamed.re1;
import io.reactivex.schedulers.Schedulers;
import unnamed.AndroidSchedulers;
import unnamed.vg1;
import unnamed.we1;

/**
 * Saves the number of days entered in the recycle bin settings dialog, then closes that dialog.
 */
public final class DaysConfirmClickListener implements View.OnClickListener {
    public final RecycleBinSettingDialogFragment fragment;
    public final DialogInterface dialog;

    public DaysConfirmClickListener(RecycleBinSettingDialogFragment fragment, DialogInterface dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String text = fragment.etDays.getText().toString();
        // When this check rejects the text, nothing happens and the dialog stays open.
        if(!vg1.L(text)) {
            // Text that is not a number, or is too large for an int such as "99999999999", is
            // ignored and the dialog stays open.
            int days;
            try {
                days = Integer.parseInt(text);
            } catch(NumberFormatException e) {
                return;
            }

            // A value of 365 is accepted. Anything above it shows an error and keeps the dialog
            // open.
            if(days > 365) {
                fragment.etDays.setError(fragment.getString(R.string.Limit365Days));
                return;
            }

            SourceCallable source = new SourceCallable(5);
            int unusedValue = re1.a;
            new we1(source, 0).b(new SaveDaysFunction(days)).h(Schedulers.io()).d(AndroidSchedulers.mainThread()).f(new me2());
            // The dialog closes without waiting for the save to finish.
            dialog.dismiss();
        }
    }
}
