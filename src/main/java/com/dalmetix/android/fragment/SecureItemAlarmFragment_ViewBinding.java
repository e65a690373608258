package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.es4;

/**
 * Binds the four alarm fields by id. Name and phone use the shared fr_si_ ids; code and company
 * use fr_sial_ ids. No click listeners are attached.
 */
public class SecureItemAlarmFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemAlarmFragment_ViewBinding(SecureItemAlarmFragment secureItemAlarmFragment, View view) {
        super();
        secureItemAlarmFragment.alarmCompanyView = es4.d(view, R.id.fr_sial_alarm_company, "field " +
                "'alarmCompanyView'", EditText.class);
        secureItemAlarmFragment.codeView = es4.b(es4.c(R.id.fr_sial_code, view, "field " +
                "'codeView'"), R.id.fr_sial_code, "field 'codeView'", EditText.class);
        secureItemAlarmFragment.nameView = es4.b(es4.c(R.id.fr_si_name, view, "field " +
                "'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemAlarmFragment.phoneView = es4.b(es4.c(R.id.fr_si_phone_number, view, "field 'phoneView'"), R.id.fr_si_phone_number, "field 'phoneView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
