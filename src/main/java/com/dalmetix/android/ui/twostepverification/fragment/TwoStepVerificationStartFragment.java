/*
 * Opening screen of the two-step verification wizard, whose get-started button posts the
 * MasterPassword step on the event bus. No view fields are bound here, so onViewCreated finds the
 * button by id itself.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;

import unnamed.BaseFragment;
import unnamed.FabHelper;
import unnamed.EventBus;

public class TwoStepVerificationStartFragment extends BaseFragment {

    @OnClick
    public void onClickButtonGetStarted() {
        // The MasterPassword step carries no payload, so null is passed.
        EventBus.getDefault()
                .post(new TwoStepVerificationWizardNextStepEvent(
                        TwoStepVerificationWizardNextStepEvent.Step.MasterPassword, null));
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_step_verification_start, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button is looked up from the view passed in, because this class keeps no field for
        // it.
        FabHelper.a(view.findViewById(R.id.fr_tsvs_button_get_started));
    }
}
