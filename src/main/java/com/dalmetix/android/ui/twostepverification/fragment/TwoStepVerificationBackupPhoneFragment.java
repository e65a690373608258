/*
 * Collects the backup phone step. The active countries are read from the non-secure database,
 * sorted by name, into the spinner, which gets a CountryCodeSpinnerListener bound to this
 * fragment. Next checks the number, disables itself and starts SendBackupPhoneTask with the code
 * label's text followed by the number. SendDataResultEvent re-enables Next and, unless showFailure
 * reports a failure, posts the wizard's Done step.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseEvent;
import unnamed.ResultEventTask;
import unnamed.EventBusFragment;
import unnamed.FabHelper;
import unnamed.Logger2;

/**
 * Wizard step for a backup phone: a country (its dialing code shown beside the number) and the
 * number, sent to the account (SendBackupPhoneTask); then the wizard is done.
 */
public class TwoStepVerificationBackupPhoneFragment extends EventBusFragment {
    @BindView(R.id.fr_tsvbp_country_code)
    TextView mCountryCodeView;
    @BindView(R.id.fr_tsvbp_country)
    Spinner mCountryView;
    @BindView(R.id.fr_tsvbp_phone)
    EditText mPhoneView;
    @BindView(R.id.fr_tsvbp_button_next)
    Button buttonNext;

    /**
     * The outcome of sending the phone: empty on success, else the exception.
     */
    public static final class SendDataResultEvent extends BaseEvent {
        public SendDataResultEvent() {
            super((Object) null);
        }

        public SendDataResultEvent(Exception e) {
            super(e);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_step_verification_backup_phone, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FabHelper.apply(buttonNext);
        // Starts empty so a failed query still gives the adapter a list: the error is logged and
        // the spinner shows no countries.
        List<Country> countries = new ArrayList<>();
        try {
            // Only rows whose active column is true are listed, in ascending order of name.
            countries = DatabaseHelperNonSecure.getHelper(requireContext()).getDao(Country.class)
                    .queryBuilder().orderBy("name", true).where().eq("active", true).query();
        } catch (SQLException e) {
            Logger2.logError(e);
        }
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, countries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCountryView.setAdapter(adapter);
        mCountryView.setOnItemSelectedListener(new CountryCodeSpinnerListener(this));
    }

    @OnClick
    public void onClickButtonNext() {
        // The number is trimmed, so input of spaces only counts as empty and is flagged as
        // required instead of being sent.
        String number = mPhoneView.getText().toString().trim();
        if (number.isEmpty()) {
            mPhoneView.setError(getText(R.string.RequiredField));
            mPhoneView.requestFocus();
            return;
        }
        // Turned off so a second tap can't start another send while one is running.
        buttonNext.setEnabled(false);
        // The sent value is the code label's text joined directly to the number: a label of "+1"
        // and a typed " 5550100 " give "+15550100".
        new SendBackupPhoneTask(requireContext(), mCountryCodeView.getText().toString() + number).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendDataResultEvent event) {
        // Re-enabled before the failure check, so after an error the number can be corrected and
        // sent again.
        buttonNext.setEnabled(true);
        if (ResultEventTask.showFailure(getContext(), event)) {
            return;
        }
        EventBus.getDefault().post(new TwoStepVerificationWizardNextStepEvent(TwoStepVerificationWizardNextStepEvent.Step.Done, null));
    }
}
