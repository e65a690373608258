/*
 * Final screen of the two-step verification wizard: once its view exists it starts a save chain
 * shown behind a loading dialog, and its done button posts a Close step to the event bus. onCreate
 * sets viewModel from the app component's apiProvider. onCreateView inflates the layout and binds
 * buttonDone before onViewCreated passes it to FabHelper.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;

import unnamed.AndroidSchedulers;
import unnamed.AppComponentHolder;
import unnamed.BaseFragment;
import unnamed.DataSupplier;
import unnamed.DeferredPublisher;
import unnamed.DialogRequest;
import unnamed.EventDispatchTask;
import unnamed.FabHelper;
import unnamed.ItemMapper;
import unnamed.LoadingDialog;
import unnamed.ApiClient;
import unnamed.Result2;
import unnamed.EventBus;
import io.reactivex.schedulers.Schedulers;

public class TwoStepVerificationDoneFragment extends BaseFragment {

    @BindView(R.id.fr_tsvd_button_done)
    Button buttonDone;

    public ApiClient viewModel;

    @OnClick
    public void onClickButtonDone() {
        // The Close step carries no payload, so null is passed, and what closing means is left to
        // whatever is subscribed on EventBus.
        TwoStepVerificationWizardNextStepEvent event =
                new TwoStepVerificationWizardNextStepEvent(TwoStepVerificationWizardNextStepEvent.Step.Close, null);
        EventBus.getDefault().post(event);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        // viewModel stays null until this runs, so any code reading it must come after onCreate.
        viewModel = (ApiClient) AppComponentHolder.component().apiProvider.get();
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_step_verification_done, null);
        // ButterKnife.bind fills buttonDone here, and onViewCreated relies on it being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FabHelper.a(buttonDone);

        // save data while a progress dialog is shown
        int ignored = Result2.a;
        // The chain is handed Schedulers.io() and AndroidSchedulers.mainThread() as its two
        // schedulers, and ItemMapper is given this fragment.
        Result2 onSuccess = new DeferredPublisher(new DataSupplier(14), 0)
                .b(new ItemMapper(this, 5))
                .h(Schedulers.io())
                .d(AndroidSchedulers.mainThread());
        // The loading dialog is built around this fragment with the SavingData string as its text
        // and wraps the chain built above.
        Result2 result = (Result2) new DialogRequest(7, new LoadingDialog(this), getString(R.string.SavingData))
                .c(onSuccess);
        EventDispatchTask observer = new EventDispatchTask(getContext(), 4);
        // Subscribing starts the chain, and the observer is then passed to addDisposable so the
        // fragment keeps hold of it.
        result.subscribe(observer);
        addDisposable(observer);
    }
}
