/*
 * Loads a value in the background and writes the resulting Integer into the fragment's days field
 * as decimal text; a null result is shown as "null".
 */
package com.dalmetix.android.v6.ui.settings.recycle;

import android.content.Context;

import unnamed.AsyncLoader;

public final class DaysTextCallback extends AsyncLoader {
    public final RecycleBinSettingDialogFragment fragment;

    public DaysTextCallback(RecycleBinSettingDialogFragment fragment, Context context) {
        super(context, 0);
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        Integer days = (Integer) result;
        fragment.etDays.setText(String.valueOf(days));
    }
}
