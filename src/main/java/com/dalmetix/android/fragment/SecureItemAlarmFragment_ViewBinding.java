/*
 * Binds the four EditText fields of SecureItemAlarmFragment from the root view and sets no click
 * listeners. Each lookup is required, so a missing id or a view that is not an EditText makes the
 * Utils call throw with the field description in its message.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

public class SecureItemAlarmFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemAlarmFragment_ViewBinding(SecureItemAlarmFragment secureItemAlarmFragment, View view) {
        super();
        secureItemAlarmFragment.alarmCompanyView = Utils.findRequiredViewAsType(view, R.id.fr_sial_alarm_company, "field " +
                "'alarmCompanyView'", EditText.class);
        secureItemAlarmFragment.codeView = Utils.castView(Utils.findRequiredView(view, R.id.fr_sial_code, "field " +
                "'codeView'"), R.id.fr_sial_code, "field 'codeView'", EditText.class);
        // fr_si_name is the same id the other item fragments use for their name field, so this
        // layout must define it as well.
        secureItemAlarmFragment.nameView = Utils.castView(Utils.findRequiredView(view, R.id.fr_si_name, "field " +
                "'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemAlarmFragment.phoneView = Utils.castView(Utils.findRequiredView(view, R.id.fr_si_phone_number, "field 'phoneView'"), R.id.fr_si_phone_number, "field 'phoneView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
